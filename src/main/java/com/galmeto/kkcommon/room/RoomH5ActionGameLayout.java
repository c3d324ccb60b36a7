/*
 * Hosts an H5 game in a WebView it creates itself: loadGame builds and configures the view,
 * registers JsBridge under the name gameAPIJava and loads the game URL. The page calls back
 * through the bridge to open app screens or payment, send gifts or show rewards; sendGift and
 * showRewardPop post their work to MainHandler, made on the thread that built the layout.
 * WebClient records each page URL in shownUrl, which gates startCustomActivity. The host drives
 * onShow, onHide and onDismiss through LifecycleListener; onDismiss destroys the WebView and
 * clears the URL and handler, after which loadGame must be called again.
 */
package com.galmeto.kkcommon.room;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.popup.RoomPopup;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.ActionWebview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于H5游戏
 */
public class RoomH5ActionGameLayout extends RelativeLayout implements LifecycleListener {
    private static final String LOG_TAG = "RoomH5ActionGameLayout";
    private Context context;

    private WebView webView;

    private View rootView;

    private String url;//加载url
    private String shownUrl; // the page the web view shows: only the app's own pages start activities
    private Long gameId;

    private GameListener gameListener;
    private ReLayoutListener reLayoutListener;
    private LayoutVisibilityListener layoutVisibilityListener;
    private ShowContentListener showContentListener;

    private static final int WHAT_CLOSE_GAME = 1;//关闭游戏
    private static final int WHAT_SET_PROGRESS = 2;//设置进度
    private List<Long> taskIds = new ArrayList<Long>();
    private long gameIdValue;
    private Handler handler = new MainHandler(this);

    private static class MainHandler extends Handler {
        /**
         * The reference is static, so every MainHandler shares it and it points at the layout
         * whose handler was built last.
         */
        private static WeakReference<RoomH5ActionGameLayout> layoutRef;

