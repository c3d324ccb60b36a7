/*
 * Hosts an H5 game page inside a room. loadGame records the room id and builds a fresh WebView
 * that fills this layout. The WebView is configured with JavaScript, DOM storage and a bridge
 * named gameAPIJava, then loads the URL. Bridge methods are called from a background thread, so
 * requests that touch views (closing the page, reporting a new height) travel as messages to
 * GameHandler, which holds the layout weakly. The web client records the current URL in shownUrl,
 * which decides what getNativeInfo returns. onHide hides the layout, and onDismiss tears down the
 * WebView and handler.
 */
package com.galmeto.meshow.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.room.ShowContentListener;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏h5界面
 */
public class RoomH5GameLayout extends RelativeLayout implements LifecycleListener {
    private final static String TAG = RoomH5GameLayout.class.getSimpleName();
    /**
     * Told the height a page script reports through setH5Height.
     */
    private ReLayoutListener reLayoutListener;
    private WebView webView;
    private ShowContentListener showContentListener;
    /**
     * Rebuilt by initWebView if onDismiss cleared it, so a game can be loaded again after
     * dismissal.
     */
    private Handler handler = new GameHandler(this);
    private VisibilityListener layoutVisibilityListener;
    /**
     * URL given to the latest loadGame; configureWebView loads it and onDismiss clears it.
     */
    private String pageUrl;
    private String shownUrl; // the page the web view shows: only the app's own pages get the user's info
    private Context context;

    /**
     * Called by showGoldTask on the JavaScript bridge thread, not on the UI thread.
     */
    GoldTaskListener listener;

