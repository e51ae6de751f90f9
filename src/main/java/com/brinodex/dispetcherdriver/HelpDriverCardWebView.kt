/*
 * Activity that shows the driver-card help page in a WebView with JavaScript and DOM storage on,
 * sending the device language in an x-request-lang header. Links the page follows load in the same
 * WebView, and page script can call Android.goBack() to run the activity's back handling. Callers
 * start it with the intent from newIntent.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import java.util.Locale
import kotlinx.android.synthetic.main.activity_help_driver_card.*

class HelpDriverCardWebView : AbstractBaseActivity() {

    val link = LinksManager.driverCardHelp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_driver_card)

        installWebView()
        // The value is the default locale's language code, such as "en"; the header goes only with
        // this first load.
        val map = hashMapOf<String, String>("x-request-lang" to Locale.getDefault().language)
        webView.loadUrl(link, map)
    }

    fun installWebView() {
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(WebViewJavaScriptInterface(), "Android")

        webView.webViewClient = WebViewController()
    }

    // Both overloads reload the link in this view and return true, keeping every link inside this
    // WebView; these loads carry no extra headers.
    class WebViewController: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    inner class WebViewJavaScriptInterface {
        @JavascriptInterface
        fun goBack() {
            Log.d("JS_CALL", "BACK")
            // JavascriptInterface methods run on a WebView background thread, so back handling is
            // posted to the UI thread.
            runOnUiThread {
                onBackPressed()
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, HelpDriverCardWebView::class.java)
        }
    }
}
