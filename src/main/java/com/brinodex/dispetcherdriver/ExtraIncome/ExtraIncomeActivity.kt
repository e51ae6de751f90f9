/*
 * Shows a web page inside a WebView with a client session, getting that session either from the
 * starting intent or from a network request made first. installWebView must run before each first
 * loadUrl so that the link handling, the page hand-off and the "Android" JavaScript bridge are in
 * place. WebViewController keeps links to the current host inside the WebView, and after the first
 * page finishes it injects the session and UserInfo.driverId into the page. Back navigation walks
 * the WebView history before closing the activity, while the bridge's gotToDriverApp closes it
 * directly.
 */
package com.brinodex.dispetcherdriver.ExtraIncome

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.WebViews.LinksManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlinx.android.synthetic.main.activity_extra_income.*

class ExtraIncomeActivity : AbstractBaseActivity() {

    val url = LinksManager.postOrder
    // Set only on the "link" path from the token in the response; it stays empty when the session
    // id comes in the intent.
    var sessionId: String = ""
    // Kept so onDestroy can cancel a pending session request before its callback touches a
    // destroyed WebView.
    private var sessionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extra_income)

        // An intent from newIntent carries CLIENT_SESSION_ID and skips the network step; otherwise
        // a "link" extra is needed, and without one the activity backs out at once.
        if (intent.extras?.getString(CLIENT_SESSION_ID) != null) {
            installWebView(intent.extras?.getString(CLIENT_SESSION_ID)!!)
            webView.loadUrl(url)
        } else {
            intent.extras?.getString("link")?.let {
                val headers: HashMap<String, Any> = hashMapOf()
                headers["x-request-lang"] = Locale.getDefault().language
                headers["is-application"] = "1"
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the WebView may be used; inside the callback `it` is still the
                // "link" extra, which is loaded instead of url.
                sessionDisposable = APIUtils.getAPIService(true).getFictiveClientSessionRx(headers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        sessionId = response.data!!.token
                        installWebView(sessionId)
                        webView.loadUrl(it)
                    }, {
                        // On a failed request no WebView setup has run, so this path normally ends
                        // the activity through super.onBackPressed.
                        onBackPressed()
                    })
            } ?: onBackPressed()
        }
    }

    override fun onDestroy() {
        sessionDisposable?.dispose()
        super.onDestroy()
    }

    private fun installWebView(clientSessionId: String) {
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(WebViewJavaScriptInterface(this), "Android")
        // The controller receives the session id, which it later writes into the page.
        webView.webViewClient = WebViewController(clientSessionId)
    }

    fun openLink(url: String) {
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        Log.d("JS_CALL", "onBackPressed")
        if (webView.canGoBack()) {
            Log.d("JS_CALL", "GoBack")
            webView.goBack()
        } else {
            Log.d("JS_CALL", "super.onBackPressed()")
            // runOnUiThread lets this close path work when reached off the main thread.
            runOnUiThread {
                super.onBackPressed()
            }
        }
    }

    class WebViewController(private val clientSessionId: String) : WebViewClient() {

        private var firstLoad: Boolean = false

        /**
         * This String overload serves older Android versions and the WebResourceRequest overload
         * serves newer ones; both route through handleUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            // A null view or request returns true, which cancels the navigation.
            return if (webView != null && request != null) handleUrl(webView, request.url.toString()) else true
        }

        // Pages of the current host stay in the WebView; other links open outside it
        private fun handleUrl(view: WebView, url: String): Boolean {
            // A null current URL, as on the first load, keeps the new URL in the WebView.
            // Returning true always stops the WebView's own loading, so loading here happens only
            // through view.loadUrl.
            val currentHost = view.url?.let { Uri.parse(it).host }
            if (currentHost == null || Uri.parse(url).host == currentHost) {
                view.loadUrl(url)
            } else {
                try {
                    // If no app can open the link, the exception is caught and the link is not
                    // opened.
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Hands the session to the page once, 3 s after the first page load
            if (!firstLoad) {
                // Handler() posts to the looper of the calling thread, the one WebView callbacks
                // run on; driverId is read when the delayed block runs, not when it is posted.
                Handler().postDelayed({
                    val driverId = UserInfo.driverId
                    if (Build.VERSION.SDK_INT >= 19) {
                        view.evaluateJavascript("window.getSession = {session:'$clientSessionId', subdriverId:'$driverId'}", null)
                    } else {
                        view.loadUrl("javascript:window.getSession = {session:'$clientSessionId', subdriverId:'$driverId'}")
                    }
                }, 3000)
            }
            // Set on every finish, so later page loads schedule nothing.
            firstLoad = true
        }
    }

    inner class WebViewJavaScriptInterface(val context: Context) {

        @JavascriptInterface
        fun gotToDriverApp() {
            Log.d("JS_CALL", "goToDriverApp")
            // Calls the base onBackPressed, so the WebView history is skipped; JavaScript bridge
            // methods are called off the main thread, which is why the call is posted.
            runOnUiThread { super@ExtraIncomeActivity.onBackPressed() }
        }

        @JavascriptInterface
        fun makeCall(phone: String) {
            // Without CALL_PHONE this only asks for the permission, and the number is not dialed
            // on this call.
            if (ApplicationGlobals.getInstance().isPermissionGranted(Manifest.permission.CALL_PHONE)) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            } else {
                ApplicationGlobals.getInstance().requestPermission(Manifest.permission.CALL_PHONE)
            }
        }

        @JavascriptInterface
        fun orderPosted() {
            Amplitude.getInstance().logEvent("OrderPosted")
        }
    }

    companion object {
        private val CLIENT_SESSION_ID = "clientSessionId"
        /**
         * Fills the extra that selects the direct branch in onCreate.
         */
        fun newIntent(context: Context, clientSessionId: String): Intent {
            val intent = Intent(context, ExtraIncomeActivity::class.java)
            intent.putExtra(CLIENT_SESSION_ID, clientSessionId)
            return intent
        }
    }
}
