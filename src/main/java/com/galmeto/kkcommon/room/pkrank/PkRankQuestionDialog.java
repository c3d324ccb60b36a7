/*
 * Dialog that shows the PK rank help page from ServerUrl.PK_RANK_QUESTION_URL in a WebView with a
 * close button. The WebView is destroyed in onStop and rebuilt in onStart, so the same dialog can
 * be shown again after it was dismissed.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.url.ServerUrl;

public class PkRankQuestionDialog extends Dialog {

    private WebView mWebView;

    public PkRankQuestionDialog(@NonNull Context context) {
        super(context, R.style.Theme_KKDialog);
        setContentView(R.layout.kk_pk_rank_question_dialog);
        setupWebView();
    }

    private void setupWebView() {
        WebView wv = (WebView) findViewById(R.id.web_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content; the constant exists
            // only from Lollipop on, hence the version check.
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.setVerticalScrollBarEnabled(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setClickable(true);

        // A wide viewport with overview mode fits the page's width to the dialog.
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setAppCacheEnabled(true);
        wv.loadUrl(ServerUrl.PK_RANK_QUESTION_URL.getUrl());
        mWebView = wv;

        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop has destroyed the WebView, the content is inflated again so that a reshown
        // dialog loads the page afresh.
        if (mWebView == null) {
            setContentView(R.layout.kk_pk_rank_question_dialog);
            setupWebView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Loading is stopped before destroy, and the field is nulled so that onStart knows to
            // rebuild.
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
