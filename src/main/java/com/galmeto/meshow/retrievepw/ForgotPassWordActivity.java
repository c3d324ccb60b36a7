/*
 * Collects a phone number, formats it as 3-4-4 digit groups separated by spaces, and enables Next
 * only at 13 characters (11 digits plus two spaces). Next strips the spaces and submits a
 * StringIntRequest with the number and a mapped SMS type. On success it opens VerifyCodeActivity
 * for a result and posts message 2, which makes the handler unregister from MessageBus; failure
 * codes map to dialogs or toasts. While registered (from onResume until onPause or that message),
 * onMsg handles the same result codes for bus message type 10001022. The "from" extra picks the
 * title and the back behaviour, and a ResponseDispatcher callback registered in onCreate finishes
 * the screen on request type -65528.
 */
package com.galmeto.meshow.retrievepw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.PhoneRegisterVerify;
import com.galmeto.meshow.account.StartKKLogin;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.main.more.CustomerServiceActivity;
import com.galmeto.meshow.main.more.PhoneNumActivity;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.request.StringIntRequest;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.lang.ref.WeakReference;

public class ForgotPassWordActivity extends BaseActivity implements MessageBus.MessageListener, ResponseCallback<BaseResponse> {
    private TextView helpView;
    private View songServiceView;
    private View qqServiceView;
    private View wechatServiceView;
    private View phoneServiceView;
    private EditText phoneInput;
    private ImageButton clearButton;
    private Button nextButton;
    private KKLoadingDialog progressDialog;
    /**
     * Key returned by ResponseDispatcher.addCallback in onCreate; onDestroy needs it to remove
     * this activity from the dispatcher.
     */
    String callbackKey;
    /**
     * Raw type from the "phoneSmsType" extra, default 0. It is passed on unchanged to
     * VerifyCodeActivity and converted by resolveSmsType only for the outgoing request.
     */
    private int smsType;
    private boolean isPhoneBind;
    /**
     * The entered number with all spaces removed. It is rewritten by submitPhone and
     * requestSmsCode before each request and read again by the response handlers.
     */
    private String phoneNumber;
    private TextView tipView;
    private TextView contactServiceView;
    private String from;
    /**
     * Ties the startActivityForResult calls to the check in onActivityResult; results carrying any
     * other request code only set RESULT_OK.
     */
    private final int requestCode = 5;
    private DeferredDispatcher snsHelper = new DeferredDispatcher();
    /**
     * Holds only a weak reference, so a queued message does not keep a destroyed activity alive.
     */
    private ForgotPassWordHandler handler = new ForgotPassWordHandler(this);
    /**
     * Non-null only while this activity is registered on MessageBus. It is set in onResume and
     * cleared in onPause or by handler message 2, so the null checks prevent registering twice.
     */
    private String pageToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_user_forgetpw);
        smsType = getIntent().getIntExtra("phoneSmsType", 0);
        // The default is the field's own current value, which is still false at this point.
        isPhoneBind = getIntent().getBooleanExtra("isPhoneBind", isPhoneBind);
        // Registered before the views exist; responses arrive later through onResponse.
        callbackKey = ResponseDispatcher.getInstance().addCallback(this);

        from = getIntent().getStringExtra("from");
        initViews();
        setupTitle();
    }

    private void setupTitle() {
        String title;
        // The "from" extra chooses one of three layouts: login origin shows the contact-service
        // link and hides the tip, PhoneNumActivity origin changes the title, tip and hint, and any
        // other origin, including a missing extra, shows the generic identify title.
        if (TextUtils.equals(getIntent().getStringExtra("from"), StartKKLogin.class.getSimpleName())) {
            title = getString(R.string.forget);
            tipView.setVisibility(View.GONE);
            helpView.setText(R.string.kk_forgot_pwd_login_to_tip);
            contactServiceView.setVisibility(View.VISIBLE);
            contactServiceView.setText(R.string.kk_contact_service);
            contactServiceView.setOnClickListener(view -> onCustomerServiceClick(view));
        } else if (TextUtils.equals(getIntent().getStringExtra("from"), PhoneNumActivity.class.getSimpleName())) {
            title = getString(R.string.kk_change_ver_phone_title);
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(R.string.kk_verify_phone_tip);
            phoneInput.setHint(R.string.kk_forgot_phone_hint);
        } else {
            tipView.setVisibility(View.VISIBLE);
            title = getString(R.string.kk_phone_identify);
        }
        // The title-bar back button goes through onBackPressed, so it gets the same event reports
        // and confirmation dialog as the system back key.
        initTitleBar(title, view -> onBackClick(view), null);
    }

    private void onCustomerServiceClick(View view) {
        startActivity(new Intent(this, CustomerServiceActivity.class));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        helpView = (TextView) findViewById(R.id.forgetHelpView);
        songServiceView = findViewById(R.id.song_service);
        tipView = (TextView) findViewById(R.id.kk_user_forget_tip);
        contactServiceView = (TextView) findViewById(R.id.right_bt_text);
        ((ImageView) findViewById(R.id.left_bt)).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.right_bt).setVisibility(View.GONE);

        nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(v -> onNextClick(v));

        phoneInput = (EditText) findViewById(R.id.kk_user_forget_et);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 is the 11 digits plus the two spaces inserted by the watcher below; the same length
        // enables Next.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});

        clearButton = (ImageButton) findViewById(R.id.kk_user_forget_del);
        clearButton.setOnClickListener(v -> onClearInputClick(v));

        phoneInput.addTextChangedListener(new TextWatcher() {

            // 手机号按 3-4-4 格式插入空格
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (TextUtils.isEmpty(arg0)) {
                    return;
                }

                StringBuilder str = new StringBuilder();
                int index = 0;
                // Spaces are dropped except at indices 3 and 8, and a space is inserted before the
                // 4th and 9th kept characters. Typing "1234" builds "123", then appends '4' to get
                // "1234", then inserts a space to get "123 4".
                for (int i = 0; i < arg0.length(); i++) {
                    if (i != 3 && i != 8 && arg0.charAt(i) == ' ') {
                        continue;
                    } else {
                        str.append(arg0.charAt(i));
                        if ((str.length() == 4 || str.length() == 9) && str.charAt(str.length() - 1) != ' ') {
                            str.insert(str.length() - 1, ' ');
                        }
                    }
                }
                // setText re-enters this listener. On that second pass the rebuilt string equals
                // the input, so this branch is skipped and the recursion stops.
                if (!str.toString().equals(arg0.toString())) {
                    // The cursor goes one past the edit start and then steps over an inserted
                    // space or back over a deleted one. In the "1234" case, start is 3 and before
                    // is 0; index becomes 4, the character at 3 is a space and nothing was
                    // removed, so index becomes 5, just after the '4'.
                    index = arg1 + 1;
                    if (str.charAt(arg1) == ' ') {
                        if (arg2 == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (arg2 == 1) {
                            index--;
                        }
                    }
                    phoneInput.setText(str.toString());
                    phoneInput.setSelection(index);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped only for the event report. The length checks below still
                // count the formatted text.
                String replace = s.toString().replaceAll(" +", "");
                updateNextButton();
                // A full-length entry is reported once per change that leaves it at 13 characters,
                // including edits that keep the length at 13.
                if (phoneInput.getText().length() == 13) {
                    EventReporter.reportValue("26", "2602", replace);
                }

                if (phoneInput.getText().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        qqServiceView = findViewById(R.id.qq_service);
        qqServiceView.setOnClickListener(v -> onQqServiceClick(v));
        wechatServiceView = findViewById(R.id.wechat_service);
        wechatServiceView.setOnClickListener(v -> onWechatServiceClick(v));
        phoneServiceView = findViewById(R.id.phone_service);
        phoneServiceView.setOnClickListener(v -> onPhoneServiceClick(v));

        phoneInput.setOnFocusChangeListener((v, hasFocus) -> onPhoneInputFocusChanged(v, hasFocus));
    }

    private void onCloseClick(View view) {
        ((BaseActivityCallback) callback).needRetry.set(true);
        this.finish();
        EventReporter.report(this, "26", "98");
    }

    private void onNextClick(View view) {
        submitPhone();
    }

    private void onClearInputClick(View view) {
        phoneInput.setText("");
    }

    private void onQqServiceClick(View view) {
        openQq();
    }

    private void onWechatServiceClick(View view) {
        onReserved();
    }

    private void onPhoneServiceClick(View view) {
        dialPhone();
    }

    private void onPhoneInputFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && TextUtils.equals(getIntent().getStringExtra("from"), PhoneNumActivity.class.getSimpleName())) {
            EventReporter.report(this, "92", "9201");
        }
    }

    private void updateNextButton() {
        if (phoneInput.getText().length() == 13) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    //将原来接口类型转换新的接口类型
    private int resolveSmsType() {
        switch (smsType) {
            case 10001018:
            case 40000025:
                return 20;
            case 40000010:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * The left id labels the cancel button, which only closes the dialog. The right id labels the
     * OK button, which clears the input and toggles the keyboard.
     */
    private void showConfirmDialog(Context context, int msgId, int btnLeftId, int btnRightId) {
        new MessageDialog.Builder(context)
                .setMessage(msgId)
                .setOkButton(btnRightId, dialog -> onClearDialogConfirmed(dialog))
                .setCancelButton(btnLeftId)
                .create().show();
    }

    private void onClearDialogConfirmed(MessageDialog dialog) {
        phoneInput.setText("");
        AppUtils.toggleKeyboardFromAppContext(this);
    }

    /**
     * Uses the fixed request type 8 instead of resolveSmsType. An input that is empty after
     * stripping spaces sends nothing.
     */
    private void requestSmsCode() {
        phoneNumber = phoneInput.getText().toString().replaceAll(" +", "");
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        TaskManager.getInstance().submitTask(
                new StringIntRequest(this, response -> handleSmsCodeResponse(response),
                        phoneNumber, 8));
    }

    private void handleSmsCodeResponse(ResultParser response) throws Exception {

        // Result 0 moves on to PhoneRegisterVerify in registration mode and finishes this screen.
        // 1220009 shows the count-limit dialog, and every other code shows its ErrorCodes message
        // as a toast.
        if (response.getResultCode() == 0) {
            Logger.log("ForgotPassWordActivity", "get sms code success");
            Intent intent = new Intent(this, PhoneRegisterVerify.class);
            intent.putExtra(UserLogin.loginFromExtra, "Loading");

            intent.putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneNumber);
            intent.putExtra("is_from_forget", false);
            intent.putExtra("is_from_regist", true);
            startActivity(intent);
            this.finish();

        } else if (response.getResultCode() == 1220009) {
            AppUtils.showMessageDialogById(this, R.string.login_phone_count_limit);

        } else {
            AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(response.getResultCode()));
            Logger.log("ForgotPassWordActivity", "get sms code failed = " + response.getResultCode());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes the deferred dispatcher and detaches from ResponseDispatcher so no callback
        // reaches the destroyed activity.
        snsHelper.flush();
        ResponseDispatcher.getInstance().removeCallback(callbackKey);
        ResponseDispatcher.getInstance().removeCallback(callbackKey);
    }

    @Override
    protected void onPause() {
        // Unregistering here means bus messages are only handled while the screen is in the
        // foreground.
        if (pageToken != null) {
            MessageBus.getInstance().unregister(pageToken);
            pageToken = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Assigned before the super call, so it is already in place while the base class's
        // onResume runs.
        BaseActivityCallback.pendingMessage = "26";
        super.onResume();

        if (pageToken == null) {
            pageToken = MessageBus.getInstance().register(this);
        }
        EventReporter.report(this, "26", "99");
    }

    protected void submitPhone() {
        AppUtils.hideKeyboardIfActive(this, phoneInput);
        EventReporter.report(null, "26", "2603");
        if (TextUtils.equals(getIntent().getStringExtra("from"), PhoneNumActivity.class.getSimpleName())) {
            EventReporter.reportValue("92", "9202", phoneNumber);
        }

        // Spaces are stripped before sending, so the request carries 11 digits for a full entry.
        phoneNumber = phoneInput.getText().toString().replaceAll(" +", "");
        // The progress dialog stays up until handleSubmitResponse or onMsg calls dismissProgress.
        showProgress(getString(R.string.verify_code_submit));
        TaskManager.getInstance().submitTask(
                new StringIntRequest(this, response -> handleSubmitResponse(response),
                        phoneNumber, resolveSmsType()) {
                    @Override
                    public long[] getIgnoredErrorCodes() {
                        return new long[]{0, 1440004, 1220015, 1280103, 1440005, 1220011};
                    }
                });
    }

    private void handleSubmitResponse(ResultParser response) throws Exception {
        // Dismissed first, so every outcome below, including an unhandled code, clears the
        // progress dialog.
        dismissProgress();
        if (response.isSuccess()) {
            Intent intent = new Intent(this, VerifyCodeActivity.class);
            intent.putExtra("phone", phoneNumber);
            intent.putExtra("phoneSmsType", smsType);
            intent.putExtra("roomId", getIntent().getLongExtra("roomId", -1));
            intent.putExtra("backclass", getIntent().getStringExtra("backclass"));
            intent.putExtra("applyStatus", getIntent().getIntExtra("applyStatus", 0));
            intent.putExtra("phoneNum", phoneNumber);
            intent.putExtra("ForgotPassWordActivity", ForgotPassWordActivity.class.getSimpleName());
            intent.putExtra(UserLogin.loginFromExtra, getIntent().getStringExtra(UserLogin.loginFromExtra));
            intent.putExtra("FromWhere", from);
            // Started for a result with requestCode 5, so this screen stays underneath and
            // onActivityResult can finish it once verification returns OK.
            startActivityForResult(intent, requestCode);

            // Message 2 makes the handler unregister from MessageBus, so onMsg stops receiving bus
            // messages until the next onResume registers again.
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);

        } else if (response.getResultCode() == 1220009) {
            // Which limit text appears depends on smsType: 40000010 gets the forgot-password text,
            // and any other type gets the identify text.
            AppUtils.showSingleButtonDialog(this,
                    (smsType == 40000010 ? getString(R.string.forget_phone_count_limit) : getString(R.string.identify_phone_count_limit)));
        } else if (response.getResultCode() == 1220011) {
            // Only smsType 40000010 offers the registration dialog; for other types this code
            // shows nothing. Confirming it calls requestSmsCode.
            if (smsType == 40000010) {
                new MessageDialog.Builder(this)
                        .setMessage(R.string.kk_need_thunder_regist)
                        .setOkButton(R.string.kk_thunder_regist, dialog -> onThunderRegistConfirmed(dialog))
                        .setCancelButton(R.string.kk_next_time)
                        .create().show();
            }
        } else if (response.getResultCode() == 1440004) {
            // Codes 1440004 and 1220015 share the same confirm dialog, whose OK button clears the
            // typed number.
            showConfirmDialog(this,
                    R.string.kk_forget_pwd_word_phone_same_none,
                    R.string.kk_forget_pwd_word_phone_same_know,
                    R.string.kk_forget_pwd_word_phone_same_change);
        } else if (response.getResultCode() == 1440005) {
            AppUtils.showSingleButtonDialog(this, ErrorCodes.getErrorMessage(response.getResultCode()));
        } else if (response.getResultCode() == 1220015) {
            showConfirmDialog(this,
                    R.string.kk_forget_pwd_word_phone_same_none,
                    R.string.kk_forget_pwd_word_phone_same_know,
                    R.string.kk_forget_pwd_word_phone_same_change);
        } else if (response.getResultCode() == 1280103) {
            AppUtils.showToastById(this, R.string.kk_phone_inentify_error);
        }
    }

    private void onThunderRegistConfirmed(MessageDialog dialog) {
        requestSmsCode();
    }

    @Override
    public void onMsg(AppMessage msg) {
        // Dismisses progress for any bus message, but only type 10001022 is acted on.
        dismissProgress();
        if (msg.getMessageType() == 10001022) {
            long code = msg.getReturnCode();
            if (code == 0) {
                Intent intent = new Intent(this, VerifyCodeActivity.class);
                // The phone sent on is the message's H parameter, while "phoneNum" still uses the
                // field set by the last submit.
                intent.putExtra("phone", msg.getStringHParam());
                intent.putExtra("phoneSmsType", smsType);
                intent.putExtra("roomId", getIntent().getLongExtra("roomId", -1));
                intent.putExtra("backclass", getIntent().getStringExtra("backclass"));
                intent.putExtra("applyStatus", getIntent().getIntExtra("applyStatus", 0));
                intent.putExtra("phoneNum", phoneNumber);
                intent.putExtra("ForgotPassWordActivity", ForgotPassWordActivity.class.getSimpleName());
                intent.putExtra(UserLogin.loginFromExtra, getIntent().getStringExtra(UserLogin.loginFromExtra));
                intent.putExtra("FromWhere", from);
                startActivityForResult(intent, requestCode);

                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);

            } else if (code == 1220009) {
                MessageDialog.Builder builder = new MessageDialog.Builder(this);
                if (smsType == 40000010) {
                    builder.setTitle(R.string.forget_phone_failed);
                    builder.setMessage(R.string.forget_phone_count_limit);
                } else {
                    builder.setTitle(R.string.kk_phone_identify_failed);
                    builder.setMessage(R.string.identify_phone_count_limit);
                }
                // For code 1220009 the title and message pair follow the same smsType rule as
                // handleSubmitResponse.
                builder.setOkButton(R.string.kk_know).create().show();
            } else if (code == 1220011) {
                if (smsType == 40000010) {
                    new MessageDialog.Builder(this)
                            .setMessage(R.string.kk_need_thunder_regist)
                            .setOkButton(R.string.kk_thunder_regist, dialog -> onRetryConfirmed(dialog))
                            .setCancelButton(R.string.kk_next_time)
                            .create().show();
                }
            } else if (code == 1440004) {
                showConfirmDialog(this,
                        R.string.kk_forget_pwd_word_phone_same_none,
                        R.string.kk_forget_pwd_word_phone_same_know,
                        R.string.kk_forget_pwd_word_phone_same_change);
            } else if (code == 1440005) {
                AppUtils.showSingleButtonDialog(this, ErrorCodes.getErrorMessage(code));
            } else if (code == 1220015) {
                showConfirmDialog(this,
                        R.string.kk_forget_pwd_word_phone_same_none,
                        R.string.kk_forget_pwd_word_phone_same_know,
                        R.string.kk_forget_pwd_word_phone_same_change);
            } else if (code == 1280103) {
                AppUtils.showToastById(this, R.string.kk_phone_inentify_error);
            } else {
                // Unlike handleSubmitResponse, any unlisted code here still gets a toast with its
                // ErrorCodes message.
                AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(code));
            }
        }
    }

    private void onRetryConfirmed(MessageDialog dialog) {
        requestSmsCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so cancelling the verify screen leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // RESULT_OK is passed up before finishing so the caller sees the success too.
        setResult(RESULT_OK);
        if (requestCode == this.requestCode) {
            String backClass = getIntent().getStringExtra("backclass");
            if (!TextUtils.isEmpty(backClass) && TextUtils.equals(backClass, "ApplyLiveHelper")) {
                finish();
            } else {
                finish();
            }
        }
    }

    public void onReserved() {
    }

    public void dialPhone() {
        // Opens a VIEW intent with a tel: URI built from StoragePaths.serviceHotline; the user
        // sees the dialer and no call is placed automatically.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + StoragePaths.serviceHotline)));
    }

    public void openQq() {
        // Launches the chat URI only when that package is installed; otherwise a toast is shown.
        if (RoomExitHelper.isAppInstalled(this, "com.tencent.mobileqq")) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=123456789&version=1&src_type=web&web_src=http:://www.liveshow.example")));
        } else {
            AppUtils.showToastById(this, R.string.kk_qq_not_install);
        }
    }

    public void showProgress(String msg) {
        ensureProgressDialog(msg);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and its message is set only then, so later calls with a different
     * msg keep the first text.
     */
    public void ensureProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new KKLoadingDialog(this);
            progressDialog.setMessage(msg);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onResponse(BaseResponse bresponse){
        if (bresponse.getRequestType() == -65528){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.equals(getIntent().getStringExtra("from"), PhoneNumActivity.class.getSimpleName())) {
            EventReporter.report(this, "92", "97");
        }

        EventReporter.report(this, "26", "97");
        // Only the PhoneNumActivity origin asks for confirmation; every other origin reports the
        // event and leaves through the default back handling.
        if (TextUtils.equals(from, PhoneNumActivity.class.getSimpleName())) {
            new MessageDialog.Builder(this)
                    .setMessage(R.string.kk_verify_back_right)
                    .setOkButton(R.string.kk_quit, dialog -> onQuitConfirmed(dialog))
                    .create().show();
            EventReporter.report(this, "93", "97");
        } else {
            super.onBackPressed();
        }
    }

    private void onQuitConfirmed(MessageDialog dialog) {
        // Setting needRefresh lets ChangePhoneTypeActivity.onActivityResult finish itself too,
        // even if this result were not OK.
        ApplyLiveHelper.getInstance().needRefresh = true;
        setResult(RESULT_OK);
        finish();
    }

    private static class ForgotPassWordHandler extends Handler {
        private WeakReference<ForgotPassWordActivity> activityRef;

        public ForgotPassWordHandler(ForgotPassWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message message) {
            ForgotPassWordActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (message.what) {
                case 2:
                    if (activity.pageToken != null) {
                        MessageBus.getInstance().unregister(activity.pageToken);
                        activity.pageToken = null;
                    }
                    break;
            }
        }
    }
}
