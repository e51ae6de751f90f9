package com.brinodex.dispetcherdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.databinding.ActivityInformationPushBinding;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity;

/**
 * Shows an informative message: the page of the "url" extra, or else the "html" text of an
 * informative push, under the "title" extra. With "user_guide" (a rules page) there is no OK bar.
 * Opened from a notification, closing it leads to the main menu.
 */
public class InformativePushActivity extends AbstractBaseActivity {

    private ActivityInformationPushBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInformationPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ApplicationGlobals.getInstance().setCurrentContext(this);
        showMessage(getIntent());
        binding.okButton.setOnClickListener(view -> close());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        // A blank title still wires the toolbar's back button.
        String title = intent.getStringExtra("title");
        ApplicationGlobals.getInstance().setupToolbar((Toolbar) findViewById(R.id.actionBar), false, title != null && !title.isEmpty() ? title : " ");
        binding.bottomLayout.setVisibility(intent.getBooleanExtra("user_guide", false) ? View.GONE : View.VISIBLE);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        } else {
            String html = intent.getStringExtra("html");
            binding.webView.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "utf-8", null);
        }
    }

    private void close() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, TileMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
