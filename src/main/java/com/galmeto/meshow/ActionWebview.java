/*
 * Hosts a web page in a WebView, passing the signed-in user's data to it and sending some URLs on
 * to native screens instead. The start URL comes from an intent extra or from the launch Uri; room
 * and family URLs open native activities, and everything else loads in the WebView. Three bridge
 * objects let page script read and change the userinfo map (rebuilt from UserManager), show
 * dialogs and loading states, start activities and set share data. Navigation callbacks keep msUrl
 * current, and msUrl decides which pages get the token. Back presses step through web history
 * until the start page, and leaving sets a result code that finish() broadcasts when a room id was
 * passed in.
 */
package com.galmeto.meshow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.download.DownloadManager;
import com.galmeto.kkcommon.download.DownloadTask;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.task.request.EncryptAccountRequest;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.net.task.request.RoomInfoRequest;
import com.galmeto.kkcommon.share.SharePopper;
import com.galmeto.kkcommon.struct.EncryptAccount;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionWebview extends BaseActivity implements MessageBus.MessageListener {
    private static final String TAG = ActionWebview.class.getSimpleName();
    private WebView webView;
    private Intent mIntent;

    /**
     * The top bar shows load percentage; the centre spinner and mLoadingText show while the
     * WebView is hidden, and showWebView and hideWebView switch between the two states.
     */
    private ProgressBar mHTopProgressBar, mCenterProgressBar;
    private TextView mLoadingText;

    // 接收传入的参数和url
    public static final String WEB_URL = "ActionWebview.url";
    /**
     * Optional header text; initViews falls back to the activity_notify string when the extra is
     * missing or empty.
     */
    public static final String WEB_TITLE = "ActionWebview.title";
    /**
     * Defaults to true when absent; false hides the close text at the right of the header.
     */
    public static final String WEB_NEED_RIGHT_BUTTON = "ActionWebview.isShow";
    /**
     * 1024 * 1024 * 8 = 8,388,608 bytes; declared Long so it fits setAppCacheMaxSize's long
     * parameter.
     */
    public static final Long WEB_GAME_CACH_MAX_SIZE = 1024 * 1024 * 8L;
    /**
     * msUrl follows navigation: onPageStarted and shouldOverrideUrlLoading overwrite it, so
     * isKKUrlOrInternalChannel judges the latest page, not the first one.
     */
    private String msUrl;
    /**
     * Fixed copy of the start URL; isActivityBack compares the WebView's current URL against it,
     * and finish() compares it with the VIP shop URL.
     */
    private String msTempUrl;

    /**
     * Room page prefixes that checkUrl accepts; getRoomParams then reads the room id from the
     * roomid query parameter.
     */
    private static final String M_URL_ROOM_1 = "http://www.live1.example/m/?roomid=";//1的直播间
    private static final String M_URL_ROOM_5 = "http://www.live5.example/m/?roomid=";
    private static final int M_URL_ROOM_1_LENGTH = M_URL_ROOM_1.length();

    /**
     * Bare host prefixes that checkUrl also accepts, so any page on these hosts is a room
     * candidate; goChatRoom still needs a roomid above 0 before it leaves the web page.
     */
    private static final String WEB_URL_ROOM_1 = "http://www.live1.example/";//1的直播间
    private static final String WEB_URL_ROOM_5 = "http://www.live5.example/";
    private static final int WEB_URL_ROOM_1_LENGTH = WEB_URL_ROOM_1.length();

    /**
     * Family links must hold only the id after the prefix: "...?family=123" gives 123, while
     * "...?family=123&a=1" fails Integer.valueOf and gives 0, so the page loads normally.
     */
    private static final String WEB_URL_FAMILY_1 = "http://www.live1.example/m/?family=";//家族
    private static final String WEB_URL_FAMILY_2 = "http://www.live8.example/m/?family=";//家族
    private static final int WEB_URL_FAMILY_1_LENGTH = WEB_URL_FAMILY_1.length();
    private static final int WEB_URL_FAMILY_2_LENGTH = WEB_URL_FAMILY_2.length();

    /**
     * An exact match on this URL in onPageStarted opens the native payment choice instead.
     */
    private static final String WEB_URL_PAY = "http://www.live1.example/Pay/Index";//充值

    /**
     * Key names of the userinfo map and of the getProperty/setProperty bridge; resetUserInfo and
     * setProperty write the same strings as literals.
     */
    private static final String USERID = "userId";
    private static final String TOKEN = "token";
    private static final String SEX = "sex";
    private static final String AVATARURL = "avatarUrl";
    private static final String CURRENTMONEY = "currentMoney";
    private static final String CURRENTDIAMOND = "currentDiamond";
    private static final String CURRENTGOLD = "currentGold";
    private static final String NICKNAME = "nickName";
    private static final String PHONENUMBER = "phoneNumber";
    private static final String RICHLV = "richLv";
    private static final String VIPTYPE = "vipType";
    private static final String ISACTOR = "isActor";
    private static final String APPID = "appId";
    private static final String ROOM_MODE = "mode";

    //跳转回来的要重新加载
    private boolean mbFlag;
    /**
     * Set when a chat URL is handed to an external app; onResume then steps the WebView back one
     * page and clears the flag.
     */
    private boolean mbGotoQQ;
    /**
     * Shared by the main thread and the JS bridge threads; resetUserInfo, getJsonUserinfo and the
     * write in setProperty all synchronize on the activity.
     */
    private HashMap<String,String> userinfo = new HashMap<String,String>();
    /**
     * Set by onTicketPurchased and passed as the "roomConnect" extra when goChatRoom later opens a
     * room.
     */
    private boolean isBuyTicketState = false;
    /**
     * Monitor used only by ProgressChromeClient.onProgressChanged.
     */
    private Object lock = new Object();
    /**
     * Starts from the intent extra and becomes true for good once a finished URL contains the
     * configured h5Host; while true, the page title replaces the header text.
     */
    private boolean isShowH5Title = false;//是否显示h5 标题

    private static final String BACK_CONRIRM_STRING = "kk://back.bubble.true";
    private View rightBtn;
    /**
     * Set after a pay URL is handed to an external app; the next onResume reloads the page and
     * clears it.
     */
    private boolean isWeiXinBack;

    private TextView shareText;
    private boolean isShowBack;

    /**
     * Set by onBackPressed when the activity itself is leaving; finish() then returns before its
     * room broadcast.
     */
    private boolean isBackPressed = false;

    /**
     * Result of start webview
     */
    private int mRc = 0;
    private String title;
    /**
     * Set only by the close text; it makes isActivityBack true, so back leaves the activity
     * instead of walking web history.
     */
    private boolean finish = false;
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_ROOM_SOURCE = "roomSource";
    /**
     * Set by onNewIntent so that the next onPageFinished clears history once; the old page is then
     * not reachable with back.
     */
    private boolean bOnNewInent = false;

    private Handler mHandler = new Handler();

    /**
     * Set when the pay-success page is loaded; doUpdateVisitedHistory clears history once, so back
     * then leaves the page.
     */
    private boolean needClearHistory;

    /**
     * Token returned by MessageBus.register; onDestroy needs it to unregister, then nulls it so
     * this is done only once.
     */
    private String mCallBackKey;

    /**
     * Result of getRoomParams; getRoomParams sets roomSource and screenType to 1, and roomId stays
     * 0 unless the URL carries one.
     */
    class RoomParams {
        long roomId;
        int roomSource;
        int screenType;
    }

    private TextView titleTextView;

    /**
     * The layout must be set before prepareWeb because initViews looks up its views; getLayout
     * lets a subclass supply another layout with the same ids.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "InlinedApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        // Registered before anything loads so onMsg can receive bus messages at once; the key is
        // released in onDestroy.
        mCallBackKey = MessageBus.getInstance().register(this);
        mIntent = getIntent();
        prepareWeb();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIntent = intent;
        bOnNewInent = true;
        prepareWeb();
    }

    /**
     * Reads the URL and extras, may send the URL to a native page, configures the WebView and its
     * bridges, builds userinfo and loads the page; later lifecycle methods rely on the fields set
     * here.
     */
    private void prepareWeb(){
        // The extra wins; only when it is empty is the "url" query parameter of the intent data
        // used, and getQueryParameter returns it already decoded.
        msUrl = mIntent.getStringExtra(WEB_URL);
        if (TextUtils.isEmpty(msUrl)) {// 从Uri中读取url
            Uri uri = mIntent.getData();
            if (uri != null) {
                // Only when debugLogging is on is the raw launch Uri stored in ConfigDatabase
                // under "LaunchUri".
                if (ActivityStack.debugLogging) {
                    ConfigDatabase.getInstance().putValue("LaunchUri", uri.toString());
                }
                msUrl = uri.getQueryParameter("url");
            }
        }


        Logger.info(TAG,"url="+msUrl);
        // Safe to call before the empty check because setRechargePage returns at once when msUrl
        // is empty.
        setRechargePage();

        // Defaults to 1 when the extra is absent.
        roomSource = mIntent.getIntExtra(KEY_ROOM_SOURCE, 1);

        // With no URL, a failure dialog is shown and setup stops: the views are not bound, webView
        // stays null, and later code checks webView for null.
        if (TextUtils.isEmpty(msUrl)) {
            AppUtils.showMessageDialogRes(this, R.string.send_request_failed);
            return;
        }

        // Defaults to 0; finish() broadcasts the result only when this is above 0.
        mRoomId = mIntent.getLongExtra(KEY_ROOM_ID, 0);
        isShowBack = mIntent.getBooleanExtra(WEB_NEED_RIGHT_BUTTON, true);
        msTempUrl = msUrl;

        // Room or family URLs start their native activity here; the result only stops the page
        // load further down, because the views and WebView are still configured below.
        boolean handledByOtherPage = goOtherPage(msUrl);

        initViews();

        // From API 21 on, compatibility mode lets an https page load some http content.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setClickable(true);

        // Downloads do not stay in the WebView; FileDownloadListener passes the URL to another
        // app.
        webView.setDownloadListener(new FileDownloadListener());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        // newWebChrome is an overridable factory, so a subclass can swap in its own progress
        // client.
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(newWebChrome());
        // Page script reaches these objects as window.Application, window.gameAPIJava and
        // window.KKShihan; the constants GAME_SCRIPT_FLAG, JAVA_SCRIPT_FLAG and SHIHAN_SCRIPT_FLAG
        // hold the same names.
        webView.addJavascriptInterface(new JavaScriptInterface(), "Application");
        webView.addJavascriptInterface(new GameInterface(), "gameAPIJava");
        webView.addJavascriptInterface(new ShihanJsInterface(), "KKShihan");

        webView.getSettings().setDomStorageEnabled(true);// 启动DOM
        // Lets the WebView load file URLs.
        webView.getSettings().setAllowFileAccess(true);
        // 启动appcache
        webView.getSettings().setAppCacheEnabled(true);
        // 设置cache模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        /* Maximum disk usage for WebStorage and offline web   application caching. Currently at 8MB */
        webView.getSettings().setAppCacheMaxSize(WEB_GAME_CACH_MAX_SIZE);

        // 屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the WebView starts no context menu or
                // text selection.
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // Starts with no layer; the openHardware bridge can switch the WebView to a hardware
            // layer later.
            webView.setLayerType(View.LAYER_TYPE_NONE, null);

        }

        // The literal is the same string as WEB_IS_SHOW_H5_TITLE.
        isShowH5Title = mIntent.getBooleanExtra("ActionWebview.isShowH5Title",false);

        try {
            // The app's versionName is appended to the default user agent after "KKTV Native/",
            // with no space before it, so pages can detect the app and its version.
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String userAgent = webView.getSettings().getUserAgentString() + "KKTV Native/" + info.versionName;
            Logger.info(TAG,"set useragent = " + userAgent);
            webView.getSettings().setUserAgentString(userAgent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after msUrl is set, because the token is only put in the map when msUrl passes
        // isKKUrl.
        resetUserInfo();
        // Not loaded when a native page took the URL; goChatRoom finishes at once for the user's
        // own room, so isFinishing also stops the load then.
        if(!handledByOtherPage && !isFinishing() && !TextUtils.isEmpty(msUrl)){
            webView.loadUrl(msUrl);
        }

        // Removes the share image left at PIC_FILE_PATH; on a first start the path has no
        // extension, while on a new intent it holds whatever extension shareInfo last gave it.
        File file = new File(PIC_FILE_PATH);
        if (file.exists()) {
            boolean delete = file.delete();
        }
    }

    @NonNull
    protected ProgressChromeClient newWebChrome() {
        return new ProgressChromeClient();
    }

    protected int getLayout() {
        return R.layout.kk_meshow_room_webviewer;
    }

    /**
     * Sets UserManager's recharge source from the first matching substring, checked in order and
     * case-sensitive, so "vip" and "Vip" are separate tests: ".../vip/car" stops at "vip" and
     * gives "106". A URL with "diamond" or "h5-game" uses the diamond count plus 9000, so 150
     * diamonds gives "9150". A URL matching none leaves the previous source as it was.
     */
    private void setRechargePage() {
        if (TextUtils.isEmpty(msUrl)) {
            return;
        }
        if (msUrl.contains("vip")) {
            UserManager.getInstance().setRechargeSource("106");
        } else if (msUrl.contains("Vip")) {
            UserManager.getInstance().setRechargeSource("106");
        } else if (msUrl.contains("car")) {
            UserManager.getInstance().setRechargeSource("108");
        } else if (msUrl.contains("ticket")) {
            UserManager.getInstance().setRechargeSource("109");
        } else if (msUrl.contains("nobility")) {
            UserManager.getInstance().setRechargeSource("217");
        } else if (msUrl.contains("diamond") || msUrl.contains("h5-game")) {
            long recharge = UserManager.getInstance().getDiamond() + 9000;
            UserManager.getInstance().setRechargeSource(recharge + "");
        }
    }

    /**
     * Rebuilds the map from UserManager. userId goes in only when it is above 0, and token only in
     * offline mode or when it is non-empty and msUrl is an isKKUrl page. avatarUrl, nickName and
     * phoneNumber go in only when non-empty. sex, currentMoney, richLv, vipType, isActor and appId
     * always go in, and currentDiamond and currentGold never do.
     */
    private synchronized void resetUserInfo(){
        userinfo.clear();
        if (UserManager.getInstance().getUserId()>0) {
            userinfo.put("userId", String.valueOf(UserManager.getInstance().getUserId()));
        }
        if(AppFlags.offlineMode || (!TextUtils.isEmpty(UserManager.getInstance().getToken()) && isKKUrlOrInternalChannel())){
            userinfo.put("token", UserManager.getInstance().getToken());
        }
        userinfo.put("sex", String.valueOf(UserManager.getInstance().getSex()));
        if (!TextUtils.isEmpty(UserManager.getInstance().getAvatarUrl())) {
            userinfo.put("avatarUrl", UserManager.getInstance().getAvatarUrl());
        }
        userinfo.put("currentMoney", String.valueOf(UserManager.getInstance().getMoney()));
        if (!TextUtils.isEmpty(UserManager.getInstance().getNickName())) {
            userinfo.put("nickName", UserManager.getInstance().getNickName());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getPhoneNumber())) {
            userinfo.put("phoneNumber", UserManager.getInstance().getPhoneNumber());
        }
        userinfo.put("richLv", String.valueOf(UserManager.getInstance().getRichLevel()));
        userinfo.put("vipType", String.valueOf(UserManager.getInstance().getVipType()));
        userinfo.put("isActor", String.valueOf(UserManager.getInstance().isActor()));
        userinfo.put("appId", String.valueOf(AppFlags.appId));
    }

    private void initViews(){
        titleTextView = (TextView) findViewById(R.id.kk_title_text);

        ((ImageView) findViewById(R.id.left_bt)).setOnClickListener(view -> {
            // When this back will leave the activity, the base class's callback gets needRetry set
            // before onBackPressed runs.
            if(isActivityBack()) {
                ((BaseActivityCallback) callback).needRetry.set(true);
            }
            onBackPressed();
            // msUrl is the page current at the click, so the event fires only when that page is
            // exactly the friend-reward URL.
            if (ServerUrl.BONUS_FRIEND_REWARD.getUrl().equals(msUrl)) {
                EventReporter.report(this, "612", "61201");
            }
        });

        TextView rightTextView = (TextView) findViewById(R.id.right_bt_text);
        rightTextView.setText(R.string.kk_close);
        if(isShowBack) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        // Setting finish first makes isActivityBack true, so goFinish's onBackPressed leaves the
        // activity with RESULT_CANCELED instead of going back a page.
        rightTextView.setOnClickListener(view -> {
            ((BaseActivityCallback) callback).needRetry.set(true);
            finish = true;
            goFinish();
        });

        mHTopProgressBar = (ProgressBar) findViewById(R.id.progress_bar_h);
        mCenterProgressBar = (ProgressBar) findViewById(R.id.progress_center);
        mLoadingText = (TextView) findViewById(R.id.error_info);
        title = mIntent.getStringExtra(WEB_TITLE);
        mSharePoper = new SharePopper(findViewById(R.id.root_view));
        webView = (WebView)findViewById(R.id.webview);
        // Kept invisible until showWebView runs, which happens at 74% progress or when the page
        // calls loading with a value other than 1.
        webView.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.activity_notify);
        }
        titleTextView.setText(title);
        // The share title falls back to the header title; the shareInfo bridges can overwrite all
        // four share fields later.
        shareTitle = mIntent.getStringExtra(WEB_SHARE_TITLE);
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        shareContent = mIntent.getStringExtra(WEB_SHARE_CONTNET);
        shareImagUrl = mIntent.getStringExtra(WEB_SHARE_IMAGE);
        shareUrl = mIntent.getStringExtra(WEB_SHARE_URL);

        rightBtn = findViewById(R.id.right_bt);
        rightBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Rooms are tried first, so a room URL never reaches the family check; true means a native
     * activity was started or requested.
     */
    private boolean goOtherPage(String url) {
        boolean goChatRoom = goChatRoom(url);
        if (goChatRoom) {
            return goChatRoom;
        }
        return goFamilyPage(url);
    }

    /**
     * The family screen is looked up by class name; if that class cannot be loaded, false is
     * returned and the web page loads instead.
     */
    private boolean goFamilyPage(String url) {
        int familyId = getFamilyId(url);
        if (familyId > 0) {
            try {
                Intent intent = new Intent(this, Class.forName("com.galmeto.meshow.family.FamilyInfoActivity"));
                intent.putExtra("familyId", familyId);
                startActivity(intent);
                return true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns 0 for empty URLs, other prefixes or a tail that does not parse; only values above 0
     * are used by goFamilyPage.
     */
    private int getFamilyId(String url) {
        int familyId = 0;
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "url error ==>" + url);
            return 0;
        }
        try {
            if (url.startsWith(WEB_URL_FAMILY_1)) {
                familyId = Integer.valueOf(url.substring(WEB_URL_FAMILY_1_LENGTH, url.length()));
            } else if (url.startsWith(WEB_URL_FAMILY_2)) {
                familyId = Integer.valueOf(url.substring(WEB_URL_FAMILY_2_LENGTH, url.length()));
            }
        } catch (NumberFormatException e) {
            Logger.info(TAG, "not FAMILY url");
        }
        Logger.info(TAG, "FAMILY=" + familyId);
        return familyId;
    }

    /**
     * For the user's own room, the room is entered at once and this activity finishes. For any
     * other room, a RoomInfoRequest is sent and the finish and room entry happen only in its
     * callback. Both cases return true, so the caller does not load the page.
     */
    private boolean goChatRoom(String url) {
        RoomParams roomParams = getRoomParams(url);
        if (roomParams.roomId > 0) {
            Intent intent = new Intent(this, KKRoomActivity.class);
            intent.putExtra(KEY_ROOM_ID, roomParams.roomId);
            intent.putExtra(KEY_ROOM_SOURCE, roomParams.roomSource);
            intent.putExtra("screenType", roomParams.screenType);
            intent.putExtra("roomConnect", isBuyTicketState);
            // Read now from the current intent, because mIntent may be replaced by the time the
            // request's callback runs.
            String enterFrom = mIntent.getStringExtra("enterFrom");
            if (roomParams.roomId == UserManager.getInstance().getUserId()) {
                AppUtils.enterRoomNoOp(this, roomParams.roomId, false, false, "", true);
                finish();
            } else {
                // The callback does not look at the parser; finishing and entering the room happen
                // whenever the request calls back.
                TaskManager.getInstance().submitTask(new RoomInfoRequest(this, roomParams.roomId, parser -> {
                    finish();
                    if (!TextUtils.isEmpty(enterFrom)) {
                        intent.putExtra("enterFrom", enterFrom);
                    }
                    AppUtils.enterRoomByIntent(this, intent);
                }));
            }
            return true;
        }
        return false;
    }

    /**
     * Parses roomid, roomSource and screenType in that order inside one try, so a bad value stops
     * the rest: "roomid=88&roomSource=x" gives roomId 88, while roomSource and screenType stay 1.
     */
    private RoomParams getRoomParams(String url) {
        RoomParams params = new RoomParams();
        params.roomSource = 1;
        params.screenType = 1;
        if (!checkUrl(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        try {
            String roomId = uri.getQueryParameter("roomid");
            Logger.debug(TAG, ">>>getQueryParameter roomId = " + roomId);
            if (!TextUtils.isEmpty(roomId)) {
                params.roomId = Long.parseLong(roomId);
            }
            String roomSource = uri.getQueryParameter("roomSource");
            Logger.debug(TAG, ">>>getQueryParameter roomsource = " + roomSource);
            if (!TextUtils.isEmpty(roomSource)) {
                params.roomSource = Integer.parseInt(roomSource);
            }
            String screenType = uri.getQueryParameter("screenType");
            Logger.debug(TAG, ">>>getQueryParameter screenType = " + screenType);
            if (!TextUtils.isEmpty(screenType)) {
                params.screenType = Integer.parseInt(screenType);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Accepts a URL starting with any of the four room prefixes. Each m/ prefix begins with its
     * bare host prefix, so the result is the same as testing only the two bare prefixes.
     */
    private static boolean checkUrl(String url) {
        if (!url.startsWith(M_URL_ROOM_1) && !url.startsWith(M_URL_ROOM_5)) {
            return url.startsWith(WEB_URL_ROOM_1) || url.startsWith(WEB_URL_ROOM_5);
        }
        return true;
    }

    /**
     * Uses msUrl, so the answer follows the last page that started or was overridden, not the
     * first one.
     */
    private boolean isKKUrlOrInternalChannel(){
        return isKKUrl(msUrl);
    }

    /**
     * Whether the page is on a host of the app's own pages: a host of its server addresses (ServerUrl, as set) or the
     * room pages of checkUrl. Only such pages get the user's token and start activities through the bridges.
     */
    public static boolean isKKUrl(String url) {
        // A null URL, or a Uri with no host such as "about:blank", gives false. Hosts must match
        // exactly, ignoring case, so a subdomain of a server host fails here and only the prefix
        // test in checkUrl can accept it.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (ServerUrl server : ServerUrl.values()) {
            if (host.equalsIgnoreCase(Uri.parse(server.getUrl()).getHost())) {
                return true;
            }
        }
        return checkUrl(url);
    }

    /**
     * Whether the class is an activity that this app declares: the bridges' startCustomActivity starts no other class.
     */
    public static boolean isAppActivity(Context context, String className) {
        try {
            // getActivityInfo throws when this package declares no such activity; any exception,
            // including one from a bad class name, gives false.
            context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Not final: JavaScriptInterface.shareInfo rewrites it with the image's extension before
     * downloading, and prepareWeb deletes whatever file it names.
     */
    private String PIC_FILE_PATH = StoragePaths.pictureCacheDir + "Activity_Pic";

    /**
     * Intent extra keys for the share fields that initViews reads.
     */
    public static final String WEB_SHARE_TITLE = "com.galmeto.meshow.ActionWebview.shareTitle";
    public static final String WEB_SHARE_CONTNET = "com.galmeto.meshow.ActionWebview.shareContent";
    public static final String WEB_SHARE_IMAGE = "com.galmeto.meshow.ActionWebview.shareImageUrl";
    public static final String WEB_SHARE_URL = "com.galmeto.meshow.ActionWebview.shareUrl";
    public static final String WEB_IS_SHOW_H5_TITLE = "ActionWebview.isShowH5Title";

    /**
     * JSON keys read by JavaScriptInterface.shareInfo; ShihanJsInterface.shareInfo reads the first
     * four under the same names.
     */
    private static final String H5_SHARE_TITLE = "title";
    private static final String H5_SHARE_CONTENT = "content";
    private static final String H5_SHARE_IMAGE = "imgUrl";
    private static final String H5_SHARE_URL = "shareUrl";
    private static final String ACTIVITY_SHARE_IMAGE = "shareLargeImageUrl";

    private String shareTitle;
    private String shareContent;
    private String shareImagUrl;
    private String activityImageUrl;
    private String shareUrl;

    /**
     * Set only when the share image download completes.
     */
    private boolean isLoadComplete = false;

    private SharePopper mSharePoper;
    private long mRoomId;
    private int roomSource;

    private void initShareView() {
    }

    /**
     * Exposed to page script as gameAPIJava; replies go back by loading "javascript:gameAPIJS..."
     * URLs on the main thread.
     */
    private class GameInterface {

        @JavascriptInterface
        public void sendMessage(final String msg) {
            Logger.info(TAG, "sendMessage = " + msg);
            // A network type of 0 or less means no connection: the page's
            // gameAPIJS.connectFailed() is called through the main thread. Otherwise the raw
            // message is put on the bus as AppMessage type 2014 with msg as its string argument.
            if(AppUtils.getNetworkType(ActionWebview.this) <=0)
            {
                mHandler.post(() -> {
                    if(webView == null)
                        return;
                    webView.loadUrl("javascript:gameAPIJS.connectFailed()");
                });
            }
            else
            {
                MessageBus.getInstance().dispatch(new AppMessage(2014,0, 0, msg, null, null));
            }
        }

        @JavascriptInterface
        public void registerGame(final int gameId) {
            Logger.info(TAG, "registerGame id = " + gameId);
            // The game id goes in the AppMessage's third argument, with type 2012.
            MessageBus.getInstance().dispatch(new AppMessage(2012,0, gameId, null, null, null));
        }

        /**
         * The answer is asynchronous: gameAPIJS.dataProperty receives a JSON string such as
         * {"key":"sex","data":"1"}, quoted by JSONObject.quote into a JS string literal. An empty
         * key, a key not in userinfo, or a page that is not isKKUrl gets no call back at all.
         */
        @JavascriptInterface
        public void getProperty(final String key) {
            mHandler.post(() -> {
                if(webView == null)
                    return;
                Logger.info(TAG, "key=" + key);
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                if (!userinfo.containsKey(key) || !isKKUrlOrInternalChannel()) {
                    return;
                }
                String json;
                try {
                    json = new JSONObject().put("key", key).put("data", String.valueOf(userinfo.get(key))).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                String path = "javascript:gameAPIJS.dataProperty(" + JSONObject.quote(json)
                        + ")";
                Logger.info(TAG, "loadJsUrl key=" + key);
                webView.loadUrl(path);
            });
        }

        /**
         * Only keys already in userinfo are replaced in the map, but UserManager is updated for
         * the listed keys either way. currentGold reaches UserManager even though the map never
         * holds it. A number that fails to parse is logged and changes nothing in UserManager.
         */
        @JavascriptInterface
        public void setProperty(final String key, final String value) {
            Logger.info(TAG, "key=" + key + ",value=" + value);
            mHandler.post(() -> {
                if (TextUtils.isEmpty(key)||TextUtils.isEmpty(value)) {
                    return;
                }

                // Same monitor as resetUserInfo and getJsonUserinfo, so a rebuild cannot
                // interleave with this replacement.
                synchronized (ActionWebview.this) {
                    if (userinfo.containsKey(key)) {
                        userinfo.remove(key);
                        userinfo.put(key, value);
                    }
                }

                if (key.equals("sex")) {
                    try {
                        UserManager.getInstance().setSex(Integer.valueOf(value));
                    } catch (Exception e) {
                        Logger.info(TAG,"js return value error:"+value);
                    }
                }
                if (key.equals("nickName")) {
                    UserManager.getInstance().setNickName(value);
                }
                if (key.equals("currentMoney")) {
                    try {
                        // The bus message of type 10091 is sent only after setMoney succeeds; a
                        // value that fails Long.valueOf sends nothing.
                        UserManager.getInstance().setMoney(Long.valueOf(value));
                        MessageBus.getInstance().dispatch(new AppMessage(10091,0, 0, null, null, null));
                    } catch (Exception e) {
                        Logger.info(TAG,"js return value error:"+value);
                    }
                }
                if (key.equals("currentDiamond")) {

                }
                if (key.equals("currentGold")) {
                    try {
                        UserManager.getInstance().setGold(Long.valueOf(value));
                    } catch (Exception e) {
                        Logger.info(TAG,"js return value error:"+value);
                    }
                }
                if (key.equals("richLv")) {
                    try {
                        UserManager.getInstance().setRichLevel(Integer.valueOf(value));
                    } catch (Exception e) {
                        Logger.info(TAG,"js return value error:"+value);
                    }
                }
                if (key.equals("vipType")) {
                    try {
                        UserManager.getInstance().setVipType(Integer.valueOf(value));
                    } catch (Exception e) {
                        Logger.info(TAG,"js return value error:"+value);
                    }
                }
            });
        }

        /**
         * 1 hides the page behind the spinner, and a non-empty message replaces the loading text.
         * Any other value shows the page and hides all three progress views.
         */
        @JavascriptInterface
        public void loading(final int isLoading, final String message,final String url) {
            Logger.info(TAG, "isLoading=" + isLoading + ",message=" + message);
            mHandler.post(() -> {
                if(webView == null)
                    return;
                if (1 == isLoading) {//1,显示loading
                    hideWebView();
                    if(!TextUtils.isEmpty(message)) {
                        mLoadingText.setText(message);
                    }
                } else {//隐藏loading
                    showWebView();
                }
            });
        }

        /**
         * An empty message or title is dropped before anything is posted. Type "toast" shows only
         * a short toast. Any other type builds a two-button dialog on the main thread.
         */
        @JavascriptInterface
        public void alert(final String message, final String title, final int noButton2, final int enableCertlButton, final String function, final String obj, final String type,final String sureString,final String cancelString) {
            Logger.info(TAG, "message = " + message + ",title = " + title
                    + ",oneButton = " + noButton2 + ",enabled = "
                    + enableCertlButton + ",functionString = " + function
                    + ",functionParam = " + obj+",sureString = "+sureString
                    +",cancelString = "+cancelString);

            if (TextUtils.isEmpty(message)|| TextUtils.isEmpty(title)) {
                Logger.error(TAG, "title="+title+",message="+message);
                return;
            }

            mHandler.post(() -> {
                String cancelText = cancelString;
                if(webView == null)
                    return;
                if(!TextUtils.isEmpty(type) && type.equals("toast"))//只显示提示
                {
                    if(!TextUtils.isEmpty(message)) {
                        AppUtils.showShortToast(ActionWebview.this,message);
                    }
                }
                else
                {
                    MessageDialog.Builder builder = new MessageDialog.Builder(ActionWebview.this);
                    // When noButton2 is 1 the cancel text is nulled, and then, like any empty
                    // cancel text, replaced with the kk_cancel string.
                    if (1 == noButton2) {
                        cancelText = null;
                    }
                    String sureText = TextUtils.isEmpty(sureString) ? getString(R.string.kk_know) : sureString;
                    if (TextUtils.isEmpty(cancelText)) {
                        cancelText = getString(R.string.kk_cancel);
                    }
                    MessageDialog dialog = builder.setTitle(title).setMessage(message).setOkButton(sureText, dialog1 -> {
                        // OK with type "back" closes the activity. Otherwise OK calls function
                        // with obj, or with 1 when obj is empty; cancel calls it with obj, or with
                        // 0.
                        if(!TextUtils.isEmpty(type) && type.equals("back"))
                        {
                            ActionWebview.this.finish();
                        }
                        else
                        {
                            loadErrorJsUrl(function, obj,1);
                        }
                    }).setCancelButton(cancelText, dialog12 -> loadErrorJsUrl(function, obj,0)).create();
                    // 1 keeps the dialog open on outside touches; any other value lets such a
                    // touch cancel it.
                    if (1 == enableCertlButton) {
                        dialog.setCanceledOnTouchOutside(false);
                    } else {
                        dialog.setCanceledOnTouchOutside(true);
                    }
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void heartBeatInterval() {

        }

    }

    /**
     * Exposed to page script as Application; it handles closing, video, user data, starting
     * activities, results and share data.
     */
    private class JavaScriptInterface {

        @JavascriptInterface
        public void complete(boolean status) {
            if (status) {
                Logger.info(TAG, "comment success");

            } else {
                Logger.info(TAG, "comment failed//");
            }
            ActionWebview.this.finish();
        }

        @SuppressLint("DefaultLocale")
        @JavascriptInterface
        public void startVideo(String videoAddress) {
            Logger.info(TAG, "startVideo videoAddress = " + videoAddress);
            if (videoAddress == null) {
                return;
            }
            // Hands the URL to an external video player, with a MIME type taken from its
            // extension.
            startSystemPlay(videoAddress);
        }

        @JavascriptInterface
        public void openHardware() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Logger.info(TAG, "close hardware");
                // Posted because WebView calls must run on the main thread; the null check covers
                // a post that runs after onDestroy.
                mHandler.post(() -> {
                    if (webView != null) {
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                });
            }
        }

        @JavascriptInterface
        public String getUserInfo() {
            String jsonStr = null;
            if (!UserManager.getInstance().isGuest() && isKKUrlOrInternalChannel()) {
                jsonStr = getJsonUserinfo();
            }
            Logger.info(TAG, "userInfo loaded=" + (jsonStr != null));
            return jsonStr;
        }

        /**
         * 按类名启动Activity，参数值以i结尾按int传入，以l结尾按long传入，其余先按long传入，失败则按字符串传入
         *
         * @param activityName  Activity类名
         * @param intentKeys    数组参数key
         * @param values        数组参数值
         */
        @JavascriptInterface
        public void startCustomActivity(final String activityName,final String[] intentKeys, final String[] values) {
            // Two gates: the current page must be isKKUrl, and the class must be an activity this
            // app declares.
            if (!isKKUrlOrInternalChannel() || !isAppActivity(ActionWebview.this, activityName)) {
                return;
            }
            Intent intent2Feed;
            try {
                intent2Feed = new Intent(ActionWebview.this, Class.forName(activityName));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Worked values: "12i" becomes int 12, "99l" becomes long 99, "123" becomes long 123,
            // while "abc" or "xi" fail to parse and go in unchanged as strings. Keys past the end
            // of values, and empty keys or values, are skipped.
            if(intentKeys != null && intentKeys.length > 0 && values != null) {
                for (int i = 0; i < intentKeys.length; i++) {
                    if (i < values.length && !TextUtils.isEmpty(intentKeys[i]) && !TextUtils.isEmpty(values[i])) {
                        String value = values[i];
                        try {
                            if (value.endsWith("i")) {
                                value = value.substring(0, value.length() - 1);
                                intent2Feed.putExtra(intentKeys[i], Integer.valueOf(value));
                            } else if (value.endsWith("l")) {
                                value = value.substring(0, value.length() - 1);
                                intent2Feed.putExtra(intentKeys[i], Long.valueOf(value));
                            } else {
                                intent2Feed.putExtra(intentKeys[i], Long.valueOf(values[i]));
                            }
                        } catch (Exception e) {
                            intent2Feed.putExtra(intentKeys[i], values[i]);
                        }
                    }
                }
            }

            // Any class name containing "FeedBack" needs a token and a non-guest user; otherwise a
            // login hint is shown and nothing starts.
            if (!TextUtils.isEmpty(activityName) && activityName.indexOf("FeedBack") != -1) {
                if(TextUtils.isEmpty(UserManager.getInstance().getToken()) || UserManager.getInstance().isGuest()){
                    AppUtils.showShortToast(ActionWebview.this, ActionWebview.this.getString(R.string.login_dialog_hint));
                    return;
                }
            }
            ActionWebview.this.startActivity(intent2Feed);
            // Makes the next onResume rebuild userinfo and notify the page when the user comes
            // back.
            mbFlag = true;
        }

        private void putExtra(Intent i, String key, Object value) {
            if (value instanceof Float) {
                i.putExtra(key, Float.parseFloat(value.toString()));
            } else if (value instanceof Boolean) {
                i.putExtra(key, Boolean.parseBoolean(value.toString()));
            } else if (value instanceof Byte) {
                i.putExtra(key, Byte.parseByte(value.toString()));
            } else if (value instanceof Integer) {
                i.putExtra(key, Integer.parseInt(value.toString()));
            } else if (value instanceof Long) {
                i.putExtra(key, Long.parseLong(value.toString()));
            } else if (value instanceof String) {
                i.putExtra(key, value.toString());
            }
        }

        @JavascriptInterface
        public void startLiveRoom() {
            // RESULT_OK is -1, so finish() then broadcasts -1 when a room id was passed in.
            mRc = Activity.RESULT_OK;
            setResult(mRc);
            ActionWebview.this.finish();
        }

        @JavascriptInterface
        public void notify(final String resultInfo) {
            Logger.info(TAG, "resultInfo=" + resultInfo);
        }

        /**
         * 购买门票后的回调
         */
        @JavascriptInterface
        public void onTicketPurchased(int result) {
            Logger.debug(TAG, "onTicketPurchased:" + result);
            // Negative values are clamped: -5 sets money to 0. mRc of -1 is the same value as
            // RESULT_OK.
            UserManager.getInstance().setMoney(Math.max(result, 0));
            isBuyTicketState = true;
            mRc = -1;
            setResult(mRc);
        }

        @JavascriptInterface
        public void inviteFriendRegister(final String text) {
            AppUtils.copyToClipboard(text);
        }

        @JavascriptInterface
        public void backTo1v1() {
            // Dispatches message -65469 on the bus before closing.
            MessageBus.getInstance().dispatch(new AppMessage(-65469));
            ActionWebview.this.finish();
        }

        @JavascriptInterface
        public void start1v1() {
            AppUtils.checkPushPermission(ActionWebview.this);
        }


        @JavascriptInterface
        public void shareInfo(final String shareInfoJson) {

            if (TextUtils.isEmpty(shareInfoJson)) {
                return;
            }

            Logger.info(TAG, "===shareInfo " + shareInfoJson);

            try {
                JSONObject json = new JSONObject(shareInfoJson);
                if (json.has(H5_SHARE_TITLE)) {
                    shareTitle = json.getString(H5_SHARE_TITLE);
                }

                if (json.has(H5_SHARE_CONTENT)) {
                    shareContent = json.getString(H5_SHARE_CONTENT);
                }

                if (json.has(H5_SHARE_URL)) {
                    shareUrl = json.getString(H5_SHARE_URL);
                }

                if (json.has(H5_SHARE_IMAGE)) {
                    shareImagUrl = json.getString(H5_SHARE_IMAGE);
                }

                if (json.has(ACTIVITY_SHARE_IMAGE)) {
                    activityImageUrl = json.getString(ACTIVITY_SHARE_IMAGE);
                    int dotIndex = activityImageUrl.lastIndexOf(".");
                    PIC_FILE_PATH = StoragePaths.pictureCacheDir + "Activity_Pic" + (dotIndex >= 0 ? activityImageUrl.substring(dotIndex) : "");
                    DownloadManager.getInstance().addTask(new DownloadTask(activityImageUrl, PIC_FILE_PATH, new DownloadTask.TaskListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(long errorCode) {

                        }

                        @Override
                        public void onComplete(String filePath) {
                            // Only success is recorded; the start and error callbacks leave state
                            // as it is.
                            isLoadComplete = true;
                        }
                    }));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Names under which prepareWeb registers the three bridges.
     */
    private static final String GAME_SCRIPT_FLAG = "gameAPIJava";
    private static final String JAVA_SCRIPT_FLAG = "Application";
    private static final String SHIHAN_SCRIPT_FLAG = "KKShihan";

    public static final String SUNSHINE_AWARDS = "http://www.live1.example/m/sunshineAward/index.php";//阳光奖励

    /**
     * The extension is matched case-insensitively, so "A.MP4" gives "video/mp4". An unlisted
     * extension leaves the type as "video/" with an empty subtype, and if no app handles the
     * intent a toast is shown instead.
     */
    public void startSystemPlay(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String typeName = "";
        if (url.toLowerCase(Locale.getDefault()).endsWith(".mp4")) {
            typeName = "mp4";
        }else if (url.toLowerCase(Locale.getDefault()).endsWith(".3gp")) {
            typeName = "3gp";
        }else if (url.toLowerCase(Locale.getDefault()).endsWith(".mov")) {
            typeName = "mov";
        }else if (url.toLowerCase(Locale.getDefault()).endsWith(".wmv")) {
            typeName = "wmv";
        }else if (url.toLowerCase(Locale.getDefault()).endsWith(".m3u8")) {
            typeName = "m3u8";
        }
        intent.setDataAndType(Uri.parse(url), "video/" + typeName);
        try
        {
            startActivity(intent);
        }
        catch (Exception e)
        {
            AppUtils.showToastById(ActionWebview.this, R.string.kk_room_audio_play_failed);
        }
    }

    /**
     * Created on first use by showWaiting; cancelling it runs the same back handling as the back
     * key.
     */
    private KKLoadingDialog mProgress;

    private void showWaiting() {
        // 创建加载对话框
        if (mProgress == null) {
            mProgress = new KKLoadingDialog(this);
            mProgress.setCanceledOnTouchOutside(false);
            // 监听对话框的取消事件
            mProgress.setOnCancelListener(dialog -> onBackPressed());
        }
        mProgress.setMessage(getString(R.string.kk_loading));

        mProgress.show();
    }

    /**
     * All values are already strings, so the JSON holds only strings; synchronized so a concurrent
     * resetUserInfo cannot change the map mid-loop.
     */
    private synchronized String getJsonUserinfo(){
        JSONObject jsonInfo = new JSONObject();
        for (Map.Entry<String, String> entry : userinfo.entrySet()) {
            try {
                jsonInfo.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.info(TAG,"json info keys="+userinfo.keySet());
        return jsonInfo.toString();
    }

    /**
     * Calls gameAPIJS.onMessage with msg placed between single quotes; needs a non-null webView
     * and must run on the main thread.
     */
    private void onMessage(String msg){
        Logger.info(TAG, "onMessage =" + msg);
        String path = "javascript:gameAPIJS.onMessage('"+msg
                + "')";
        Logger.info(TAG, "loadJsUrl =" + path);
        webView.loadUrl(path);
    }

    /**
     * 返回操作时返回结果，并关闭activity
     */
    public void goFinish() {
        // RESULT_CANCELED is 0; onBackPressed then either leaves or goes back a page, depending on
        // isActivityBack.
        mRc = Activity.RESULT_CANCELED;
        setResult(mRc);
        onBackPressed();
    }

    @Override
    public void finish() {
        // The activity is marked finished first; the checks after it only decide whether the
        // result is broadcast.
        super.finish();
        if (UserManager.getInstance().isGuest()) {
            return;
        }
        // A leave through onBackPressed sets isBackPressed, so only other finishes, such as the
        // bridges' calls, send the room broadcast.
        if (isBackPressed) {
            return;
        }

        if (ServerUrl.KK_SHOP_VIP_URL.getUrl().equals(msTempUrl)) {
            if (UserManager.getInstance().isGuest()) {

            }
        }

        // With a room id, the result code is sent twice, as code 2043 carrying the same
        // AppMessage: once through ResponseDispatcher and once on MessageBus.
        if(mRoomId > 0){
            ParamEvent event = new ParamEvent() {
                @Override
                public int getEventCode() {
                    return 2043;
                }

                @Override
                public CommonResult buildParams() {
                    CommonResult result = new CommonResult();
                    result.putExtra("AppMessage", new AppMessage(2043, 1L, mRc, null, null, null));
                    return result;
                }

                @Override
                public BaseResponse toResponse() {
                    return buildParams();
                }
            };
            ResponseDispatcher.getInstance().dispatchParams(event);
            MessageBus.getInstance().dispatch(new AppMessage(2043, 1L, mRc, null, null, null));
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, and the field is nulled so posted
        // work and later callbacks see null.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearCache(true);
            webView.loadUrl("");
            webView.destroy();
            webView = null;
        }

        // Drops posts the bridges queued but that have not run yet; the posts also null-check
        // webView in case one is already running.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        msTempUrl = null;
        msUrl = null;
        if (mCallBackKey != null) {
            MessageBus.getInstance().unregister(mCallBackKey);
            mCallBackKey = null;
        }
        isWeiXinBack = false;
        mShiHanFlag = false;
        needClearHistory = false;
    }

    /**
     * Each view changes only when it is in the other state, so repeated calls do nothing extra.
     */
    private void showWebView() {
        if (webView.getVisibility() == View.INVISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }

        if (mCenterProgressBar.getVisibility() == View.VISIBLE) {
            mCenterProgressBar.setVisibility(View.GONE);
        }

        if (mLoadingText.getVisibility() == View.VISIBLE) {
            mLoadingText.setVisibility(View.GONE);
        }

        if (mHTopProgressBar.getVisibility() == View.VISIBLE) {
            mHTopProgressBar.setVisibility(View.GONE);
        }
    }

    private void hideWebView() {
        // INVISIBLE keeps the WebView's layout space, so the page does not reflow while the
        // spinner is up.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.INVISIBLE);
        }

        if (mCenterProgressBar.getVisibility() == View.GONE) {
            mCenterProgressBar.setVisibility(View.VISIBLE);
        }

        if (mLoadingText.getVisibility() == View.GONE) {
            mLoadingText.setVisibility(View.VISIBLE);
        }


        if (mHTopProgressBar.getVisibility() != View.VISIBLE) {
            mHTopProgressBar.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        if(isActivityBack()){
            isBackPressed = true;
            mRc = Activity.RESULT_CANCELED;
            setResult(mRc);
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    private boolean isActivityBack() {
        // Leaves when close was pressed, when there is no WebView, when the current URL equals the
        // start URL, or when there is no history. For example, after A then B, back returns to A,
        // and the next back leaves because A equals msTempUrl.
        if(finish || webView == null || msTempUrl.equals(webView.getUrl()) || !webView.canGoBack()){
            return true;
        }

        return false;
    }

    @Override
    protected void onResume() {
        BaseActivityCallback.pendingMessage = "180";
        super.onResume();

        // Only after a return from startCustomActivity: userinfo is rebuilt, then the lucky-draw
        // page is reloaded, and any other page gets its global onResume() called if it defines
        // one.
        if (webView != null && mbFlag) {
            resetUserInfo();
            if (TextUtils.equals(title, getString(R.string.kk_room_more_game_lucky_draw))) {
                webView.loadUrl("javascript:location.reload()");
                Logger.info(TAG,"load js="+"javascript:location.reload()");
            } else {
                webView.loadUrl("javascript:window.hasOwnProperty(\"onResume\") ? onResume() : void(0)");
                Logger.info(TAG,"load js="+"javascript:window.hasOwnProperty(\"onResume\") ? onResume() : void(0)");
            }
        }

        mbFlag = false;
        JSONObject path = new JSONObject();
        try {
            path.put("actyUrl", msUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After coming back from the chat app, the WebView steps back one page.
        if (mbGotoQQ) {
            webView.goBack();
            mbGotoQQ = false;
        }
        // After the KKShihan login bridge opened the login screen, the page is reloaded with fresh
        // credentials.
        if (webView != null && mShiHanFlag) {
            refreshShiHanUrl();
            mShiHanFlag = false;
        }
        if (webView != null && isWeiXinBack) {
            webView.reload();
            isWeiXinBack = false;
        }
    }

    /**
     * Guests do nothing. Otherwise the request runs with type 2, and on success the URL built from
     * the returned userId and token is loaded; the null check is needed because the answer can
     * arrive after onDestroy.
     */
    public void refreshShiHanUrl() {
        if (!UserManager.getInstance().isGuest()) {//登录态
            TaskManager.getInstance().submitTask(new EncryptAccountRequest(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken(), 2, response -> {
                if (response.isSuccessful()) {
                    EncryptAccount account = response.getData();
                    if (account != null && webView != null) {
                        webView.loadUrl(AppUtils.buildH5Url(account.userId, account.token));
                    }
                }
            }));
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            synchronized (lock) {
                // Progress callbacks are passed to the main thread, where updateProgress touches
                // the views.
                mHandler.post(() -> updateProgress(newProgress));
                super.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
        }

        /**
         * 74 is the cut-off: 60 hides the page, and 80 shows it and hides the progress views. A
         * later value below 74 hides the page again.
         */
        private void updateProgress(final int newProgress) {
            Logger.info(TAG, "onProgressChanged->" + newProgress);

            if (webView == null) return;
            if (mHTopProgressBar != null) {
                mHTopProgressBar.setProgress(newProgress);
                mHTopProgressBar.invalidate();
            }

            if (newProgress >= 74) {
                showWebView();
            } else {
                hideWebView();
            }
        }
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // msUrl is updated first so setRechargePage, the bridge gates and goOtherPage all see
            // the new page.
            msUrl = url;
            Logger.info(TAG, "onPageStarted...");
            setRechargePage();
            // An exact match on the pay URL opens the native payment choice; when that call
            // returns false, the method returns before the room/family check and the super call.
            if (WEB_URL_PAY.equals(url) && !AppUtils.openPaymentMethodsForRoom(ActionWebview.this, -1L)) {
                return;
            }
            // The result is ignored, so a matching native page opens while the web page keeps
            // loading.
            goOtherPage(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Once a URL on the configured h5Host finishes, page titles are used for the header
            // from then on.
            if (url.contains(ConfigManager.getInstance().getConfig().h5Host)) {
                isShowH5Title = true;
            }
            if (isShowH5Title && titleTextView != null) {
                String title = view.getTitle();
                // 标题是网址时不显示
                if (TextUtils.indexOf(title, "http") > -1 || TextUtils.indexOf(title, ".com") > -1
                        || TextUtils.indexOf(title, ".cn") > -1) {
                    return;
                }
                titleTextView.setText(view.getTitle());
            }
            // Runs after the first page of a new intent finishes, so back cannot reach pages from
            // the previous intent.
            if (bOnNewInent) {
                webView.clearHistory();
                bOnNewInent = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.info(TAG, "onreceiveerror");
            webView.setVisibility(View.GONE);
            findViewById(R.id.web_error_image).setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info(TAG, "shouldOverrideUrlLoading...url=" + url);
            msUrl = url;
            setRechargePage();
            if (url.startsWith("mqqwpa://im/chat")) {
                PackageInfo packageInfo;
                try {
                    packageInfo = getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    packageInfo = null;
                }
                // The chat URL is opened externally only when that package is installed with
                // versionCode 82 or higher; otherwise it is consumed and nothing opens.
                if (packageInfo != null && packageInfo.versionCode >= 82) {
                    Logger.warn(TAG, "is installed");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mbGotoQQ = true;
                    startActivity(intent);
                    return true;
                }
                Logger.warn(TAG, "not installed");
                return true;
            }
            // URLs that do not start with the payment scheme prefixes are handled here; those that
            // do are passed to another app by the intent at the end.
            if (!url.startsWith("alipays:") && !url.startsWith("alipay")) {
                if (url.contains("alipay.com")) {
                    // Returning false lets the WebView load these pay pages itself, with no extra
                    // handling.
                    return false;
                }
                if (url.startsWith("https://static.pay-partner.example")) {
                    return false;
                }
                if (url.contains("wx.tenpay.com")) {
                    // Except on Android 4.4.3 and 4.4.4, the pay page is loaded by hand so a
                    // Referer header can be added; that header is set only when the URL also
                    // contains h5Host.
                    if (!"4.4.3".equals(Build.VERSION.RELEASE) && !"4.4.4".equals(Build.VERSION.RELEASE)) {
                        Map<String, String> headers = new HashMap<>();
                        if (url.contains(ConfigManager.getInstance().getConfig().h5Host)) {
                            headers.put("Referer", "https://mobile.partner.example");
                        }
                        view.loadUrl(url, headers);
                        return true;
                    }
                    return false;
                }
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        // Only a successful start sets the flag that makes onResume reload; if no
                        // app takes the intent, the URL is consumed and nothing happens.
                        isWeiXinBack = true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Room and family URLs go to native pages; all other URLs load in this WebView,
                // and true is returned so the default loader does not also run.
                if (!goOtherPage(url)) {
                    view.loadUrl(url);
                    if (url.startsWith("https://mobile.partner.example/h5/common/paysuccess.html")) {
                        // The pay-success page sets needClearHistory, so doUpdateVisitedHistory
                        // clears history and back leaves the activity.
                        needClearHistory = true;
                    }
                    if (TextUtils.equals(title, getString(R.string.my_liveroom_request))) {
                        titleTextView.setText(R.string.my_liveroom_request_table);
                    }
                }
                return true;
            }
            try {
                // Payment-scheme URLs go to whatever app handles them; a failure is only printed,
                // and true keeps the WebView from trying the scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.info(TAG, "onReceivedSslError...");
            // Every certificate error cancels the load; no page with a bad certificate is shown.
            handler.cancel();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Cleared after super records the new entry, so only the current page is left in
            // history.
            if (needClearHistory) {
                needClearHistory = false;
                view.clearHistory();
            }
        }
    }

    private class FileDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Each download URL is passed to another app through ACTION_VIEW.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Set by the KKShihan login bridge; onResume reloads via refreshShiHanUrl and then clears it.
     */
    private boolean mShiHanFlag;

    /**
     * Exposed to page script as KKShihan. login opens the login screen by class name, and
     * shareInfo sets the share fields.
     */
    private class ShihanJsInterface {

        @JavascriptInterface
        public void login() {
            Intent intentLogOut;
            try {
                intentLogOut = new Intent(ActionWebview.this, Class.forName("com.galmeto.meshow.account.UserLogin"));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            ActionWebview.this.startActivity(intentLogOut);
            // Set only after the login activity is started; if the class does not load, the method
            // returns first.
            mShiHanFlag = true;
        }

        @JavascriptInterface
        public void shareInfo(String shareInfo) {
            if (TextUtils.isEmpty(shareInfo)) {
                return;
            }

            Logger.info(TAG, "===shareInfo " + shareInfo);

            try {
                JSONObject json = new JSONObject(shareInfo);
                if (json.has("title")) {
                    shareTitle = json.getString("title");
                }

                if (json.has("content")) {
                    shareContent = json.getString("content");
                }

                if (json.has("shareUrl")) {
                    shareUrl = json.getString("shareUrl");
                }

                if (json.has("imgUrl")) {
                    shareImagUrl = json.getString("imgUrl");
                }

                if (mHandler != null) {
                    mHandler.post(() -> {

                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMsg(AppMessage msg) {
        msg.getMessageType();
    }

    /**
     * Builds a script call: function "cb" with obj "{a:1}" gives "javascript:cb({a:1})", and with
     * an empty obj and result 1 gives "javascript:cb(1)". obj goes in unquoted as a JavaScript
     * expression, and an empty function loads nothing.
     */
    private void loadErrorJsUrl(String function, String obj, int result) {
        String path = null;
        if(!TextUtils.isEmpty(function)) {
            if (!TextUtils.isEmpty(obj)) {
                path = "javascript:" + function + "(" + obj + ")";
            } else {
                path = "javascript:" + function + "(" + result + ")";
            }
        }

        Logger.info(TAG, "loadErrorJsUrl =" + path);
        if(!TextUtils.isEmpty(path)) {
            webView.loadUrl(path);
        }
    }

}
