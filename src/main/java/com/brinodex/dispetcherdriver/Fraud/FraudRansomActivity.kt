/*
 * Shows a banned driver the fee for lifting the ban and starts paying it. The price arrives first
 * as the "ransomPrice" extra put by newIntent and is shown at once in onCreate. The presenter then
 * fetches the fee from the backend and calls setRansomPrice again, which overwrites both texts.
 * Each onResume requests the "unban" payment model and wires the pay button to open payment system
 * selection with it. Logout goes through a separate warning presenter.
 */
package com.brinodex.dispetcherdriver.Fraud

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.pay_commission.PayCommissionPresenter

class FraudRansomActivity : BaseMvpActivity<RansomContract.View, RansomContract.Presenter>(),
    RansomContract.View, WarningContract.View {
    /**
     * Built with this activity as its view, so getRansomPrice reports back through setRansomPrice.
     */
    override var mPresenter: RansomContract.Presenter = RansomPresenter(this)

    var warningPresenter = com.brinodex.dispetcherdriver.WarningPresenter(this)

    val paymentTransaction = PayCommissionPresenter()
    val paymentProcess = com.brinodex.dispetcherdriver.PayCommissionPresenter(compositeDisposable)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fraud_ransom)

        /*
        Назад
         */
        findViewById<View>(R.id.headerMenu).setOnClickListener {
            onBackPressed()
        }

        /*
        Выход
         */
        findViewById<View>(R.id.logOut).setOnClickListener {
            warningPresenter.logout()
        }

        // A missing extra becomes an empty string, so the first text shows only the currency until
        // the fetched fee replaces it.
        val ransomPrice = intent.extras?.getString("ransomPrice","") ?: ""
        setRansomPrice(ransomPrice)

        mPresenter.getRansomPrice()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the model is requested again after returning from another
        // screen; the click handler reads paymentTransaction.model only when tapped.
        paymentTransaction.getPaymentModel("unban")
        findViewById<ViewGroup>(R.id.payButton).setOnClickListener {
            paymentProcess.startPaymentSystemSelection(this, paymentTransaction.model)
        }
    }

    override fun setRansomPrice(value: String) {
        val priceString = "$value ${ApplicationGlobals.formatCurrency(UserInfo.currency)}"
        val messageString = "${getString(R.string.paid_unban_message)} $priceString."
        val spanBuilder = SpannableString(messageString)
        // The message ends with the price and a period, so the bold span stops before the period.
        // For example, with a 10-character message and a 5-character priceString, the length is
        // 10+1+5+1 = 17, boldEnd is 16 and boldStart is 11. Indices 11 to 15 are exactly the
        // price.
        val boldEnd = spanBuilder.length-1
        val boldStart = boldEnd-priceString.length
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            boldEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.ransomInfo).text = spanBuilder

        // The button repeats the same price string without bold styling.
        val buttonTextString = "${getString(R.string.paid_unban_deposit)} $priceString."
        findViewById<Button>(R.id.payButtonText).text = buttonTextString
    }

    override fun closeOnUnban() {
         //TODO: Написать сообщение, что разбанен и возврат на главный экран
    }

    override fun getDriverName(): String {
        return ""
    }

    override fun getScreenTitle(context: Context): Array<out String>? {
        return null
    }

    companion object {
        /**
         * Puts the price under the same key that onCreate reads.
         */
        fun newIntent(context: Context, ransomPrice:String): Intent {
            return Intent(context, FraudRansomActivity::class.java).putExtra(
                "ransomPrice",
                ransomPrice
            )
        }
    }
}
