/*
 * Collects a card commission or unlock payment and returns the outcome to the screen that started
 * it. onCreate reads a CommissionPaymentModel and a TransactionModelAssetPayments from the launch
 * intent. When a saved card number, saved token and signature are all present, it charges through
 * the presenter's token transaction at once. Otherwise it waits for the pay button and sends the
 * form's card to Stripe or AssetPayments by payment type. The presenter drives the shared web view
 * and ends the screen through setActivityResult or showErrorAndFinish.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.show

import kotlinx.android.synthetic.main.activity_add_card.*

class PayWithCardActivity : BaseMvpActivity<PayWithCardContract.View, PayWithCardContract.Presenter>(), PayWithCardContract.View {

    // Assigned from the intent in onCreate; because it is lateinit, getScreenTitle and any other
    // reader throw if they run before that assignment.
    private lateinit var payCommissionModel: CommissionPaymentModel

    override var mPresenter: PayWithCardContract.Presenter = PayWithCardPresenter()

    // Returns a one-element array: ProductType.unban gives the unlock title, and every other
    // transaction type gives the commission title.
    override fun getScreenTitle(context: Context): Array<String> {
        return arrayOf(getString(if (payCommissionModel.transactionType == ProductType.unban) R.string.unlock_payment
        else R.string.comission_payment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null type, so a missing or differently typed extra throws here and
        // the screen never opens.
        payCommissionModel = intent.getSerializableExtra(PAY_COMMISSION_MODEL) as CommissionPaymentModel

        setContentView(R.layout.activity_add_card)

        val paymentData = intent.getSerializableExtra(TRANSACTION_MODEL_STRING) as TransactionModelAssetPayments

        // A saved card with a token is charged right away, without the card form
        if (payCommissionModel.savedCardNumber != null && payCommissionModel.savedCardToken != null && paymentData.signature != null) {
            // On the saved-card path no user input is needed, so the loading panel replaces the
            // card form.
            loadingPanel.visibility = View.VISIBLE
            paymentWithCardContent.visibility = View.GONE
            // The empty callback means nothing in the activity reacts when this transaction is
            // created.
            mPresenter.createTokenTransaction(this, payCommissionModel, paymentData) {}
        } else {

            payButton.setOnClickListener {
                // A null result from the form is treated below as an incomplete form.
                val addCardFragment = supportFragmentManager.findFragmentById(R.id.addCardFragment) as AddCardFragment
                val cardModelFromForm = addCardFragment.getCardModelFromForm()
                cardModelFromForm
                    ?.let { cardModel ->
                        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Hides the keyboard before a payment request starts.
                        inputManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
                        // Only Stripe and AssetPayments start a payment; any other type makes the
                        // click do nothing.
                        when (paymentData.type) {
                            // togglePreloader is passed as onCreated, so the pay button's loading
                            // state flips when the presenter calls back.
                            PaymentType.Stripe -> mPresenter.installStripe(this, cardModel, paymentData, payCommissionModel) { payButton.togglePreloader() }
                            PaymentType.AssetPayments -> mPresenter.createTransaction(this, cardModel, paymentData, payCommissionModel) { payButton.togglePreloader() }
                            else -> {}
                        }
                    }
                // An incomplete form opens an alert instead of a payment, and dismissing that
                // alert toggles the button's preloader.
                if (cardModelFromForm == null)
                    CustomAlertDialog(this, null).apply {
                        setAlertTitleTextViewText(getString(R.string.attention_alert_title))
                        setAlertMessageTextViewText(getString(R.string.fill_fields_alert_description))
                        setOkButtonText(getString(R.string.alert_button_ok))
                        alertOkButton.setOnClickListener {
                            dismissAlertDialog()
                        }
                        setOnDismissListener { payButton.togglePreloader() }
                    }.showAlertDialog()
            }
        }

        // Runs on both paths, so the presenter has the web view whether or not the card form is
        // shown.
        mPresenter.attachWebView(webView)

        sumToPay.text = ApplicationGlobals.formatPrice(payCommissionModel.payFee, payCommissionModel.currency)

        content.setOnClickListener { hideSoftKeyboard(this) }

    }

    override fun showWebView() = webView.show()

    // The result code is the same for success and failure, and the isSuccess extra tells them
    // apart. Calling super.onBackPressed skips this class's override, so the screen closes even
    // while the web view is visible.
    override fun setActivityResult(paymentTransactionResult:PaymentTransactionResult, isSuccess: Boolean, email: String?, cardToSave: SavePaymentCardModel?) {
        this.setResult(PaymentRepository.PAYMENT_RESULT_CODE,
            Intent().apply {
                putExtra("PAYMENT_TRANSACTION_RESULT_EXTRA", paymentTransactionResult)
                putExtra("PAYMENT_IS_SUCCESS_EXTRA", isSuccess)
                putExtra("PAYMENT_EMAIL_EXTRA", email)
                putExtra("PAYMENT_CARD_TO_SAVE_EXTRA", cardToSave)
            })
        super.onBackPressed()
    }

    override fun showErrorAndFinish(errorCode: Int) {
        onError(errorCode) { finish() }
    }

    override fun onBackPressed() {
        // The first back press only hides a visible web view; the screen is left only when the web
        // view is not visible.
        if (findViewById<WebView>(R.id.webView).visibility == View.VISIBLE)
            findViewById<WebView>(R.id.webView).hide()
        else
            super.onBackPressed()
    }

    companion object {

        private const val PAY_COMMISSION_MODEL = "payCommissionModel"
        private const val TRANSACTION_MODEL_STRING = "transactionModelAssetPayments"

        /**
         * Puts both extras that onCreate casts without a null check, so callers should build the
         * intent here.
         */
        fun newIntent(context: Context, payCommissionModel: CommissionPaymentModel, transactionModelAssetPayments: TransactionModelAssetPayments): Intent {
            val intent = Intent(context, PayWithCardActivity::class.java)
            intent.putExtra(PAY_COMMISSION_MODEL, payCommissionModel)
            intent.putExtra(
                TRANSACTION_MODEL_STRING, transactionModelAssetPayments )
            return intent
        }
    }
}
