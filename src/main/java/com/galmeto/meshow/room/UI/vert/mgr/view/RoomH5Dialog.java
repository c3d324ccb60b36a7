/*
 * Shows a room web page inside a dialog with a full-screen theme, sized by an aspect ratio. The
 * constructor builds the layout and WebView from the CompositeKey, whose name holds the URL and
 * whose type and subType give the ratio. The page talks back through the gameAPIJava bridge. That
 * bridge can hand out the user's info, close the dialog, open payment or another web page, and
 * store a new balance. H5WebViewClient keeps shownUrl in step with the loaded page so the bridge
 * can check it. On dismiss the WebView is torn down, the caller's listener runs and pending
 * handler posts are dropped.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.R;
import com.galmeto.meshow.struct.CompositeKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间H5活动页dialog
 */
public class RoomH5Dialog extends Dialog {
    private Context context;
    /**
     * Supplies the URL (name) and the two ratio parts (subType, type).
     */
    private CompositeKey roomInfo;
    private long roomId;
    private DialogInterface.OnDismissListener dismissListener;

    private Handler handler;
    private String shownUrl; // the page the web view shows: only the app's own pages get the user's info

    public RoomH5Dialog(@NonNull Context context, CompositeKey roomInfo, long roomId,
                        DialogInterface.OnDismissListener listener) {
        super(context, R.style.Theme_KKFullScreenDialog);
        this.context = context;
        this.roomInfo = roomInfo;
        this.roomId = roomId;
        this.dismissListener = listener;

        // With a null CompositeKey no content view or dismiss listener is set, so the caller's
        // listener is never called.
        if (this.roomInfo != null) {
            setupWebView();
        }

        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
    }

