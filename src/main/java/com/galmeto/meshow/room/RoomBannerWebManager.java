/*
 * Runs a room's banner carousel and a web panel that slides up over it. loadBanners fetches
 * banners for a room and family and puts the user's own banner first. showBanners builds one image
 * view per banner that has an image, and setupPager gives these to a looping pager with an
 * indicator. Tapping a type 0 banner slides the web view up or down, type 1 opens its link in a
 * web screen, and type 2 passes its link to the listener. Moving to a page loads that banner's web
 * page, and a finished page flagged autoShow can open the panel on its own. Clicks, page
 * callbacks, animations and auto-scroll all share the collapsed, animating and paused flags;
 * release tears the web view down and unregisters from UserBannerHelper.
 */
package com.galmeto.meshow.room;

import com.galmeto.meshow.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.share.ShareHelper;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ValueCallback;
import com.galmeto.kkcommon.widget.CustomIndicator;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.room.sns.httpparser.RoomBannerResponse;
import com.galmeto.meshow.room.sns.request.RoomBannerRequest;
import com.galmeto.meshow.room.struct.RoomBanner;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with UserBannerHelper as a ValueCallback so that onResult can rebuild the carousel
 * when the user's visibility changes.
 */
public class RoomBannerWebManager implements ValueCallback<Boolean> {

    private static final String TAG = "RoomBannerWebManager";

    private Context context;
    private RelativeLayout iconContainer;
    private RelativeLayout webContainer;
    private WebView webView;

    private ArrayList<RoomBanner> bannerList;
    /**
     * True while the web panel is hidden. It becomes false only when the expand animation ends,
     * and hideBanner sets it back to true.
     */
    private boolean collapsed = true;
    /**
     * Set for the length of an expand or collapse animation. While set, clicks and auto-expand do
     * nothing, so two animations on the web view cannot overlap.
     */
    private boolean animating = false;
    /**
     * Says whether the banner last passed to loadBannerUrl has a web page. The type 0 click toggle
     * and auto-expand both require it.
     */
    private boolean hasWebUrl = false;
    /**
     * Slide distance of the web view. It equals the 199dp height set in initWebView, so
     * translating by it moves the view down by its full height.
     */
    private float bannerHeight;
    private BannerListener listener;
    private float bounceOffset;
    /**
     * Set by setPauseState; while true, startAutoScroll returns at once.
     */
    private boolean paused = false;
    /**
     * Starts from the saved UserManager value. Each finished expand sets it to true and each
     * hideBanner sets it to false, and both save it.
     */
    private boolean autoShowEnabled = true;
    private boolean showOnPageFinish = true;
    /**
     * Index into bannerList and, because both are filled in the same loop, into views as well.
     */
    private int currentIndex = 0;

    private View rootView;
    private int bannerCount;
    private List<View> views;
    private BannerPagerAdapter adapter;
    private CustomIndicator indicator;
    private CustomViewPager viewPager;

    /**
     * Gates the type 1 click and the bridge calls that open other screens.
     */
    private boolean jumpEnabled = true;

    /**
     * Kept from the last loadBanners call so getRoomInfo can report them; both are 0 until then.
     */
    private long roomId, familyId;

    public RoomBannerWebManager(Context context, View v) {
        this.context = context;
        this.rootView = v;

        // Both sizes are converted from dp once. With bounceOffset of 9dp, the bounce in
        // expandBanner peaks at 9dp, then 4.5dp, then 3dp.
        bannerHeight = AppUtils.dpToPxWithContext(context, 199.0F);
        bounceOffset = AppUtils.dpToPxWithContext(context, 9.0F);
        // The same helper is passed to every sharePage call from web pages.
        shareHelper = new ShareHelper(v);
        autoShowEnabled = UserManager.getInstance().isBannerAutoShow();
        initWebView();

        // Paired with removeListener in release; without that call, this manager would keep
        // getting visibility callbacks.
        UserBannerHelper.addListener(this);
    }

