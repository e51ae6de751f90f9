/*
 * Opens a backend payment page for one transaction in a Custom Tab, then returns a
 * PaymentTransactionResult to the caller and closes once the user comes back to this activity.
 * newIntent packs the transaction and commission models as Serializable extras, and onCreate reads
 * them back and starts the tab. onResume uses tabWasOpened to tell the first resume after creation
 * from the resume that follows the tab.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository.PAYMENT_RESULT_CODE
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository.PAYMENT_TRANSACTION_RESULT_EXTRA

class PayWithModulBankActivity : AbstractBaseActivity() {

    /**
     * False until the first onResume finishes, so only a later resume, after the tab has been
     * shown, reports the result and closes.
     */
    private var tabWasOpened: Boolean = false
    lateinit var transactionModel: TransactionModelAssetPayments
    lateinit var commissionPaymentModel: CommissionPaymentModel
    private val modulBankUrl: String
        get() = BuildConfig.BACKEND_URL + "/driver-app-registration/modul-bank/pay/"

    companion object {

        private const val HTML_FORM_KEY = "htmlForm"
        private const val TRANSACTION_MODEL_STRING = "transactionModelModulBankPayments"
        private const val COMMISSION_PAYMENT_MODEL = "commissionPaymentModel"

        fun newIntent(context: Context, htmlForm: String, transactionModel: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel): Intent {
            val intent = Intent(context, PayWithModulBankActivity::class.java)
            intent.putExtra(HTML_FORM_KEY, htmlForm)
            intent.putExtra(TRANSACTION_MODEL_STRING, transactionModel)
            intent.putExtra(COMMISSION_PAYMENT_MODEL, commissionPaymentModel)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay_with_webview)

        // These casts throw if an extra is missing or has another type, so the activity must be
        // started through newIntent.
        transactionModel = intent.getSerializableExtra(TRANSACTION_MODEL_STRING) as TransactionModelAssetPayments
        commissionPaymentModel = intent.getSerializableExtra(COMMISSION_PAYMENT_MODEL) as CommissionPaymentModel

        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()

        // dropLast(1) removes the trailing slash, so transaction 42 opens BACKEND_URL +
        // "/driver-app-registration/modul-bank/pay?transactionId=42".
        customTabsIntent.launchUrl(this, Uri.parse("$modulBankUrl".dropLast(1) + "?transactionId=${transactionModel.transactionId}"))
    }

    override fun onResume() {
        super.onResume()

        // Returning from the custom tab: report the transaction result and close
        if (tabWasOpened) {
            val returnIntent = Intent()

            // The result is sent with PAYMENT_RESULT_CODE under PAYMENT_TRANSACTION_RESULT_EXTRA,
            // keys that are shared with PaymentRepository.
            returnIntent.putExtra(PAYMENT_TRANSACTION_RESULT_EXTRA,
                PaymentTransactionResult(
                    transactionId = transactionModel.transactionId,
                    type = transactionModel.type,
                    transactionType = transactionModel.transactionType,
                    payFee = commissionPaymentModel.payFeeForPaymentTransactionResult(),
                )
            )

            setResult(PAYMENT_RESULT_CODE, returnIntent)
            // Leaves through the back path so that the result set above reaches the caller.
            onBackPressed()
        }

        tabWasOpened = true
    }
}
