/*
 * Keeps a web view's navigation inside the view and exposes the user's authorization tokens only
 * to pages from one origin. The first page that starts loading fixes that origin. Each finished
 * page whose scheme, host and port match it gets a window.getToken function that passes both
 * tokens to a callback.
 */
package com.brinodex.dispetcherdriver

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinodex.dispetcherdriver.Utils.UserInfo

class WebViewController : WebViewClient() {

    /**
     * Set only from the first started page and never reset, so pages on other origins never
     * receive the tokens.
     */
    private var tokenOrigin: String? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (tokenOrigin == null) {
            tokenOrigin = originOf(url)
        }
    }

    private fun originOf(url: String?): String? {
        val uri = Uri.parse(url ?: return null)
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: return null
        return "$scheme://$host:${uri.port}"
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        val origin = originOf(url)
        if (origin == null || origin != tokenOrigin) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view?.evaluateJavascript("javascript:window.getToken = function(callback){callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}');}", null)
        } else {
            view?.loadUrl("javascript:window.getToken = function(callback){callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}');}")
        }

    }

}
