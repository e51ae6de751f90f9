/*
 * Shows a ticker link full-screen in a WebView below a toolbar. onCreate sets up the toolbar, back
 * button and pull-to-refresh, then initWebView reads the "url" extra and configures the view
 * before the page loads. The WebViewClient keeps the toolbar's title and address in step as pages
 * start and finish, and stops the refresh spinner when loading ends. Main-frame load errors whose
 * codes are not in safeErrors show a blocking dialog whose dismissal closes the activity. Back
 * navigates page history first.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.ExtensionsKt;
import com.brinodex.dispetcherdriver.R;

import java.util.ArrayList;

public class TickerWebView extends AbstractBaseActivity {

    /**
     * Static, so shared by every instance; error codes in it never produce a dialog.
     */
    public static ArrayList<Integer>  safeErrors = new ArrayList<>();

    private String url;
    private ImageButton backButton;
    private SwipeRefreshLayout swipe;
    private WebSettings webSettings;
    private WebView webView;
    private ApplicationGlobals globals;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticker_web_view);
        globals = ApplicationGlobals.getInstance();
        // Empty title and address until the first page reports them.
        globals.initializeElementsForToolbar(findViewById(R.id.actionBar), "", "");

        // Added on each onCreate, so the list can hold repeats; contains checks are unaffected.
        safeErrors.add(-2);
        safeErrors.add(-1);
        backButton = findViewById(R.id.backImgBtn);
        backButton.setOnClickListener((v) -> finish());

        swipe = findViewById(R.id.swipe);
        // The lambda reads webView only when the user pulls, which is after initWebView has
        // assigned it.
        swipe.setOnRefreshListener(() -> webView.reload());

        // Must run before loadUrl, since it assigns both webView and url.
        initWebView();

        webView.loadUrl(url);
    }

    public void initWebView() {
        webView = findViewById(R.id.tickerWebView);
        webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so pages that need them render.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new TickerWebViewClient());
        // Requires the launching intent to carry extras; TickerAdapter puts the link under "url".
        url = getIntent().getExtras().getString("url");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground, e.g. after typing in
        // a page form.
        ExtensionsKt.hideSoftKeyboard(this);
        super.onPause();
    }

    private void showError(int err) {
        String error = "";
        // "File" stays the title for the two file error codes, which set only a message.
        String title = "File";
        switch (err) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                error = "Server or proxy hostname lookup failed";
                title = "Host Lookup Error";
                break;
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                error = "Unsupported authentication scheme (not basic or digest)";
                title = "Auth Scheme Error";
                break;
            case WebViewClient.ERROR_AUTHENTICATION:
                error = "User authentication failed on server";
                title = "Auth Error";
                break;
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                error = "User authentication failed on proxy";
                title = "Proxy Auth Error";
                break;
            case WebViewClient.ERROR_CONNECT:
                error = "Failed to connect to the server";
                title = "Connection";
                break;
            case WebViewClient.ERROR_IO:
                error = "The server failed to communicate. Try again later.";
                title = "IO Error";
                break;
            case WebViewClient.ERROR_TIMEOUT:
                error = "The server is taking too much time to communicate. Try again later.";
                title = "Connection Timeout";
                break;
            case WebViewClient.ERROR_REDIRECT_LOOP:
                error = "Too many redirects";
                title = "Redirect Loop Error";
                break;
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                error = "Unsupported URI scheme";
                title = "URI Scheme Error";
                break;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                error = "Failed to perform SSL handshake";
                title = "SSL Handshake Failed";
                break;
            case WebViewClient.ERROR_BAD_URL:
                error = "Check entered URL..";
                title = "Malformed URL";
                break;
            case WebViewClient.ERROR_FILE:
                error = "Generic file error";
                break;
            case WebViewClient.ERROR_FILE_NOT_FOUND:
                error = "File not found";
                break;
            case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                error = "Too many requests during this load";
                title = "Too Many Requests";
                break;
            default:
                error = "Generic error";
                title = "Unknown Error";
                break;
        }
        // Skips the dialog once the activity is closing, when a dialog window can no longer be
        // attached to it.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(error)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setOnDismissListener(dialogInterface -> {
                        finish();
                    })
                    .show();
        }
    }

    public class TickerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Default behaviour: the WebView loads every link itself instead of handing it to
            // another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Ends the pull-to-refresh spinner once any load completes.
            swipe.setRefreshing(false);
            String title = view.getTitle();
            url = view.getOriginalUrl();
            // A page without its own title reports its address as the title; blanking it avoids
            // showing the address twice.
            title = title.equals(url) ? "" : title;
            globals.initializeElementsForToolbar(findViewById(R.id.actionBar), title, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            String title = view.getTitle();
            url = view.getOriginalUrl();
            // Early in loading the original URL can be null, so the current URL is used instead.
            if (url == null) {
                url = view.getUrl();
            }
            title = title == null || title.equals(url) ? "" : title;
            globals.initializeElementsForToolbar(findViewById(R.id.actionBar), title, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the page itself count; errors on images, scripts and other
            // subresources are ignored.
            if (request.isForMainFrame() && !safeErrors.contains(error.getErrorCode())) {
                Intent intent = new Intent();
                intent.putExtra("errorCode", error.getErrorCode());
                showError(error.getErrorCode());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older callback form, with no frame information, so every error code not in
            // safeErrors is shown.
            if (!safeErrors.contains(errorCode)) {
                Intent intent = new Intent();
                intent.putExtra("errorCode", errorCode);
                if (!safeErrors.contains(errorCode)) {
                    showError(errorCode);
                }
            }
        }
    }

}
