/*
 * Shows a payment page in a WebView, supplies it with an HTML form, and returns the page's
 * reported outcome as an activity result. onCreate gives the presenter the two models from the
 * intent, configures the WebView through installWebView and then loads a backend page. After that
 * page's first load, WebViewController defines window.getLiqpayHtml, which passes the form to the
 * page's callback. One kind of QR link is handed to an installed app when the presenter finds its
 * package; other links stay in the WebView. Back is ignored until the page calls
 * liqpayPaymentResult, which sets the result and closes the screen.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.R
import kotlinx.android.synthetic.main.activity_pay_with_privat.*
import org.json.JSONObject
import timber.log.Timber

class PayWithLiqPayActivity : AbstractBaseActivity() {

    /**
     * Holds the transaction and commission models as lateinit properties, so onCreate must set
     * them before the result callback reads them.
     */
    var mPresenter: PayWithLiqPayContract.Presenter = PayWithLiqPayPresenter()

    companion object {
        private const val HTML_FORM_KEY = "htmlForm"
        private const val TRANSACTION_MODEL_STRING = "transactionModelAssetPayments"
        private const val COMMISSION_PAYMENT_MODEL = "commissionPaymentModel"
        private const val PRIVAT_PACKAGE_NAME = "ua.privatbank.ap24"

        fun newIntent(context: Context, htmlForm: String, transactionModel: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel): Intent =
            Intent(context, PayWithLiqPayActivity::class.java).apply {
                putExtra(HTML_FORM_KEY, htmlForm)
                putExtra(TRANSACTION_MODEL_STRING, transactionModel)
                putExtra(COMMISSION_PAYMENT_MODEL, commissionPaymentModel)
            }
    }

    /**
     * Built from the build-time backend URL; this is the first page loaded, and the form is
     * injected into it afterwards.
     */
    val privatUrl = BuildConfig.BACKEND_URL + "/driver-app-registration/liqpay/pay"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_with_privat)
        mPresenter.transactionModel = intent.getSerializableExtra(TRANSACTION_MODEL_STRING) as TransactionModelAssetPayments
        mPresenter.commissionPaymentModel = intent.getSerializableExtra(COMMISSION_PAYMENT_MODEL) as CommissionPaymentModel

        val extras = intent.extras!!
        // The form extra must be present; a missing one throws here.
        val htmlForm = extras.getString(HTML_FORM_KEY)!!
        installWebView(htmlForm)

        webView.loadUrl(privatUrl)
    }

    fun installWebView(htmlForm: String) {
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(WebViewJavaScriptInterface(this), "Android")
        // Checked once during setup; the routing keeps this value for as long as the screen is
        // open.
        val appInstalled = mPresenter.isPackageInstalled(PRIVAT_PACKAGE_NAME, packageManager)
        webView.webViewClient = WebViewController(htmlForm, appInstalled)
    }

    /**
     * The empty override blocks the back key; the result callback calls the base implementation
     * through super@ to close the screen.
     */
    override fun onBackPressed() {
        // back press is disabled on this screen
    }

    /**
     * A nested rather than inner class, so it gets the form and the install flag through its
     * constructor and starts activities with the application context from ApplicationGlobals.
     */
    class WebViewController(val htmlForm: String, val appInstalled: Boolean) : WebViewClient() {
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only a URL with this prefix, and only when the app was found at setup, goes to
            // ACTION_VIEW; every other URL, and this one without the app, loads in the WebView.
            if (request?.url?.toString()?.startsWith("https://www.privat24.ua/rd/send_qr/liqpay_static_qr/") == true && appInstalled) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                ContextCompat.startActivity(ApplicationGlobals.getInstance().mContext, intent, null)
                return true
            } else {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        /**
         * Makes the injection happen once per controller, on the first onPageFinished; later pages
         * in the same WebView do not get getLiqpayHtml defined again.
         */
        var firstLoad = false
        override fun onPageFinished(view: WebView, url: String) {
            if(!firstLoad){
                // Waits 3000 ms after the first page finishes. JSONObject.quote turns the form
                // into a quoted, escaped JavaScript string literal, so quotes or newlines in the
                // markup keep the script valid.
                Handler().postDelayed({
                    // evaluateJavascript exists from KitKat on; older versions run the same script
                    // through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.evaluateJavascript("window.getLiqpayHtml = function(callback){callback(" + JSONObject.quote(htmlForm) + ");}", null)
                    } else {
                        view.loadUrl("javascript:window.getLiqpayHtml = function(callback){callback(" + JSONObject.quote(htmlForm) + ");}")
                    }
                }, 3000)
                firstLoad = true
            }
        }
    }


    inner class WebViewJavaScriptInterface(val context: Context) {
        @JavascriptInterface
        fun liqpayPaymentResult(result: Boolean) {
            (context as Activity).runOnUiThread {
                val intent = Intent()
                intent.putExtra("PAYMENT_TRANSACTION_RESULT_EXTRA", PaymentTransactionResult(
                    mPresenter.transactionModel.transactionId,
                    mPresenter.transactionModel.type,
                    mPresenter.transactionModel.transactionType,
                    payFee = mPresenter.commissionPaymentModel.payFeeForPaymentTransactionResult()
                ))
                intent.putExtra("PAYMENT_IS_SUCCESS_EXTRA", result)

                // The extras are set first so the caller receives them under
                // PaymentRepository.PAYMENT_RESULT_CODE.
                setResult(PaymentRepository.PAYMENT_RESULT_CODE, intent)
                try {
                    super@PayWithLiqPayActivity.onBackPressed()
                } catch (ex: IllegalStateException) {
                    // close the screen directly when back navigation fails
                    finish()
                }
            }
            // Runs on the JavaScript thread, possibly before the posted UI block.
            Timber.tag("PAY_RESULT").e(result.toString())
        }
    }
}
