/*
 * Screen shown in place of the filter that explains the empty state. It offers one button that
 * leads either to paying for service activation or to registration. The launch data comes as
 * intent extras, read once in onCreate. The click handler disables the button, and onResume
 * enables it again.
 */
package com.brinodex.dispetcherdriver.filter_kt.view

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.RegistrationActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity

class FilterStubActivity : BaseMvvmActivity<BaseAndroidViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_stub)

        findViewById<TextView>(R.id.centerTitleTextView).text = getString(R.string.filter)

        // The message is formatted with the short weight unit from MetricSystemManager.
        findViewById<TextView>(R.id.message).text =
            getString(R.string.filter_empty_state_view_controller_label_text, MetricSystemManager.getValidWeightLabelShort())

        findViewById<ImageButton>(R.id.actionButton).setOnClickListener { onBackPressed() }

        // The activity must be started with an extras bundle. A missing bundle or a missing
        // balance string throws here.
        val isPaymentBeforeRegistration = intent!!.extras!!.getBoolean("isPaymentBeforeRegistration")
        val needToPaySubscription = intent!!.extras!!.getBoolean("needToPaySubscription")
        val subscriptionFee = intent!!.extras!!.getLong("subscriptionFee")
        val balance = intent!!.extras!!.getString("balance")!!
        val canPaySubscriptionWithBonuses = intent!!.extras!!.getBoolean("canPaySubscriptionWithBonuses")

        findViewById<LinearLayout>(R.id.serviceActivationButton).setOnClickListener {

            // Disabled at once so rapid taps start only one activity. onResume re-enables it when
            // the user returns to this screen.
            findViewById<LinearLayout>(R.id.serviceActivationButton).isEnabled = false

            // Payment is offered only when both flags are true. In every other case registration
            // opens.
            val intent1 = if (isPaymentBeforeRegistration && needToPaySubscription) {
                // FLAG_ACTIVITY_FORWARD_RESULT passes any result that ServiceActivationActivity
                // sets back to whoever started this screen for a result.
                ServiceActivationActivity
                    .newIntent(this, subscriptionFee.toDouble(),
                            UserInfo.currency, balance, canPaySubscriptionWithBonuses)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT) }

            } else Intent(this, RegistrationActivity::class.java)

            startActivity(intent1)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<LinearLayout>(R.id.serviceActivationButton).isEnabled = true
    }
}