    public void setListener(GoldTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Blanks the current page but keeps the WebView for reuse, unlike onDismiss, which destroys
     * it.
     */
    private void clearPage() {
        if (webView != null) {
            webView.loadUrl("");
        }
    }

    public RoomH5GameLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RoomH5GameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RoomH5GameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public void setOnReLayoutListener(ReLayoutListener listener) {
        reLayoutListener = listener;
    }

    public void setLayoutVisibilityListener(VisibilityListener visibilityListener) {
        layoutVisibilityListener = visibilityListener;
    }


    public void setShowContentListener(ShowContentListener listener) {
        showContentListener = listener;

    }

    /**
     * 加载游戏
     */
    public void loadGame(String url, Long roomId) {
        // A null or empty URL is ignored and leaves the current game and room id untouched.
        if (TextUtils.isEmpty(url))
            return;
        this.roomId = roomId;

        initWebView(url);

    }

    /**
     * 初始化webview组件
     */
    private void initWebView(final String url) {
        removeAllViews(); // the former game's page, if any, makes way for this one
        // The old WebView is destroyed so its page and bridge go away before the new one replaces
        // it.
        if (webView != null)
            webView.destroy();
        webView = new WebView(ActivityStack.getContext());
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (handler == null)
            handler = new GameHandler(this);

        addView(webView);
        pageUrl = url;
        setRechargePage(pageUrl);
        configureWebView();

    }


    /**
     * 如果是充值页面，添加9000设置
     */
    private void setRechargePage(String url) {
        if (TextUtils.isEmpty(url))
            return;
        if (url.contains("diamond") || url.contains("h5-game")) {

            long currentMoney = UserManager.getInstance().getRechargeValue();
            UserManager.getInstance().setRechargeValue(currentMoney + 9000);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener hears every change, including those made by onHide and by the close
        // message, not only calls from outside.
        super.setVisibility(visibility);
        //通知显示状态改变
        if (null != layoutVisibilityListener) {
            layoutVisibilityListener.onVisibilityChanged(visibility);
        }
    }


    /**
     * 配置webview
     */
    private void configureWebView() {
        // JavaScript must be on for the gameAPIJava bridge to be callable; wide viewport with
        // overview mode fits the page width to the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new GameWebViewClient());
        webView.setWebChromeClient(new GameChromeClient());
        webView.addJavascriptInterface(new GameInterface(), "gameAPIJava");
        // On API 21 and later, compatibility mode lets a secure page load some insecure content,
        // such as images, instead of blocking all of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The load comes last so the clients and the bridge are in place before the first request.
        webView.loadUrl(pageUrl);
    }


    /**
     * 发送通知，展示主播内容
     */
    private void notifyShowContent() {
        if (showContentListener != null)
            showContentListener.onContentShown();
    }

    private Long roomId;

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        // Acts only while a game is loaded and the layout is on screen; once it is GONE, isShown
        // is false, so repeated hides notify only once.
        if (webView != null && isShown()) {
            setVisibility(View.GONE);
            notifyShowContent();
        }

    }

    @Override
    public void onDismiss() {
        if (webView != null) {
            // Loading is stopped and the page blanked before destroy, and the field is nulled so
            // later calls see no game.
            webView.stopLoading();
            webView.loadUrl("");
            webView.destroy();
            webView = null;
        }
        pageUrl = null;
        if (handler != null) {
            // Pending close and height messages are dropped and the handler released; initWebView
            // rebuilds it on the next load.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * 暴露js调用方法
     */
    private class GameInterface {
        private JSONObject nativeInfo;

        @JavascriptInterface
        public String getNativeInfo() {
            // Guests, and pages that ActionWebview.isKKUrl rejects, get an empty string instead of
            // JSON; since shownUrl follows navigation, moving off the app's pages changes the
            // answer.
            if (UserManager.getInstance().isGuest() || !ActionWebview.isKKUrl(shownUrl)) {
                return "";
            }
            nativeInfo = new JSONObject();
            // A JSONException only prints its trace, and the keys put before it are still
            // returned.
            try {
                nativeInfo.put("userId", UserManager.getInstance().getUserId());
                nativeInfo.put("token", UserManager.getInstance().getToken());
                nativeInfo.put("currentMoney", UserManager.getInstance().getMoney());
                nativeInfo.put("nickName", UserManager.getInstance().getNickName());
                nativeInfo.put("phoneNumber", UserManager.getInstance().getPhoneNumber());
                nativeInfo.put("isActor", UserManager.getInstance().isActor());
                nativeInfo.put("roomId", roomId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return nativeInfo.toString();
        }

        @JavascriptInterface
        public int getVersionCode() {
            return AppUtils.getVersionCode();
        }

        @JavascriptInterface
        public void closePage() {
            // Posts message 1 so the page is cleared and hidden on the handler's thread instead of
            // the bridge thread.
            if (handler != null)
                handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void showGoldTask() {
            if (listener != null)
                listener.onShowGoldTask();
        }

        @JavascriptInterface
        public void startPaymentPage() {
            // Opens payment for the room id given to loadGame, using the context passed to the
            // constructor.
            AppUtils.openPaymentMethodsForRoom(context, roomId);
        }

        @JavascriptInterface
        public void startActivityPage(String title,
                                      String url) {
            Logger.i(TAG, "startActivityPage title==" + title +",url=="+url);
            // Empty URLs are ignored, and the title is passed on as given; the URL opens in a
            // separate page through WebviewLauncher.
            if (TextUtils.isEmpty(url))
                return;

            new WebviewLauncher().setContext(context).setUrl(url).setTitle(title).start();
        }

        /**
         * 设置值
         */
        @JavascriptInterface
        public void setProperty(String key, String val) {
            //设置余额
            if ("currentMoney".equals(key)) {
                // Other keys are ignored. A value that Long.valueOf cannot parse, including null,
                // is only logged; on success the cached money is set before the app message goes
                // out.
                try {
                    SettingCache.getInstance().setMoney(Long.valueOf(val));
                    MessageBus.getInstance().dispatch(new AppMessage(10091, 0L, 0, null, null, null));
                } catch (Exception e) {
                    Logger.i(TAG, "js return value error:" + val);
                }


            }
        }

        @JavascriptInterface
        public void setH5Height(float height) {
            // The float is boxed into msg.obj and read back as a Float when message 2 is handled.
            handler.obtainMessage(2, height).sendToTarget();

        }

    }


    private static class GameHandler extends Handler {

        /**
         * Weak so pending messages do not keep a dismissed layout alive.
         */
        private final WeakReference<RoomH5GameLayout> layoutRef;

        public GameHandler(RoomH5GameLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            float height;
            switch (msg.what) {
                //关闭页面
                case 1:
                    // Clearing, hiding and notifying happen together on the handler's thread; if
                    // the layout has been collected, the message is dropped.
                    if (layoutRef.get() != null) {
                        layoutRef.get().clearPage();
                        layoutRef.get().setVisibility(View.GONE);
                        layoutRef.get().notifyShowContent();
                    }
                    break;
                //调整webview高度
                case 2:
                    height = (Float) msg.obj;
                    if (layoutRef.get().reLayoutListener != null)
                        layoutRef.get().reLayoutListener.onHeightChanged(height);

                    break;
            }
        }
    }

    private class GameWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link followed in the page loads in this same WebView, and shownUrl is updated
            // first so getNativeInfo judges the new page.
            shownUrl = url;
            setRechargePage(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Also covers loads that never pass through shouldOverrideUrlLoading, such as the URL
            // given to loadUrl.
            shownUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            Logger.i(TAG, "onReceivedSslError...");
            // Cancelling stops the load on any certificate error instead of proceeding.
            handler.cancel();
        }
    }

    private class GameChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);

    }

    public interface ReLayoutListener {
        /**
         * Receives the raw float the page passed to setH5Height; no unit conversion happens here.
         */
        void onHeightChanged(float height);
    }

    public interface GoldTaskListener {
        void onShowGoldTask();
    }

}
