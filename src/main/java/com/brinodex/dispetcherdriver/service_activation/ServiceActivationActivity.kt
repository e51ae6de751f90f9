/*
 * Screen where a driver activates a paid subscription. It binds the fee, currency, rounded balance
 * and bonus eligibility that newIntent passes in. Each of the two payment buttons starts a
 * PayCommissionPresenter subscription transaction, one paying from the balance and one paying with
 * money. Each button is locked after a tap to stop repeated requests and unlocked again in
 * onResume; the balance button is also unlocked when the shared alert is dismissed.
 * showNotEnoughMoneyAlert reuses that alert and needs onCreate to have run first.
 */
package com.brinodex.dispetcherdriver.service_activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.PayCommissionPresenter
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.ViewStubUtils
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.databinding.ActivityServiceActivationBinding
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.show
import kotlin.math.roundToInt

class ServiceActivationActivity : AbstractBaseActivity() {
    /**
     * A single alert is created in onCreate and reused by showNotEnoughMoneyAlert.
     */
    private var alert: CustomAlertDialog? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityServiceActivationBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_activation)

        // Get the Intent that launched the activity
        val subFee = (intent?.extras?.get("subscriptionFee") as Number).toInt()
        // The fee arrives as a Double and is truncated, so 99.9 shows as 99.
        binding.subscriptionFee = subFee
        val currency = intent?.extras?.get("currency") as String
        binding.currency = ApplicationGlobals.formatCurrency(currency)
        val balance: String = intent?.getStringExtra("balance") ?: ""
        // Spaces are stripped before parsing and the value is rounded, so "1 234.56" becomes
        // 1235.0 before formatting; a balance that cannot be parsed leaves the binding null.
        val format = balance.replace(" ", "").toDoubleOrNull()?.roundToInt()?.toDouble()?.let {
            ApplicationGlobals.formatPrice(it)
        }
        binding.balance = format

        val canPaySubscriptionWithBonuses: Boolean = intent?.extras?.get("canPaySubscriptionWithBonuses") as Boolean
        binding.canPaySubscriptionWithBonuses = canPaySubscriptionWithBonuses

        findViewById<TextView>(R.id.actionTitleCenter).text = getString(R.string.paid_activation_screen_title)

        findViewById<ImageButton>(R.id.actionButton).setOnClickListener {
            onBackPressed()
        }
        val serviceActivationHelpButton: ImageView = findViewById(R.id.service_activation_help)
        serviceActivationHelpButton.show()
        findViewById<ImageView>(R.id.service_activation_help).setOnClickListener {
            ViewStubUtils.PaymentViewStubHelpAlert(this)
        }

        alert = CustomAlertDialog(this){
            alert?.dismissAlertDialog()
        }
        // Once the alert closes, the balance button gets its listener back so the driver can try
        // again.
        alert!!.setOnDismissListener{
            alert?.dismissAlertDialog()
            findViewById<UnderLineClickableTextView>(R.id.payWithBalance).setOnClickListener(payWithBalanceListener)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.payWithMoneyButton).isEnabled = true
        findViewById<UnderLineClickableTextView>(R.id.payWithBalance).setOnClickListener(payWithBalanceListener)

    }

    /**
     * Removes itself from the tapped view before starting the balance payment, so a double tap
     * cannot start two transactions.
     */
    private val payWithBalanceListener = View.OnClickListener {
        it.setOnClickListener(null)
        PayCommissionPresenter(compositeDisposable).startTransactionType(this, ProductType.subscription, true)
    }

    /**
     * Disabling the view blocks repeat taps until onResume enables it again.
     */
    fun payWithMoney(view: View){
        view.isEnabled = false
        PayCommissionPresenter(compositeDisposable).startTransactionType(this, ProductType.subscription, false)
    }

    fun showNotEnoughMoneyAlert() {
        alert!!.setAlertTitleTextViewText(getString(R.string.paid_activation_bonuses_not_enough_funds_alert_title))
        alert!!.setAlertMessageTextViewText(getString(R.string.paid_activation_bonuses_not_enough_funds_alert_content))
        alert!!.setOkButtonText(getString(R.string.alert_button_close))
        // Shows the alert only when it is not already visible, so repeated calls just update its
        // text.
        if (alert!!.alertDialog.isShowing.not()) alert!!.showAlertDialog()
    }

    companion object{
        const val SERVICE_ACTIVATION_REQUEST_CODE = 4235

        /**
         * The extra keys must match those read in onCreate, which casts them without defaults.
         */
        fun newIntent(context: Activity, subscriptionFee:Double, currency: String, balance: String, canPaySubscriptionWithBonuses: Boolean) = Intent(context, ServiceActivationActivity::class.java).apply {
            putExtra("subscriptionFee", subscriptionFee)
            putExtra("currency", currency)
            putExtra("balance", balance)
            putExtra("canPaySubscriptionWithBonuses", canPaySubscriptionWithBonuses)
        }
    }
}
