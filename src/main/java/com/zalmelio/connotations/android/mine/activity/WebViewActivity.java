/*
 * Shows a title and loads a URL, both taken from the launching Intent, inside a data-bound layout.
 * Both the back arrow and the system back key go through onBackPressed. That method steps back
 * through the page history first and closes the screen only when no history is left.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebViewClient;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.databinding.ActivityWebviewBinding;

/**
 * Shows a page (the agreements in the app's assets) under a title bar with a back arrow.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * These keys are written by startIntent and read in onCreate, so both sides must use the same
     * constants.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private ActivityWebviewBinding binding;

    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Routing the arrow through onBackPressed makes it step back in page history before
        // closing the screen.
        binding.titleBackImage.setOnClickListener(v -> onBackPressed());
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // The screen closes only once the WebView has no earlier page to return to.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
