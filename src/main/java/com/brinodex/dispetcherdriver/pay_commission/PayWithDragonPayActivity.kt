/*
 * Shows a payment page in a WebView and turns the page's JavaScript callback into an activity
 * result. onCreate reads the two serializable models from the launching intent, enables JavaScript
 * and DOM storage, registers an interface object under the name "Android" and loads the
 * transaction URL. Each navigation goes through WebViewController, which keeps loading inside the
 * WebView and sets transactionIsDeferred when a URL contains the transaction's over-the-counter
 * prefix. When the page calls dragonpayPaymentResult, the outcome and that flag are packed into a
 * result intent and the screen closes.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import kotlinx.android.synthetic.main.activity_pay_with_webview.*
import timber.log.Timber

class PayWithDragonPayActivity : AbstractBaseActivity() {
    lateinit var transactionModel: TransactionModelAssetPayments
    lateinit var commissionPaymentModel: CommissionPaymentModel
    /**
     * Set only by WebViewController and never reset, so once true it stays true for this screen
     * and is reported in the result.
     */
    private var transactionIsDeferred = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_with_webview)

        // The screen must be started with newIntent, which stores both models under these keys; a
        // missing or differently typed extra makes the cast throw.
        transactionModel = intent.getSerializableExtra("transactionModel") as TransactionModelAssetPayments
        commissionPaymentModel = intent.getSerializableExtra("commissionPaymentModel") as CommissionPaymentModel

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.webChromeClient = WebChromeClient()

        // Page scripts reach the methods below as Android.goBack() and
        // Android.dragonpayPaymentResult(...).
        webView.addJavascriptInterface(WebViewJavaScriptInterface(this), "Android")

        webView.webViewClient = WebViewController()
        // The transaction must carry a URL; a null one throws here.
        webView.loadUrl(transactionModel.url!!)
    }

    inner class WebViewJavaScriptInterface(val context: Context) {
        @JavascriptInterface
        fun goBack() {
            Timber.tag("JS_CALL").d("BACK")
            // JavaScript interface methods are called off the UI thread, so navigation is posted
            // to the UI thread.
            runOnUiThread { super@PayWithDragonPayActivity.onBackPressed() }
        }

        @JavascriptInterface
        fun dragonpayPaymentResult(result: Boolean) {
            (context as PayWithDragonPayActivity).runOnUiThread {
                // The boolean picks the state string: true gives "successful", false gives
                // "failed" and PAYMENT_IS_SUCCESS_EXTRA false.
                val intent = Intent()
                val paymentResult = PaymentTransactionResult(
                        transactionModel.transactionId,
                        transactionModel.type,
                        transactionModel.transactionType,
                        transactionState = if (result) "successful" else "failed",
                        payFee = commissionPaymentModel.payFeeForPaymentTransactionResult()
                )
                intent.putExtra("PAYMENT_TRANSACTION_RESULT_EXTRA", paymentResult)
                intent.putExtra("PAYMENT_IS_SUCCESS_EXTRA", result)
                intent.putExtra("PAYMENT_IS_DEFERRED_EXTRA", transactionIsDeferred)

                // The result is set before closing so the caller receives the code together with
                // all three extras.
                setResult(PaymentRepository.PAYMENT_RESULT_CODE, intent)
                super@PayWithDragonPayActivity.onBackPressed()
            }
            // Runs on the JavaScript thread, so it may log before the posted UI block has run.
            Timber.tag("PAY_RESULT").e(result.toString())
        }
    }

    inner class WebViewController : WebViewClient() {
        /**
         * Both overloads check the URL and then load it in this same WebView; returning true marks
         * the navigation as handled, so it never leaves the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            checkIfTransactionIsDeferred(url)
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            checkIfTransactionIsDeferred(request?.url?.toString())
            view?.loadUrl(request?.url.toString())
            return true
        }

        // marks the payment as deferred once an over-the-counter page is reached
        private fun checkIfTransactionIsDeferred(url: String?) {
            val overTheCounterURLPrefix = transactionModel.overTheCounterURLPrefix
            // Uses contains, so the prefix may appear anywhere in the URL; a null URL or a model
            // without a prefix leaves the flag as it is.
            if (url != null && overTheCounterURLPrefix != null && url.contains(overTheCounterURLPrefix)) {
                transactionIsDeferred = true
            }
        }
    }

    companion object {
        /**
         * Extra keys must match the ones onCreate reads.
         */
        fun newIntent(context: Context, transactionModel: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel?): Intent =
            Intent(context, PayWithDragonPayActivity::class.java)
                .putExtra("transactionModel", transactionModel)
                .putExtra("commissionPaymentModel", commissionPaymentModel)
    }
}