        public MainHandler(RoomH5ActionGameLayout layout) {
            layoutRef = new WeakReference<RoomH5ActionGameLayout>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CLOSE_GAME:
                    // Closing hides the layout and then tells the ShowContentListener.
                    layoutRef.get().setVisibility(View.GONE);
                    layoutRef.get().notifyContentShown();
                    break;
                case WHAT_SET_PROGRESS:
                    // The message object must be a Float progress value.
                    float val = (Float) msg.obj;
                    if (layoutRef.get().reLayoutListener != null) {
                        layoutRef.get().reLayoutListener.onProgress(val);
                    }
                    break;
            }
        }
    }


    public RoomH5ActionGameLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RoomH5ActionGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RoomH5ActionGameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setRootView(View decor) {
        this.rootView = decor;
    }

    public void setGameId(long gameId) {
        this.gameIdValue = gameId;
    }

    public void setListener(GameListener listener) {
        this.gameListener = listener;
    }

    public void setOnReLayoutListener(ReLayoutListener listener) {
        this.reLayoutListener = listener;
    }

    public void setLayoutVisibilityListener(LayoutVisibilityListener listener) {
        this.layoutVisibilityListener = listener;
    }

    public void setShowContentListener(ShowContentListener listener) {
        this.showContentListener = listener;
    }


    /**
     * 加载游戏
     */
    public void loadGame(String gameUrl, Long gameId) {
        // A null or empty URL leaves any current game untouched.
        if (TextUtils.isEmpty(gameUrl)) {
            return;
        }

        this.gameId = gameId;
        initWebView(gameUrl);
    }


    /**
     * 初始化webview
     */
    private void initWebView(String gameUrl) {
        // Each load makes a new WebView from ActivityStack.getContext(); removeAllViews below
        // drops the previous one from the layout.
        webView = new WebView(ActivityStack.getContext());
        webView.setVisibility(View.VISIBLE);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // onDismiss nulls the handler, so a load after a dismiss recreates it here.
        if (handler == null) {
            handler = new MainHandler(this);
        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back key events are consumed so the WebView does not act on them.
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        try {
            // Appends "KKTV Native/" and the app's versionName directly to the default user agent;
            // if the package lookup fails the default stays.
            String useragent = webView.getSettings().getUserAgentString() +
                    "KKTV Native/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Logger.i(LOG_TAG, "set useragent = " + useragent);
            webView.getSettings().setUserAgentString(useragent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        removeAllViews();
        addView(webView);

        // url must be set before configureWebView, which loads it.
        url = gameUrl;
        configureWebView();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every visibility change, including those this class makes, reaches the listener.
        if (layoutVisibilityListener != null) {
            layoutVisibilityListener.onVisibilityChanged(visibility);
        }
    }

    /**
     * 配置webview
     */
    private void configureWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundResource(R.color.transparent);
        // A transparent background lets what lies behind the layout show through the page's empty
        // areas.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());
        // Page scripts reach the JsBridge methods as gameAPIJava; only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new JsBridge(), "gameAPIJava");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop, so older versions keep their default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl("");
        webView.loadUrl(url);
        // Showing the layout also notifies the visibility listener.
        setVisibility(VISIBLE);
    }

    private void notifyContentShown() {
        if (showContentListener != null) {
            showContentListener.onContentShown();
        }
    }


    /**
     * ChromeClient
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * WebClient
     */
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The new URL is recorded and then loaded in this same WebView; returning true keeps
            // the navigation inside it.
            shownUrl = url;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Also recorded here for loads that do not pass through shouldOverrideUrlLoading, such
            // as the first loadUrl.
            shownUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Logger.i(LOG_TAG, "onReceivedSslError...");
            sslErrorHandler.cancel();
        }
    }


    /**
     * 游戏js桥接
     */
    private class JsBridge {
        /**
         * 游戏中加载指定Activity页面方法
         *
         * @param className 加载页面类
         * @param extraKeys 传递参数key
         * @param extraVals 传递参数value
         */
        @JavascriptInterface
        public void startCustomActivity(String className, String[] extraKeys, String[] extraVals) {
            // Both checks must pass: the shown page must be an app URL and the class an activity
            // of the app, as ActionWebview decides.
            if (!ActionWebview.isKKUrl(shownUrl) || !ActionWebview.isAppActivity(context, className)) {
                return;
            }
            Intent intent = null;
            try {
                // An unknown class name ends the call without starting anything.
                intent = new Intent(context, Class.forName(className));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Keys and values pair up by index; keys past the end of extraVals, and pairs with an
            // empty key or value, are skipped.
            if (extraKeys != null && extraKeys.length > 0 && extraVals != null) {
                for (int i = 0; i < extraKeys.length; i++) {
                    if (i < extraVals.length) {
                        if (!TextUtils.isEmpty(extraKeys[i]) && !TextUtils.isEmpty(extraVals[i])) {
                            String extraVal = extraVals[i];
                            try {
                                // A trailing i or l picks the type: "12i" gives Integer 12, "34l"
                                // gives Long 34 and "56" gives Long 56; anything that fails to
                                // parse, such as "abc" or "xi", is put in whole as a String.
                                if (extraVal.endsWith("i")) {
                                    intent.putExtra(extraKeys[i], Integer.valueOf(extraVal.substring(0, extraVal.length() - 1)));
                                } else if (extraVal.endsWith("l")) {
                                    intent.putExtra(extraKeys[i], Long.valueOf(extraVal.substring(0, extraVal.length() - 1)));
                                } else {
                                    intent.putExtra(extraKeys[i], Long.valueOf(extraVals[i]));
                                }
                            } catch (Exception e) {
                                intent.putExtra(extraKeys[i], extraVals[i]);
                            }
                        }
                    }
                }
            }

            // Bridge methods run on a WebView thread, not the main thread, and this one starts the
            // activity directly from it.
            context.startActivity(intent);
            // The next onShow reloads the game URL and clears this.
            pendingReload = true;
        }

        /**
         * 改变播放状态
         */
        @JavascriptInterface
        public void setPlayState(int playState) {
        }

        /**
         * 进入充值流程
         */
        @JavascriptInterface
        public void startPaymentPage() {
            AppUtils.openBuyDiamond(context);
        }

        /**
         * 通知显示金币任务
         */
        @JavascriptInterface
        public void showGoldTask() {
            // The listener is called on the bridge thread, not posted.
            if (gameListener != null) {
                gameListener.onGoldTask();
            }
        }

        /**
         * 游戏中选中的礼物, 送给主播
         */
        @JavascriptInterface
        public void sendGift(final int giftId, final int giftCount) {
            // Posted so the gift lookup and listener run on the handler's thread; an unknown gift
            // id does nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Gift gift = GiftManager.getInstance().getGiftById(giftId);
                    if (gameListener != null && gift != null) {
                        gameListener.onGiftClick(gift, giftCount);
                    }
                }
            });
        }

        /**
         * 游戏获奖弹窗
         *
         * @param content    弹窗内容
         * @param goldAmount 获取金币数量
         */
        @JavascriptInterface
        public void showRewardPop(final String title, final String content, final int goldAmount) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // rootView must have been set through setRootView, since the popup is centred
                    // on it.
                    RoomPopup roomPopup = new RoomPopup(context, gameListener);
                    roomPopup.setReward(title, content, goldAmount);
                    roomPopup.setTaskIds(taskIds);
                    roomPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });
        }
    }


    public interface ReLayoutListener {
        void onProgress(float progress);
    }

    public interface GameListener {
        void onGoldTask();

        /**
         * The second argument is the gift count from sendGift.
         */
        void onGiftClick(Gift gift, int giftXY);
    }

    /**
     * Set after the page opens an activity and cleared by the reload in onShow.
     */
    private boolean pendingReload;

    @Override
    public void onShow() {
        // Does nothing before loadGame or after onDismiss, when there is no WebView or URL.
        if (webView != null && !TextUtils.isEmpty(url)) {
            this.setVisibility(VISIBLE);

            if (pendingReload) {
                webView.loadUrl(url);
                pendingReload = false;
            }
        }
    }

    @Override
    public void onHide() {
        // isShown also requires every ancestor to be visible and the layout attached, so a layout
        // that is not on screen is not hidden again.
        if (webView != null && this.isShown()) {
            this.setVisibility(GONE);
            // Hiding is reported to the ShowContentListener, as the close message does.
            notifyContentShown();
        }
    }

    private void destroyWebView(WebView webView) {
        // Teardown ends with destroy(); any exception is printed so onDismiss can finish.
        try {
            webView.stopLoading();
            webView.clearFormData();
            webView.clearAnimation();
            webView.clearDisappearingChildren();
            webView.clearView();
            webView.clearHistory();
            webView.destroyDrawingCache();
            webView.freeMemory();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss() {
        if (webView != null) {
            try {
                // JavaScript is turned off and the view detached from the layout before it is
                // destroyed.
                webView.getSettings().setJavaScriptEnabled(false);
                removeView(webView);
                destroyWebView(webView);
                webView = null;
            } catch (Exception e) {

            }
        }

        removeAllViews();

        // With the URL cleared, onShow stays inert until the next loadGame.
        url = null;

        if (handler != null) {
            // Pending gift and reward tasks are dropped before the handler is released.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void getGameGiftData(){

    }

    public interface LayoutVisibilityListener {
        /**
         * Receives every value passed to setVisibility.
         */
        void onVisibilityChanged(int visibility);
    }


}