    /**
     * Builds the web view in code and puts it in the web container. It then looks up the icon
     * container, pager and indicator, so it must run before any other method uses them. It starts
     * hidden and on a software layer; the page can switch to hardware through openHardware.
     */
    public void initWebView() {
        webContainer = (RelativeLayout) rootView.findViewById(R.id.web_rl);
        webView = new WebView(ActivityStack.getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundResource(R.color.transparent);

        // Clears the container first so that calling this again does not stack a second web view.
        webContainer.removeAllViews();
        webContainer.addView(webView);

        // After addView the container has given the web view RelativeLayout params, which are
        // resized here to 79 by 199 dp and pinned to the bottom.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        lp.width = AppUtils.dpToPx(79.0F);
        lp.height = AppUtils.dpToPx(199.0F);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webView.setLayoutParams(lp);
        webView.setBackgroundColor(Color.TRANSPARENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // From Android N on, the page keeps a fixed 100 percent scale with no wide viewport. Older
        // versions use the wide viewport together with overview mode.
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

        webView.setWebViewClient(new BannerWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        // Pages reach BannerInterface under the name bannerAPIJava. Its methods run on a
        // background thread that WebView owns, not on the main thread.
        webView.addJavascriptInterface(new BannerInterface(), "bannerAPIJava");

        // Appends a marker and the app's versionName to the default user agent. If the package
        // lookup fails, the agent is left unchanged.
        try {
            String ua = webView.getSettings().getUserAgentString();
            ua += "KKTV Native/";
            String appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            ua += appVersionName;
            webView.getSettings().setUserAgentString(ua);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        iconContainer = (RelativeLayout) rootView.findViewById(R.id.icon_rl);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.view_flipper);
        indicator = (CustomIndicator) rootView.findViewById(R.id.indicator);

        webView.setVisibility(View.GONE);
        webContainer.setVisibility(View.GONE);
        iconContainer.setVerticalGravity(View.GONE);
    }

    public void setJumpEnabled(boolean enabled) {
        this.jumpEnabled = enabled;
    }

    /**
     * Needs more than one view, and is ignored while paused. It turns on both automatic paging and
     * manual swiping.
     */
    public void startAutoScroll() {
        if (paused) {
            return;
        }
        if (viewPager != null && views != null && views.size() > 1) {
            viewPager.startScroll();
            viewPager.setPageEnabled(true);
        }
    }

    /**
     * Also turns off manual swiping, so the carousel stays on its page while the panel is open or
     * paused.
     */
    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopScroll();
            viewPager.setPageEnabled(false);
        }
    }

    public void setOnBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the URL to any app that handles an ACTION_VIEW video intent. The MIME subtype comes
     * from the lower-cased extension, so "a.MP4" gives "video/mp4". Any other extension leaves
     * just "video/". If no activity can be started, a play-failed toast is shown instead.
     */
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String extensionSuffix = "";
        if (videoUrl.toLowerCase(Locale.getDefault()).endsWith(".mp4")) {
            extensionSuffix = "mp4";
        } else if (videoUrl.toLowerCase(Locale.getDefault()).endsWith(".3gp")) {
            extensionSuffix = "3gp";
        } else if (videoUrl.toLowerCase(Locale.getDefault()).endsWith(".mov")) {
            extensionSuffix = "mov";
        } else if (videoUrl.toLowerCase(Locale.getDefault()).endsWith(".wmv")) {
            extensionSuffix = "wmv";
        } else if (videoUrl.toLowerCase(Locale.getDefault()).endsWith(".m3u8")) {
            extensionSuffix = "m3u8";
        }
        intent.setDataAndType(Uri.parse(videoUrl), "video/" + extensionSuffix);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToastById(context, R.string.kk_room_audio_play_failed);
        }
    }

    /**
     * Does nothing if the index is out of range or the list is empty or null, and hasWebUrl then
     * keeps its old value. A banner with a web page sets hasWebUrl, but only type 0 banners load
     * the page into the web view.
     */
    private void loadBannerUrl(int currentIndex) {
        if (bannerList != null && bannerList.size() > 0 && currentIndex >= 0 && currentIndex < bannerList.size()) {
            final RoomBanner banner = bannerList.get(currentIndex);
            if (banner == null) {
                return;
            }

            /* The banner has no web page */
            if (TextUtils.isEmpty(banner.webUrl)) {
                hasWebUrl = false;
                return;
            }
            hasWebUrl = true;
            if (webView != null && !TextUtils.isEmpty(banner.webUrl) && banner.type == 0) {
                webView.loadUrl("");
                webView.loadUrl(banner.webUrl);
            }
        }
    }

    /**
     * Takes the count from views, not bannerList; the two match because showBanners fills them
     * together. The adapter is reused across rebuilds, and the page listener is set again on each
     * call.
     */
    private void setupPager() {
        if (views != null && views.size() > 0) {
            bannerCount = views.size();

            if (adapter == null) {
                adapter = new BannerPagerAdapter();
            }
            adapter.setCount(bannerCount);
            adapter.setViews(views);

            if (indicator != null) {
                indicator.setCount(bannerCount);
            }
            if (viewPager != null) {
                viewPager.setDuration(5000L);
                viewPager.setAdapter(adapter);
                viewPager.setTag(indicator);
                viewPager.setCustomPageChangeListener(new CustomViewPager.CustomPageChangeListener() {
                    @Override
                    public void onPageChanged(CustomViewPager vp, int arg0) {
                        if (vp.getTag() == null || ((CustomIndicator) vp.getTag()).getCount() == 0) {
                            return;
                        }
                        // Turns the virtual pager position into a real index using the indicator's
                        // count. With 3 banners, position 301 maps to 301 % 3 = 1.
                        currentIndex = (arg0 % ((CustomIndicator) vp.getTag()).getCount());
                        ((CustomIndicator) vp.getTag()).setCurrentPosition(currentIndex);
                        loadBannerUrl(currentIndex);
                    }

                });
                // Starts deep inside the adapter's virtual range so the user can swipe backwards
                // as well. With 3 banners the start is item 300, and 300 % 3 = 0, which is the
                // first banner.
                viewPager.setCurrentItem(bannerCount * 100);
                viewPager.setViewCount(bannerCount);
                if (bannerCount > 1) {
                    indicator.setVisibility(View.VISIBLE);
                    startAutoScroll();
                } else {
                    indicator.setVisibility(View.GONE);
                    // A single banner never pages, so its web page is loaded here directly.
                    loadBannerUrl(0);
                }
            }

            if (iconContainer != null) {
                iconContainer.setVisibility(View.VISIBLE);
            }

            // Shows the root view again if show was called before the banners arrived and hide has
            // not been called since.
            if (bannerVisible) {
                show();
            }
        }
    }

    /**
     * Submits the request without waiting. The callback then builds the carousel, but only when
     * the result code is 0; any other result leaves the current banners as they are.
     */
    public void loadBanners(long roomId, long familyId) {
        this.roomId = roomId;
        this.familyId = familyId;

        TaskManager.getInstance().submitTask(new RoomBannerRequest(context, roomId, familyId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleResponse((RoomBannerResponse) response);
            }

            public void handleResponse(RoomBannerResponse response) {
                if (response.getResultCode() == 0L) {
                    ArrayList<RoomBanner> list = response.banners;
                    // Copied before the user banner is inserted, so defaultBannerList holds only
                    // server banners. onResult relies on this when it adds or removes the user
                    // banner.
                    defaultBannerList = new ArrayList<>(response.banners);

                    RoomBanner banner = UserBannerHelper.getUserBanner();
                    if (banner != null) {
                        // The user banner goes at position 0, so it becomes the first page.
                        list.add(0, banner);
                    }

                    showBanners(list);
                }
            }
        }));
    }

    /**
     * Ignores a null or empty list and keeps the current carousel. Otherwise it rebuilds views and
     * bannerList in place, reusing the same list objects.
     */
    protected void showBanners(List<RoomBanner> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (views == null) {
            views = new ArrayList();
        } else {
            views.clear();
        }

        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }

        // A banner with no image URL is dropped from both lists, which keeps indexes aligned. With
        // 4 banners where the second has no image, there are 3 views, and index 1 is the third
        // banner.
        for (int i = 0; i < list.size(); i++) {
            final RoomBanner banner = list.get(i);

            ImageView iconIv = new ImageView(context);
            iconIv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iconIv.setScaleType(ImageView.ScaleType.FIT_XY);
            iconIv.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            iconIv.setContentDescription(AppUtils.getStringRes(R.string.kk_des_activity));
            String pictureUrl = banner.imageUrl;
            if (!TextUtils.isEmpty(pictureUrl)) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(pictureUrl).into(iconIv);

                // The banner is stored as the view's tag so clickListener can read it back on tap.
                iconIv.setTag(banner);
                iconIv.setOnClickListener(clickListener);
                bannerList.add(banner);
                views.add(iconIv);
            }
        }

        setupPager();
    }

    /**
     * Every tap is reported as an event before the banner type is checked. A type 0 banner toggles
     * the panel only when hasWebUrl is set for the current page and no animation is running. Types
     * 1 and 2 do nothing when linkUrl is empty.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final RoomBanner roomBanner = (RoomBanner) v.getTag();

            if (roomBanner == null) {
                return;
            }

            EventReporter.report(context, "300", "30018");
            if (roomBanner.type == 0) {
                if (hasWebUrl && !animating) {
                    if (collapsed) {
                        expandBanner();
                    } else {
                        collapseBanner();
                    }
                }
            } else if (roomBanner.type == 1) {
                if (jumpEnabled) {
                    if (!TextUtils.isEmpty(roomBanner.linkUrl)) {
                        new WebviewLauncher().setContext(context).setUrl(roomBanner.linkUrl).setTitle(context.getString(R.string.activity_notify))
                                .setShareContent(roomBanner.shareContent).start();
                    }
                }
            } else if (roomBanner.type == 2 && !TextUtils.isEmpty(roomBanner.linkUrl) && listener != null) {
                listener.onBannerClick(roomBanner.linkUrl);
            }
        }
    };

    /**
     * Passes progress straight through to the default behaviour.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class BannerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            shownUrl = url;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            shownUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Opens the panel when a page finishes loading, for the current banner only. It requires a
         * type 0 banner with autoShow set to 1, the panel collapsed and idle, and autoShowEnabled
         * set.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Skips blank pages so they cannot trigger auto-expand.
            if ("about:blank".equals(url)) {
                return;
            }

            if (hasWebUrl && bannerList != null && bannerList.size() > 0 && currentIndex >= 0 && currentIndex < bannerList.size()
                    && bannerList.get(currentIndex) != null && showOnPageFinish && bannerList.get(currentIndex).autoShow == 1) {
                if (!animating && collapsed && bannerList.get(currentIndex).type == 0 && autoShowEnabled) {
                    // autoShow is cleared before expanding, so a banner opens the panel by itself
                    // at most once even if its page loads again.
                    bannerList.get(currentIndex).autoShow = 0;
                    expandBanner();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            Logger.log(TAG, "onReceivedSslError...");

            // Cancelling aborts the load of any page with a certificate error.
            handler.cancel();
        }
    }

    /**
     * JavaScript bridge exposed to banner pages. Any call that opens another screen checks
     * jumpEnabled, and the ones that expose account data also check isLoginAllowed.
     */
    private class BannerInterface {

        @JavascriptInterface
        public String getUserInfo() {
            // Guests, and pages whose URL isLoginAllowed rejects, get an empty string instead of
            // JSON.
            if (UserManager.getInstance().isGuest() || !isLoginAllowed()) {
                return "";
            }

            userInfo = new JSONObject();
            try {
                // The check reads SettingCache, but the value written comes from UserManager.
                if (SettingCache.getInstance().getUserId() > 0L) {
                    userInfo.put("userId", UserManager.getInstance().getUserId());
                }
                // Because && binds tighter than ||, the token is sent whenever offline mode is on.
                // Otherwise it needs a non-empty token and an allowed page.
                if (AppFlags.offlineMode || !TextUtils.isEmpty(SettingCache.getInstance().getToken()) && isLoginAllowed()) {
                    userInfo.put("token", SettingCache.getInstance().getToken());
                }
                // Numbers and flags are sent as strings. Empty avatar, nickname and phone fields
                // are left out rather than sent empty.
                userInfo.put("sex", String.valueOf(SettingCache.getInstance().getSex()));
                if (!TextUtils.isEmpty(SettingCache.getInstance().getAvatarUrl())) {
                    userInfo.put("avatarUrl", SettingCache.getInstance().getAvatarUrl());
                }
                userInfo.put("currentMoney", String.valueOf(SettingCache.getInstance().getMoney()));
                if (!TextUtils.isEmpty(SettingCache.getInstance().getNickName())) {
                    userInfo.put("nickName", SettingCache.getInstance().getNickName());
                }
                if (!TextUtils.isEmpty(SettingCache.getInstance().getPhoneNumber())) {
                    userInfo.put("phoneNumber", SettingCache.getInstance().getPhoneNumber());
                }
                userInfo.put("richLv", String.valueOf(SettingCache.getInstance().getRichLevel()));
                userInfo.put("vipType", String.valueOf(SettingCache.getInstance().getVipType()));
                userInfo.put("isActor", String.valueOf(SettingCache.getInstance().getActorTag()));
                userInfo.put("appId", String.valueOf(AppFlags.appId));
                userInfo.put("isStealth", String.valueOf(UserManager.getInstance().isStealth()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put throws, the fields added before it are still returned.
            return userInfo.toString();
        }

        @JavascriptInterface
        public String getRoomInfo() {
            // The ids go in as JSON numbers, unlike the string values in getUserInfo.
            roomInfo = new JSONObject();
            try {
                roomInfo.put("roomId", roomId);
                roomInfo.put("familyId", familyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return roomInfo.toString();
        }

        @JavascriptInterface
        public void goToActivityWeb(String title, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (jumpEnabled) { // 是否 可以跳转
                    // An empty title falls back to the default activity title. The raw title, even
                    // when empty, is also used as the share content.
                    new WebviewLauncher().setContext(context).setUrl(url).setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.activity_notify) : title)
                            .setShareContent(title).start();
                }
            }
        }

        @JavascriptInterface
        @SuppressLint("DefaultLocale")
        public void startVideo(String videoUrl) {
            // A null URL is ignored here before it reaches playVideo.
            if (videoUrl == null) {
                return;
            }

            playVideo(videoUrl);
        }

        @JavascriptInterface
        public void openHardware() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (null != webView) {
                    webView.post(new Runnable() { // the bridge runs off the main thread, which alone may change the web view
                        @Override
                        public void run() {
                            if (null != webView) {
                                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void startCustomActivity(String activityName, String keys[], String values[]) {
            // Only opens activities that ActionWebview.isAppActivity accepts, and only from an
            // allowed page while jumping is enabled.
            if (!jumpEnabled || !isLoginAllowed() || !ActionWebview.isAppActivity(context, activityName)) {
                return;
            }
            Intent intent = null;
            Class activityClazz;
            try {
                activityClazz = Class.forName(activityName);
                intent = new Intent(context, activityClazz);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Keys and values are paired by position, and keys with no matching value are ignored.
            // Empty pairs are skipped. A numeric value goes in as a Long extra and anything else
            // as a String, so keys ["id","name"] with values ["12","ab"] give id=12L and
            // name="ab".
            if (keys != null && keys.length > 0 && values != null) {
                for (int i = 0; i < keys.length; i++) {
                    if (i < values.length) {
                        if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i])) {
                            try {
                                intent.putExtra(keys[i], Long.valueOf(values[i]));
                            } catch (Exception exception) {
                                intent.putExtra(keys[i], values[i]);
                            }
                        }
                    }
                }
            }
            context.startActivity(intent);

        }

        /**
         * 显示分享界面
         */
        @JavascriptInterface
        public void sharePage(String title, String url, String content, String imagePath) {

            // An empty URL stops the share before anything is shown.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            RoomExitHelper.trackEvent(context, shareHelper, title, url, content, imagePath);
        }

        /**
         * 购买
         */
        @JavascriptInterface
        public void onTicketPurchased(int tickets) {
            // Stores the page's value as the cached money balance, with negatives clamped to 0, so
            // -5 becomes 0.
            SettingCache.getInstance().setMoney(Math.max(tickets, 0));

        }

        /**
         * 邀请好友
         */
        @JavascriptInterface
        public void inviteFriendRegister(String code) {
            // Copies the invite code to the clipboard.
            AppUtils.copyToClipboard(code);
        }

        @JavascriptInterface
        public void showNativeToast(String tip) {
            // Shows the page's text as a long native toast.
            AppUtils.showLongToast(context, tip);
        }
    }

    /**
     * Makes a small set of views look endless: getCount reports Integer.MAX_VALUE for two or more
     * views. Each position maps to a real view by modulo, and the same view objects are reused on
     * every pass.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<View> views;
        private int count;

        public void setCount(int count) {
            this.count = count;
        }

        public void setViews(List<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no views set, no page is created.
            if (count == 0) {
                return null;
            }

            int realPosition = 0;
            if (count > 0) {
                realPosition = position % count;
            }

            if (views == null) {
                return null;
            }

            try {
                // A view can have only one parent, so it is removed before being added again. With
                // 3 views, positions 300 and 303 both use view 0.
                container.removeView(views.get(realPosition));
                container.addView((ImageView) views.get(realPosition), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return views.get(realPosition);
        }

        @Override
        public int getCount() {
            // A single banner reports a count of 1, so there is nothing to swipe to.
            if (count == 1) {
                return 1;
            }
            return Integer.MAX_VALUE;
        }

        /**
         * Left empty, so views stay in the pager until instantiateItem moves them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object arg2) {
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its view.
            return arg0 == arg1;
        }
    }

    /**
     * Clears the carousel and the web panel and resets the panel flags. defaultBannerList, roomId,
     * familyId, bannerVisible and autoShowEnabled are kept, so a later showBanners or onResult can
     * rebuild from them.
     */
    public void reset() {
        if (iconContainer != null) {
            iconContainer.setVisibility(View.GONE);
        }

        if (views != null) {
            views.clear();
            views = null;
        }

        if (viewPager != null) {
            viewPager.setAdapter(null);
        }

        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.loadUrl("");// stop loading the page
        }

        if (webContainer != null) {
            webContainer.setVisibility(View.GONE);
        }

        bannerList = null;
        hasWebUrl = false;
        collapsed = true;
        animating = false;
        currentIndex = 0;

        stopAutoScroll();
    }

    /**
     * Saves the current auto-open choice so the next constructor reads it back from UserManager.
     */
    public void saveAutoPlay() {
        UserManager.getInstance().setBannerAutoShow(autoShowEnabled);
    }

    /**
     * Shows the web view and slides it up from bannerHeight to 0 over 300 ms. A 600 ms bounce
     * follows, moving through -9, 0, 4.5, 0, -3 and 0 dp. collapsed and animating change only when
     * the whole set ends. Auto-scroll stops right away so the carousel cannot page under the open
     * panel.
     */
    private void expandBanner() {
        animating = true;
        if (null != webView) {
            webView.setVisibility(View.VISIBLE);
        }

        if (null != webContainer) {
            webContainer.setVisibility(View.VISIBLE);
        }

        ObjectAnimator expandAnimation = ObjectAnimator.ofFloat(webView, "translationY", bannerHeight, 0);
        expandAnimation.setDuration(300);
        ObjectAnimator shakeObjectAnimator = ObjectAnimator.ofFloat(webView, "translationY", -bounceOffset, 0, bounceOffset / 2, 0, -bounceOffset / 3, 0);
        shakeObjectAnimator.setDuration(600);
        AnimatorSet set = new AnimatorSet();
        set.play(expandAnimation).before(shakeObjectAnimator);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                autoShowEnabled = true;
                saveAutoPlay();
                collapsed = false;
                animating = false;
            }
        });

        stopAutoScroll();
    }

    /**
     * Slides the web view down by bannerHeight over 300 ms, then calls hideBanner, which hides it
     * and resets the flags.
     */
    public void collapseBanner() {
        animating = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "translationY", 0, bannerHeight);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                hideBanner();
            }
        });
    }

    /**
     * Can also be called directly to close the panel without animation. Because it sets
     * autoShowEnabled to false and saves it, pages no longer open the panel on their own until the
     * user opens it once more.
     */
    public void hideBanner() {
        collapsed = true;
        animating = false;
        autoShowEnabled = false;
        saveAutoPlay();
        if (null != webView) {
            webView.setVisibility(View.GONE);
        }

        if (null != webContainer) {
            webContainer.setVisibility(View.GONE);
        }

        // Restarts paging, unless the carousel is paused or has fewer than two views.
        startAutoScroll();
    }

    /**
     * 0 pauses and stops paging; any other value resumes it.
     */
    public void setPauseState(int playState) {
        if (playState == 0) {
            paused = true;
            stopAutoScroll();
        } else {
            paused = false;
            startAutoScroll();
        }
    }

    /**
     * Call once when the room is done. The web view is removed from its parent, its cache cleared,
     * it is destroyed, and the field is set to null; the listener and the UserBannerHelper
     * registration are dropped as well.
     */
    public void release() {
        bannerList = null;
        stopAutoScroll();

        synchronized (RoomBannerWebManager.class) {
            if (null != webView) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
                webView.clearCache(true);
                destroyWebView(webView);
                webView = null;
            }
        }

        listener = null;

        UserBannerHelper.removeListener(this);
    }

    /**
     * Stops loading and clears the view's data before destroy. Any exception is printed and
     * swallowed, so release always continues.
     */
    private void destroyWebView(WebView wv) {
        try {
            wv.stopLoading();
            wv.clearFormData();
            wv.clearAnimation();
            wv.clearDisappearingChildren();
            wv.clearView();
            wv.clearHistory();
            wv.destroyDrawingCache();
            wv.freeMemory();
            wv.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(Boolean visibility) {
        // Does nothing until banners have loaded or when there is no user banner. Both contains
        // checks depend on how RoomBanner defines equals.
        RoomBanner roomBanner = UserBannerHelper.getCurrentUserBanner();
        if (roomBanner != null && bannerList != null) {
            if (visibility) { // 用户为显身时，如果当前轮播图中不包含个人信息则刷新轮播图，否则不刷新
                if (!bannerList.contains(roomBanner)) {
                    List<RoomBanner> list = new ArrayList<RoomBanner>();
                    list.add(roomBanner);
                    if (defaultBannerList != null) {
                        list.addAll(defaultBannerList);
                    }
                    showBanners(list);
                }
            } else { // 用户为隐身时，如果当前轮播图中包含个人信息则刷新轮播图
                if (bannerList.contains(roomBanner)) {
                    showBanners(defaultBannerList);
                }
            }
        }
    }

    /**
     * Depends on shownUrl, which stays null until the first page starts loading.
     */
    private boolean isLoginAllowed() {
        return ActionWebview.isKKUrl(shownUrl);
    }

    /**
     * Also clears bannerVisible, so a later setupPager does not make the root view visible again.
     */
    public void hide() {
        bannerVisible = false;
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Set only by show and hide, and false until show is called. setupPager reads it to decide
     * whether to reveal the root view.
     */
    private boolean bannerVisible;
    private String shownUrl; // the page the web view shows, for the bridge's isLoginAllowed
    /**
     * The JSON last built by getUserInfo and getRoomInfo.
     */
    private JSONObject userInfo, roomInfo;
    /**
     * The last server banner list, without the user banner. onResult rebuilds the carousel from
     * it.
     */
    private ArrayList<RoomBanner> defaultBannerList;
    private ShareHelper shareHelper;

    /**
     * Records bannerVisible even while the root view is already visible, so later rebuilds keep it
     * shown.
     */
    public void show() {
        bannerVisible = true;
        if (rootView != null && rootView.getVisibility() == View.GONE) {
            rootView.setVisibility(View.VISIBLE);
        }
    }
}
