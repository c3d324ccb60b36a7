/*
 * Shows the login entry screen, which sends the user to phone or account login screens, offers a
 * sheet of further login choices, and closes once a login outcome arrives. onCreate reads the
 * launch intent, inflates the layout, registers with MessageBus and ResponseDispatcher, and posts
 * a delayed zoom animation; onDestroy undoes the registrations and dismisses dialogs. Login
 * results arrive through onMsg, which records the account in LoginDatabase on success, shows
 * toasts or dialogs on failure, and finishes the activity. When launched with a login-type extra,
 * a flag set 100 ms later makes a later onResume finish the screen.
 */
package com.galmeto.meshow.account;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.DeviceInfo;
import com.galmeto.kkcommon.util.AnimationFactory;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.findpwd.FindPwdIdActivity;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;

/**
 * Acts as click listener, MessageBus listener and ResponseDispatcher callback at once; the two
 * registrations are tied to the keys kept in msgListenerKey and eventListenerKey.
 */
public class UserLogin extends BaseActivity implements View.OnClickListener,
        MessageBus.MessageListener, ResponseCallback<BaseResponse> {

    /***
     * use for determining where LoginActivity is called from.
     */
    public static String loginFromExtra = "loginFrom";

    /**
     * Boolean extra copied from the launching intent into each login screen started here, read
     * with false as the default when absent.
     */
    public static String needGuideExtra = "needGuide";

    /**
     * Value of the AppUtils.moreLoginValue extra that makes closing the more-login sheet finish
     * this whole activity instead of only hiding the sheet.
     */
    public static String moreLoginFlag = "MoreLogin";
    /**
     * Flags compared with the AppUtils.loginTypeKey extra in dispatchLoginExtra; each match
     * schedules finishOnResume.
     */
    private static String wechatLoginFlag = "WeChatLogin";
    private static String qqLoginFlag = "QQLogin";
    private static String aliLoginFlag = "AliLogin";
    private static String sinaLoginFlag = "SinaLogin";
    private static String kkLoginFlag = "KKLogin";

    /**
     * onMsg checks this to decide whether a loginType of 0 stores login mode 1 in SettingCache.
     */
    private enum LoginMode {
        ACCOUNT, PHONE
    }

    /**
     * 本次登录类型
     */
    private int loginType;

    /**
     * 上次登录错误码
     */
    private int lastErrorCode = -2;
    /**
     * 监听事件的<Key，接收器>
     */
    private String msgListenerKey, eventListenerKey;

    /**
     * 数据库操作助手
     */
    private LoginDatabase loginHistory;

    private PopupWindow popupWindow;

    private KKLoadingDialog loadingDialog;

    private final String wechatPackageName = "com.tencent.mm";

    private final String wechatUrl = "http://weixin.qq.com/m";

    private LoginMoreDialog moreLoginPopup;

    /**
     * Flushed in onDestroy.
     */
    private DeferredDispatcher snsConnector = new DeferredDispatcher();

    private LoginMode loginMode = LoginMode.ACCOUNT;

    private RelativeLayout rootView;

    /**
     * Set by the delayed finishAfter helpers; onResume finishes the activity while it is true, so
     * coming back to this screen after the launched flow closes it.
     */
    private boolean finishOnResume = false;

    /**
     * Opens the service agreement screen from the underlined agreement text and reports the click.
     */
    private View.OnClickListener agreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.debug("clickOnAgreement", "clickOnAgreement .. .");
            Intent intent = new Intent(UserLogin.this, ServiceAgreementActivity.class);
            startActivity(intent);
            EventReporter.reportEvent(UserLogin.this, "62", "6207");
        }
    };

    private ImageView loadingImage;
    /**
     * Message code that loadingHandler turns into startLoadingAnimation; initViews posts it 100 ms
     * after the views are bound.
     */
    private final int loadingMessageWhat = 10;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread where starting a view animation is allowed.
     */
    private Handler loadingHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == loadingMessageWhat) {
                startLoadingAnimation();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("UserLogin", "===1229  startuserlogin onCreate");
        super.onCreate(savedInstanceState);

        // Runs before setContentView because it only needs the intent; for the account-number flag
        // it opens StartKKLogin before this screen's views exist.
        dispatchLoginExtra();

        setContentView(R.layout.kk_start_user_login_new_video);

        rootView = (RelativeLayout) findViewById(R.id.root_view);

        // The returned keys are handed back in onDestroy; without unregistering, the singletons
        // would keep calling into this finished activity.
        msgListenerKey = MessageBus.getInstance().register(this);
        eventListenerKey = ResponseDispatcher.getInstance().addCallback(this);

        // Uses the application context so the shared LoginDatabase instance does not hold on to
        // this activity.
        loginHistory = LoginDatabase.getInstance(getApplicationContext());

        initViews();

        EventReporter.reportEvent(this, "62", "99");

    }

    private void dispatchLoginExtra() {
        // Each branch reads the same extra again; a null or unmatched value matches none and
        // nothing is scheduled. The 100 ms delay lets the onResume that directly follows onCreate
        // run with finishOnResume still false, so only a later resume finishes the screen.
        if (TextUtils.equals(getIntent().getStringExtra(AppUtils.loginTypeKey), wechatLoginFlag)) {
            EventReporter.reportEvent(this, "68", "6801");
            new Handler().postDelayed(() -> finishAfterWechatLogin(), 100);
        } else if (TextUtils.equals(getIntent().getStringExtra(AppUtils.loginTypeKey), qqLoginFlag)) {
            EventReporter.reportEvent(this, "68", "6802");
            new Handler().postDelayed(() -> finishAfterQqLogin(), 100);
        } else if (TextUtils.equals(getIntent().getStringExtra(AppUtils.loginTypeKey), aliLoginFlag)) {
            new Handler().postDelayed(() -> finishAfterAliLogin(), 100);
        } else if (TextUtils.equals(getIntent().getStringExtra(AppUtils.loginTypeKey), sinaLoginFlag)) {
            new Handler().postDelayed(() -> finishAfterSinaLogin(), 100);
        } else if (TextUtils.equals(getIntent().getStringExtra(AppUtils.loginTypeKey), kkLoginFlag)) {
            // Passes null as the view, which kkLoginButtonClick accepts because it never reads it.
            kkLoginButtonClick(null);
            new Handler().postDelayed(() -> finishAfterKkLogin(), 100);
        }
    }

    /**
     * Each of these helpers only raises finishOnResume; they differ only in which launch flag
     * scheduled them.
     */
    private void finishAfterWechatLogin() {
        finishOnResume = true;
    }

    private void finishAfterQqLogin() {
        finishOnResume = true;
    }

    private void finishAfterAliLogin() {
        finishOnResume = true;
    }

    private void finishAfterSinaLogin() {
        finishOnResume = true;
    }

    private void finishAfterKkLogin() {
        finishOnResume = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent keeps returning the first intent because setIntent is not called, and
        // dispatchLoginExtra does not run again for a new one.
        Logger.debug("UserLogin", "===1229  startuserlogin onNewIntent");
        super.onNewIntent(intent);

    }
    /**
     * 初始化按钮的响应事件
     */
    private void initViews() {

        // Creating the dialog here means later showLoadingDialog calls only show it.
        ensureLoadingDialog();

        TextView agreement = (TextView) findViewById(R.id.kk_user_login_agreement);
        // ORs in the underline flag so the paint flags already set stay in place.
        agreement.getPaint().setFlags(agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        agreement.setOnClickListener(agreementClickListener);

        loadingImage = (ImageView) findViewById(R.id.kk_user_login_loading);

        findViewById(R.id.kk_user_login_close).setOnClickListener(this);
        findViewById(R.id.kk_user_login_register).setOnClickListener(this);
        findViewById(R.id.kk_user_login_more_tv).setOnClickListener(this);
        findViewById(R.id.kk_user_login_wechat).setOnClickListener(this);
        findViewById(R.id.kk_user_login_qq).setOnClickListener(this);
        findViewById(R.id.kk_user_login_phone).setOnClickListener(this);
        findViewById(R.id.kk_user_login_more_kk).setOnClickListener(this);

        // Starts the zoom animation 100 ms after the views are bound, through loadingHandler.
        loadingHandler.sendEmptyMessageDelayed(loadingMessageWhat, 100);
    }

    @Override
    public void onClick(View view) {
        // Each branch opens its flow first and then reports its event; ids not listed here do
        // nothing.
        switch (view.getId()) {
            /**
             * 手机登录按钮事件
             */
            case R.id.kk_user_login_phone:
                phoneLoginButtonClick(view);
                EventReporter.reportEvent(this, "62", "6205");
                break;

            /**
             * KK号登录按钮事件
             */
            case R.id.kk_user_login_more_kk:
                kkLoginButtonClick(view);
                EventReporter.reportEvent(this, "64", "6406");
                break;

            /**
             * 更多登录方式按钮事件
             */
            case R.id.kk_user_login_more_tv:
                moreLoginButtonClick(view);
                EventReporter.reportEvent(this, "62", "6206");
                break;

            /**
             * 注册按钮事件
             */
            case R.id.kk_user_login_register:
                UserRegisterClick(view);
                EventReporter.reportEvent(this, "62", "6202");
                break;

            /**
             * 关闭按钮事件
             */
            case R.id.kk_user_login_close:
                // Calls super.onBackPressed rather than this class's override so the close event
                // is reported only once, by the line below.
                super.onBackPressed();
                EventReporter.reportEvent(this, "62", "6201");
                finish();
                break;
        }
    }

    /**
     * Hides the background, register button, bottom bar and close button while the more-login
     * dialog is showing, and shows them again otherwise; moreLoginButtonClick calls it after show
     * and again on dismiss.
     */
    public void updateBackgroundVisibility() {
        if (moreLoginPopup != null
                && moreLoginPopup.dialog != null
                && moreLoginPopup.dialog.isShowing()) {
            findViewById(R.id.kk_start_login_background).setVisibility(View.GONE);
            findViewById(R.id.kk_user_login_register).setVisibility(View.GONE);
            findViewById(R.id.kk_user_login_bottom_ll).setVisibility(View.GONE);
            findViewById(R.id.kk_user_login_close).setVisibility(View.GONE);
        } else {
            findViewById(R.id.kk_start_login_background).setVisibility(View.VISIBLE);
            findViewById(R.id.kk_user_login_register).setVisibility(View.VISIBLE);
            findViewById(R.id.kk_user_login_bottom_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.kk_user_login_close).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touches, so it stays until
     * dismissLoadingDialog runs.
     */
    public void showLoadingDialog() {
        ensureLoadingDialog();
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, so onMsg and onDestroy can
        // call it in any state.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void ensureLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(this);
            loadingDialog.setMessage(getString(R.string.kk_logining));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false); // 返回键无效
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("UserLogin", "requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventReporter.reportEvent(this, "62", "6201");
        finish();
    }

    /**
     * Opens the same StartPhoneLogin screen as phone login; both forward the loginFrom and
     * needGuide extras so the next screen knows where login began.
     */
    public void UserRegisterClick(View view) {
        Intent intent = new Intent(this, StartPhoneLogin.class);
        intent.putExtra(loginFromExtra, getIntent().getStringExtra(loginFromExtra));
        intent.putExtra(needGuideExtra, getIntent().getBooleanExtra(needGuideExtra, false));
        startActivity(intent);
    }

    public void phoneLoginButtonClick(View view) {
        Intent intent = new Intent(this, StartPhoneLogin.class);
        intent.putExtra(loginFromExtra, getIntent().getStringExtra(loginFromExtra));
        intent.putExtra(needGuideExtra, getIntent().getBooleanExtra(needGuideExtra, false));
        startActivity(intent);
    }

    public void kkLoginButtonClick(View view) {
        Intent intent = new Intent(this, StartKKLogin.class);
        intent.putExtra(loginFromExtra, getIntent().getStringExtra(loginFromExtra));
        intent.putExtra(needGuideExtra, getIntent().getBooleanExtra(needGuideExtra, false));
        startActivity(intent);
    }

    public void moreLoginButtonClick(View view) {
        // Drops any earlier sheet reference and builds a fresh dialog and listener on every click.
        if (moreLoginPopup != null) {
            moreLoginPopup = null;
        }

        moreLoginPopup = new LoginMoreDialog(this);
        moreLoginPopup.setListener(new LoginMoreDialog.LoginMoreListener() {
            @Override
            public void onWechatClick(View view) {
                EventReporter.reportEvent(UserLogin.this, "64", "6401");
            }

            @Override
            public void onQqClick(View view) {
                EventReporter.reportEvent(UserLogin.this, "64", "6402");
            }

            @Override
            public void onPhoneClick(View view) {
                phoneLoginButtonClick(view);
                EventReporter.reportEvent(UserLogin.this, "64", "6405");
            }

            @Override
            public void onWeiboClick(View view) {
                EventReporter.reportEvent(UserLogin.this, "64", "6403");
            }

            @Override
            public void onAlipayClick(View view) {
                EventReporter.reportEvent(UserLogin.this, "64", "6404");
            }

            @Override
            public void onKkClick(View view) {
                kkLoginButtonClick(view);
                EventReporter.reportEvent(UserLogin.this, "64", "6406");
            }

            @Override
            public void onCancelClick(View view) {
                // When this activity was opened only to show the more-login sheet, cancelling
                // closes the whole activity.
                if (TextUtils.equals(getIntent().getStringExtra(AppUtils.moreLoginValue),
                        moreLoginFlag)) {
                    finish();
                } else {
                    moreLoginPopup.dismiss();
                }
            }
        });
        // The sheet must be showing before updateBackgroundVisibility runs, since that method
        // checks isShowing to decide whether to hide the background.
        moreLoginPopup.show();
        updateBackgroundVisibility();
        // The dismiss listener repeats the cancel rule: finish in more-login mode, otherwise
        // restore the background views and report the dismissal.
        moreLoginPopup.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (TextUtils.equals(getIntent().getStringExtra(AppUtils.moreLoginValue),
                        moreLoginFlag)) {
                    finish();
                } else {
                    updateBackgroundVisibility();
                    EventReporter.reportEvent(UserLogin.this, "64", "6407");
                }

            }
        });

    }

    @Override
    public void onMsg(AppMessage msg) {
        Logger.info("UserLogin", "onMsg->" + msg.getMessageType());

        // Login-result message types; type 40000022 counts only when loginType is 0, 1, 2, 20 or
        // 23, and any other message falls through to the branches below.
        if (40000021 == msg.getMessageType()
                || 10001013 == msg.getMessageType()
                || (40000022 == msg.getMessageType() && (loginType == 0 || loginType == 2
                || loginType == 1 || loginType == 20 || loginType == 23))
                ) {
            long code = msg.getReturnCode();

            // Stores login mode 2 for any non-zero loginType and 1 for an account login with type
            // 0; a type-0 login outside ACCOUNT mode leaves the stored mode unchanged.
            if (loginType != 0) {
                SettingCache.getInstance().setKeyLoginMode(2);
            } else if (loginMode == LoginMode.ACCOUNT) {
                SettingCache.getInstance().setKeyLoginMode(1);
            }

            if (code == 0) {
                String loginAccount = SettingCache.getInstance()
                        .getLoginAccount();
                String userToken = msg.getStringHParam();
                int userID = msg.getIntLParam();
                if (loginType == 0
                        && loginAccount != null && userToken != null) {
                    String token = "";
                    // When the message's string parameter equals the stored account, ignoring
                    // case, the token already saved in SettingCache is kept; otherwise the
                    // parameter is the token. Example: account "alice" with parameter "ALICE"
                    // stores the cached token, while parameter "t9x" stores "t9x".
                    if (loginAccount.equalsIgnoreCase(userToken)) {
                        token = SettingCache.getInstance().getLoginToken();
                    } else {
                        token = userToken;
                    }
                    // Writes two history tasks for the account: type 2 with token and user id,
                    // then type 3 with a null token and id 0.
                    loginHistory.addTask(token, loginAccount, userID, 2);
                    loginHistory.addTask(null, loginAccount, 0, 3);
                }

                dismissLoadingDialog();
                AppUtils.showToastById(this, R.string.kk_room_http_login_success);

                // Only when launched from FindPwdIdActivity does the caller get RESULT_OK back
                // before the screen closes.
                if (TextUtils.equals(getIntent().getStringExtra(loginFromExtra),
                        FindPwdIdActivity.class.getSimpleName())) {

                    setResult(RESULT_OK);
                }

                finish();

            } else {
                Logger.error("UserLogin", "login failed->" + code);
                if (code == 1070103L) {// 账户名密码错误
                    // For an account login (type 0), the loading dialog is closed and the
                    // wrong-credentials toast is shown in every branch of lastErrorCode; any other
                    // login type closes the screen through exitLogin.
                    if (loginType == 0) {
                        dismissLoadingDialog();
                        if (lastErrorCode == -3) {
                            AppUtils.showShortToast(this,
                                    getString(R.string.kk_id_pwd_wrong));
                        } else if (lastErrorCode == -4) {
                            AppUtils.showShortToast(this,
                                    getString(R.string.kk_id_pwd_wrong));
                        } else {
                            AppUtils.showShortToast(this,
                                    getString(R.string.kk_id_pwd_wrong));
                        }

                    } else {
                        exitLogin();
                    }
                } else if (code == 1130110L && loginType > 0) {
                    loginType = 0;
                    dismissLoadingDialog();
                    AppUtils.showSingleButtonDialog(this, ErrorCodes.getErrorMessage(code));
                } else {
                    dismissLoadingDialog();
                    // When the activity is no longer active, no error dialog is shown. The loading
                    // dialog has already been dismissed just above.
                    if (!AppUtils.isActivityActive(this)) {
                        return;
                    }
                    String errText = ErrorCodes.getErrorMessage(code);
                    // When the code has no specific text and maps to the generic unknown-error
                    // string, the server-error text is shown instead.
                    if (getString(R.string.kk_error_unknow).equals(errText)) {
                        Logger.error("UserLogin", "login error=" + code);
                        errText = getString(R.string.kk_error_server_rc);
                    }
                    // Retry only reopens the loading dialog through onRetryClicked.
                    new MessageDialog.Builder(this)
                            .setMessage(errText)
                            .setOkButton(R.string.kk_retry,
                                    (dialog) -> onRetryClicked(dialog))
                            .create().show();
                }
            }
        } else if (40000016 == msg.getMessageType()) { // 获取到UserID
            if (msg.getReturnCode() != 0) {
                Logger.error("UserLogin",
                        "error tag=40000016,return =" + msg.getReturnCode());
            } else {
                long userID = Long.parseLong(msg.getStringHParam());
                // A positive id triggers the device-info upload and then the config request; zero
                // or a negative id is only logged.
                if (userID > 0) {
                    Logger.info("UserLogin", "get userId =" + userID);
                    Logger.info("UserLogin",
                            "sendDeviceInfo HTTP_GET_MOBILE_GUEST_USER");
                    HttpManager.getInstance().requestSendDeviceInfo(
                            DeviceInfo.getInstance());
                    Logger.info("UserLogin", "GuestLogin (AainActivity)");
                    HttpManager.getInstance().requestConfigInfo();
                } else {
                    Logger.error("UserLogin", "get userId error=" + userID);

                }
            }
        } else if (msg.getMessageType() == 10090) {
            showLoadingDialog();
        } else {
            handleEventCode(msg);
        }
    }

    private void onRetryClicked(MessageDialog dialog) {
        showLoadingDialog();
    }

    private void exitLogin() {
        finish();
    }

    /**
     * For 2108 a non-zero return code closes the loading dialog and shows the
     * authorization-failure toast; other types take no visible action.
     */
    private void handleEventCode(AppMessage msg) {
        switch (msg.getMessageType()) {
            case 2108:
                if (msg.getReturnCode() != 0) {
                    dismissLoadingDialog();
                    AppUtils.showToastById(this, R.string.wechat_login_authorize_failure);
                }
                break;
            case 2110:
                msg.getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        Logger.debug("UserLogin", "===1229  startuserlogin onDestroy");
        super.onDestroy();

        // Stops the zoom animation, which may still be running for up to 15 seconds.
        loadingImage.clearAnimation();

        // Uses the keys saved in onCreate; after this neither singleton calls back into this
        // activity.
        MessageBus.getInstance().unregister(msgListenerKey);
        ResponseDispatcher.getInstance().removeCallback(eventListenerKey);

        msgListenerKey = null;

        dismissLoadingDialog();
        loadingDialog = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (moreLoginPopup != null) {
            if (moreLoginPopup.dialog != null) {
                // Clears the dismiss listener first so dismissing the sheet during teardown
                // neither calls finish nor touches views through updateBackgroundVisibility.
                moreLoginPopup.dialog.setOnDismissListener(null);
            }
            moreLoginPopup.dismiss();
            moreLoginPopup = null;
        }

        snsConnector.flush();
    }

    @Override
    public void onResume() {
        Logger.info("UserLogin", "---> onResume");
        // Clears the shared pending message each time this screen resumes.
        BaseActivityCallback.pendingMessage = null; // 主动清除

        // finish is called before super.onResume; the activity still completes resume, then goes
        // on to close.
        if (finishOnResume) {
            finish();
        }
        super.onResume();
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Responses come through the callback registered in onCreate. Only event -65528 (a phone
        // login's end) acts, and it closes the screen.
        if (response.getRequestCode() == -65528) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        Logger.info("UserLogin", "-----> onPause");
        super.onPause();
    }

    private void startLoadingAnimation() {
        // Scales the image from 1.0 to 1.2 on both axes over 15000 ms, once; fillAfter keeps it at
        // 1.2 when the animation ends.
        ScaleAnimation animation = AnimationFactory.createScale(
                15 * 1000, 1.0f, 1.2f, 1.0f, 1.2f);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);

        loadingImage.startAnimation(animation);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so AUDIO_SERVICE is looked up on the application context, giving
        // an audio manager tied to the application rather than this activity; other service names
        // go to the base context unchanged.
        super.attachBaseContext(new ContextWrapper(base) {

            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

}