    // 对当前dialog的尺寸进行调整
    private void setupWebView() {
        // Back presses and outside taps do not close the dialog. Only the close view, a dismiss
        // call or the page's closePage do.
        setCancelable(false);

        // 点击空白区域不消失
        setCanceledOnTouchOutside(false);

        // 全面屏宽度
        int screenWidth = StoragePaths.screenWidth - AppUtils.dpToPx(50.0F);

        // 全面屏手机固定显示区域大小
        int defaultHeight = AppUtils.dpToPx(243.0F);
        int maxHeight = StoragePaths.screenHeight - AppUtils.dpToPx(90.0F);
        // 显示区域的比例
        float scale = roomInfo.type == 0 ? 0 : (roomInfo.subType * 1f / roomInfo.type);

        // 根据全面屏的宽对区域进行重新设定
        int width = screenWidth, height = defaultHeight;
        // 比例可能小于全面屏
        int scaleHeight;
        // The height is the width divided by the ratio, clamped between the default and max
        // heights. For example, with a width of 900 px, subType 3 and type 4, scale is 0.75 and
        // scaleHeight is 1200, which is kept when it lies between the bounds. A zero ratio always
        // uses the default height.
        if (scale == 0) {
            scaleHeight = defaultHeight;
        } else {
            scaleHeight = (int) (width / scale);
        }

        if (scaleHeight < defaultHeight) {
            height = defaultHeight;
        } else if (scaleHeight > maxHeight) {
            height = maxHeight;
        } else {
            height = scaleHeight;
        }

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.kk_room_h5_dialog, null);
        layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = layout.findViewById(R.id.content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.height = height;
        lp.width = width;
        content.setLayoutParams(lp);

        RelativeLayout rcLayout = layout.findViewById(R.id.rc_relative);

        WebView webView = new WebView(ActivityStack.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // Index 0 puts the WebView first in drawing order, under any sibling views already in
        // rc_relative.
        rcLayout.addView(webView, 0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // From Android N on, the page starts at 100% scale without a wide viewport. Older versions
        // use the wide viewport together with the overview mode set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.setInitialScale(100);
            webView.getSettings().setUseWideViewPort(false);
        } else {
            webView.getSettings().setUseWideViewPort(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setDefaultFontSize(16);

        webView.setWebViewClient(new H5WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Pages reach the bridge as window.gameAPIJava. Only methods marked @JavascriptInterface
        // are callable from script.
        webView.addJavascriptInterface(new JsBridge(), "gameAPIJava");

        try {
            // The app's version name is appended to the default user agent after "KKTV Native/".
            // If the package lookup fails, the default user agent stays.
            String userAgent = webView.getSettings().getUserAgentString() + "KKTV Native/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            webView.getSettings().setUserAgentString(userAgent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A null or empty URL is only logged, leaving a blank WebView in the dialog.
        if (!TextUtils.isEmpty(roomInfo.name))
            webView.loadUrl(roomInfo.name);
        else
            Logger.warn("RoomH5Dialog", "url is null !");

        setContentView(layout);
        // A Dialog holds a single dismiss listener, so the caller's listener is chained from here
        // instead of being registered directly.
        setOnDismissListener(dialogInterface -> {
            dismissWebView(webView, dialogInterface);
        });
    }

    /**
     * The order matters: the WebView is destroyed first, then the caller is told, then queued
     * handler work, such as a pending closePage dismissal, is discarded.
     */
    private void dismissWebView(WebView webView, DialogInterface dialogInterface) {
        destroyWebView(webView);
        if (dismissListener != null)
            dismissListener.onDismiss(dialogInterface);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 销毁webView
     */
    private void destroyWebView(WebView webView) {
        // All steps share one try, so an exception in an earlier step skips the later ones,
        // including destroy.
        try {
            webView.clearCache(true);
            webView.stopLoading();
            webView.clearFormData();
            webView.clearAnimation();
            webView.clearDisappearingChildren();
            webView.clearView();
            webView.clearHistory();
            webView.destroyDrawingCache();
            webView.freeMemory();
            webView.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bridge methods run on a WebView thread rather than the thread that built the dialog. For
     * that reason closePage goes through the handler instead of calling dismiss directly.
     */
    private class JsBridge {
        @JavascriptInterface
        public String getNativeInfo() {
            // User details are sent only to a logged-in user while shownUrl passes
            // ActionWebview.isKKUrl; otherwise the page gets an empty string. A JSONException
            // stops adding fields but still returns those put so far.
            if (!UserManager.getInstance().isGuest() && ActionWebview.isKKUrl(shownUrl)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", UserManager.getInstance().getUserId());
                    jsonObject.put("token", UserManager.getInstance().getToken());
                    jsonObject.put("currentMoney", UserManager.getInstance().getMoney());
                    jsonObject.put("nickName", UserManager.getInstance().getNickName());
                    jsonObject.put("phoneNumber", UserManager.getInstance().getPhoneNumber());
                    jsonObject.put("isActor", UserManager.getInstance().isActor());
                    jsonObject.put("roomId", roomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }
            return "";
        }

        @JavascriptInterface
        public int getVersionCode() {
            return AppUtils.getVersionCode();
        }

        private void dismissDialog() {
            RoomH5Dialog.this.dismiss();
        }

        @JavascriptInterface
        public void closePage() {
            // If the dialog is dismissed another way before this post runs, dismissWebView removes
            // the queued call.
            handler.post(this::dismissDialog);
        }

        @JavascriptInterface
        public void startPaymentPage() {
            AppUtils.openPaymentMethodsForRoom(context, roomId);
        }

        @JavascriptInterface
        public void startActivityPage(String title, String url) {
            // A null or empty url is ignored; otherwise a separate web page opens with the given
            // title.
            if (TextUtils.isEmpty(url))
                return;

            new WebviewLauncher()
                    .setContext(context)
                    .setUrl(url)
                    .setTitle(title)
                    .start();
        }

        @JavascriptInterface
        public void setProperty(String key, String value) {
            // Only the currentMoney key is handled, and other keys are ignored. A value that does
            // not parse as a long, such as "12.5" or null, is logged, and neither the cache nor
            // the bus is touched.
            if ("currentMoney".equals(key)) {
                try {
                    //从h5页面返回的余额刷新
                    SettingCache.getInstance().setMoney(Long.valueOf(value));
                    // The message goes out only after the new balance is stored, so receivers read
                    // the updated value from SettingCache.
                    MessageBus.getInstance().dispatch(new AppMessage(10091, 0L, 0, null, null, null));
                } catch (Exception ex) {
                    Logger.error("RoomH5Dialog", "js return value error:" + value);
                }
            }
        }
    }

    private class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, and returning true keeps the system from
            // handling it. shownUrl is updated so getNativeInfo checks the new address.
            shownUrl = url;
            view.loadUrl(url);   //在当前的webview中跳转到新的url
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Also catches loads that never pass through shouldOverrideUrlLoading, such as the
            // first loadUrl from setupWebView.
            shownUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if ("about:blank".equals(url))
                return;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels the load.
            handler.cancel();
        }
    }
}
