/*
 * Screen where the user types a six-digit SMS code sent to a phone number and submits it. The
 * FromWhere extra picks the title and tip text, and decides whether a 60-second resend countdown
 * starts at once. A daemon Timer ticks once a second and posts to messageHandler, which updates
 * the resend button on the main thread. Code requests and submissions go through HttpManager,
 * chosen by phoneSmsType. Their results come back through onMsg while the screen is registered on
 * MessageBus, between onResume and onPause, and onMsg then opens the next screen, updates stored
 * login data, restarts the countdown or shows the server error.
 */
package com.galmeto.meshow.retrievepw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.LoginDatabase;
import com.galmeto.meshow.account.StartKKLogin;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.main.more.PhoneNumActivity;
import com.galmeto.meshow.main.more.ResetPassword;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HandlerLeak lint warning is suppressed for the anonymous Handler below, which holds a
 * reference to this activity; onDestroy removes its queued messages and sets it to null.
 */
@SuppressLint("HandlerLeak")
public class VerifyCodeActivity extends BaseActivity implements MessageBus.MessageListener, ResponseCallback<BaseResponse> {
    private ImageView leftButton;
    private TextView titleText;

    private String phoneNum; //手机号
    /**
     * Chooses the HttpManager call in both requestVerifyCode and submitVerifyCode: 40000025 and
     * 10001018 form one group, 40000010 the other; it also picks the limit dialog texts in onMsg.
     */
    private int phoneSmsType; //验证码类型
    private TextView tipText;//验证码提示
    private EditText codeInput; // 验证码
    private Button getCodeButton; // 发送验证码button
    private Button nextButton; // 提交button
    private ImageButton deleteButton;

    /**
     * Number read from the phone extra; it is what gets sent with every request, shown in the tip
     * text and used as the key for the login records changed in onMsg.
     */
    private String phoneNumber;
    private KKLoadingDialog loadingDialog;
    /**
     * Simple class name of the calling screen, forwarded as from_verify; most checks below read
     * the FromWhere extra again from the intent instead of this field.
     */
    private String fromWhere;
    /**
     * Key returned by MessageBus.register; it is held only between onResume and onPause, so onMsg
     * runs only while the screen is in the foreground.
     */
    private String observerKey;

    // 倒数计时
    private int countdownSeconds;
    /**
     * A new Timer is built on each startCountdown call; the one referenced here is the one
     * cancelled by the handler and by onDestroy.
     */
    private Timer countdownTimer;
    /**
     * Start value of each countdown in seconds; with the 1000 ms period the first tick shows 59
     * and the sixtieth tick re-enables the button.
     */
    private int countdownLength = 60;
    private TimerTask countdownTask;

    /**
     * Set only when a code request succeeds in the ResetPassword flow; onBackPressed then asks for
     * confirmation before leaving.
     */
    private boolean codeSent = false;

    /**
     * Token from ResponseDispatcher.addCallback, needed to remove this callback in onDestroy.
     */
    private String loadToken;

	private DeferredDispatcher snsHelper = new DeferredDispatcher();

    /**
     * Created as a field on the main thread, so handleMessage runs there even though the Timer
     * posts from its own thread; what 1 carries the remaining seconds as a String in obj, what 2
     * carries no obj.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            String countdownTime = (String) message.obj;
            switch (message.what) {
                case 1:
                    getCodeButton.setText(countdownTime + getString(R.string.verify_code_common));
                    getCodeButton.setEnabled(false);
                    break;
                case 2:
                    getCodeButton.setText(R.string.again_verify_code);
                    getCodeButton.setEnabled(true);
                    // Stops the Timer once zero is reached; without it the next tick would count
                    // down to -1, post what 1 and disable the button again.
                    countdownTimer.cancel();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kk_user_verifycode);

        Intent intent = getIntent();

        // Defaults to 0 when the extra is absent, which matches neither request group.
        phoneSmsType = intent.getIntExtra("phoneSmsType", 0);
        phoneNum = intent.getStringExtra("phoneNum");
        // The phone extra, not phoneNum, is the number the rest of the screen uses.
        phoneNumber = intent.getStringExtra("phone");

        fromWhere = getIntent().getStringExtra("FromWhere");

        // 注册请求回调
        loadToken = ResponseDispatcher.getInstance().addCallback(this);
        // View部件初始化
        initViews();

        // Must come after initViews, since it writes to nextButton, tipText and getCodeButton,
        // which are null until found.
        setupByFromWhere();
    }

    /**
     * Creates a daemon Timer, so its thread does not keep the process alive, and runs the tick
     * task at once and then every 1000 ms.
     */
    private void startCountdown(int second) {
        countdownSeconds = second;
        countdownTimer = new Timer(true);
        countdownTimer.schedule(createCountdownTask(), 0, 1000);
    }

    /**
     * A TimerTask can be scheduled only once, so the previous task is cancelled and a fresh one is
     * returned for each countdown.
     */
    private TimerTask createCountdownTask() {
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so UI changes go through messageHandler; the null
                // checks cover ticks that arrive after onDestroy has cleared the handler.
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    Message msg = new Message();
                    msg.what = 2;
                    if (messageHandler != null) {
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = countdownSeconds+"";
                    if (messageHandler != null) {
                        messageHandler.sendMessage(msg);
                    }
                }
            }
        };
        return countdownTask;
    }

    /**
     * Four cases by FromWhere: PhoneNumActivity, StartKKLogin and any other caller start the
     * countdown immediately, while ResetPassword only enables the get-code button and waits for
     * the user, so its countdown starts after a successful request in onMsg.
     */
    private void setupByFromWhere() {
        String title;
        if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
            title = getString(R.string.kk_change_ver_phone_title_done);
            nextButton.setText(R.string.kk_submit);

            startCountdown(countdownLength);

            // Only this branch shows the number unmasked.
            tipText.setText(getString(R.string.kk_phone_num_title, phoneNumber));
        } else if (TextUtils.equals(getIntent().getStringExtra("FromWhere"),ResetPassword.class.getSimpleName())) {
            tipText.setText(getString(R.string.kk_phone_num_is, AppUtils.maskAccountNumber(phoneNumber)));
            title = getString(R.string.forget);

            getCodeButton.setEnabled(true);
            nextButton.setText(R.string.kk_change_ver_phone_next);

        } else if (TextUtils.equals(getIntent().getStringExtra("FromWhere"),StartKKLogin.class.getSimpleName())) {
            title = getString(R.string.forget);
            nextButton.setText(R.string.kk_submit);

            startCountdown(countdownLength);

            tipText.setText(getString(R.string.kk_phone_num_title,AppUtils.maskAccountNumber(phoneNumber)));
        } else {
            title = getString(R.string.kk_phone_identify);
            nextButton.setText(R.string.kk_submit);

            startCountdown(countdownLength);

            tipText.setText(getString(R.string.kk_phone_num_title, AppUtils.maskAccountNumber(phoneNumber)));
        }

        // The title-bar click goes through onBackPressed, so its confirmation dialogs apply here.
        initTitleBar(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null);
    }

    /**
     * Finds the views and wires their listeners; the text watcher keeps the field to six digits at
     * most and enables nextButton only at exactly six characters.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        titleText = (TextView) findViewById(R.id.kk_title_text);

        nextButton = (Button) findViewById(R.id.nextButton);

        leftButton = (ImageView) findViewById(R.id.left_bt);
        // Unlike the title-bar listener, this one calls finish directly, without the confirmation
        // dialogs in onBackPressed.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
                    EventReporter.report(VerifyCodeActivity.this, "93", "98");
                }

            }
        });

        findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerifyCode();
            }
        });

        tipText = (TextView) findViewById(R.id.kk_user_verifycode_tip);

        codeInput = (EditText) findViewById(R.id.edt_input);
        getCodeButton = (Button) findViewById(R.id.get_code_button);

        codeInput.requestFocus();
        // The phone keypad can enter symbols such as + or *, which the text watcher below deletes
        // again.
        codeInput.setInputType(InputType.TYPE_CLASS_PHONE);
        codeInput.setHint(R.string.kk_change_ver_phone_code);

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Button delete
        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {

            // Last text passed to onTextChanged; TextWatcher calls it before afterTextChanged, so
            // tempinput holds the new text when its length is read there.
            private CharSequence tempinput;
            private int editStart;
            private int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempinput = s;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting from editStart - 1 to editEnd removes the character just typed before
                // the caret. Example: typing a seventh digit with the caret at 7 deletes range 6
                // to 7, leaving six.
                editStart = codeInput.getSelectionStart();
                editEnd = codeInput.getSelectionEnd();

                // setText 会再次触发本回调并改写 editStart，先保存光标位置
                if (tempinput.length() > 6) {
                    editable.delete(editStart - 1, editEnd);
                    int selection = editStart;
                    // setText runs this watcher again with the shortened text, and that second
                    // pass sets nextButton for the new length.
                    codeInput.setText(editable);
                    codeInput.setSelection(selection);
                } else if (tempinput.length() == 6) {
                    nextButton.setEnabled(true);
                    if (!isDigitsOnly(editable.toString())) {
                        if (editable.length() > 0) {
                            editable.delete(editStart - 1, editEnd);
                            int selection = editStart;
                            codeInput.setText(editable);
                            codeInput.setSelection(selection);
                        }
                    }
                } else {
                    nextButton.setEnabled(false);
                    if (!isDigitsOnly(editable.toString())) {
                        if (editable.length() > 0) {
                            editable.delete(editStart - 1, editEnd);
                            int selection = editStart;
                            codeInput.setText(editable);
                            codeInput.setSelection(selection);
                        }
                    }
                }
            }

            // The pattern [0-9]* with matches() requires the whole string to be ASCII digits; an
            // empty string passes.
            public boolean isDigitsOnly(String str) {

                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(str);
                if (isNum.matches()) {
                    return true;
                } else {
                    return false;
                }
            }

        });

        // 监听 CodeInput
        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
                        EventReporter.report(VerifyCodeActivity.this, "93", "9301");
                    }
                }
            }
        });

        // Requests a code; in the PhoneNumActivity flow this click reports one event here and
        // requestVerifyCode reports another.
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
                if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
                    EventReporter.report(VerifyCodeActivity.this, "93", "9302");
                }
            }
        });
    }

    /**
     * 请求验证码
     */
    protected void requestVerifyCode() {
        // The dialog shown here is dismissed by onMsg on any bus message. Group 40000025 or
        // 10001018 passes 20 and group 40000010 passes 2 as the int argument.
        showLoading(getString(R.string.kk_loading));
        if (phoneSmsType == 40000025 || phoneSmsType == 10001018) {
            HttpManager.getInstance().requestWithIntParam(phoneNumber, 20);
        } else if (phoneSmsType == 40000010) {
            HttpManager.getInstance().requestWithIntParam(phoneNumber, 2);
        }

        if (TextUtils.equals(getIntent().getStringExtra("FromWhere"),PhoneNumActivity.class.getSimpleName())) {
            EventReporter.report(VerifyCodeActivity.this, "93", "9303");
        }
    }

    /**
     * Sends whatever is in the field, after hiding the keyboard; the watcher enables nextButton
     * only at six characters. The same phoneSmsType groups as requestVerifyCode choose
     * requestResetPassword or loginAlternate.
     */
    protected void submitVerifyCode() {
        String code = codeInput.getText().toString();
        AppUtils.hideKeyboardIfActive(VerifyCodeActivity.this, codeInput);
        showLoading(getString(R.string.verify_code_submit));

        if (phoneSmsType == 40000025 || phoneSmsType == 10001018) {
            HttpManager.getInstance().requestResetPassword(phoneNumber, code);
        } else if (phoneSmsType == 40000010) {
            HttpManager.getInstance().loginAlternate(phoneNumber, code);
        }
    }

    @Override
    protected void onPause() {
        // Paired with register in onResume; the key is cleared after unregistering.
        MessageBus.getInstance().unregister(observerKey);
        observerKey = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        observerKey = MessageBus.getInstance().register(this);
        super.onResume();

        EventReporter.report(this, "93", "99");
    }

    @Override
    protected void onDestroy() {
        // Stops each source of later callbacks: the dispatcher callback, the deferred dispatcher,
        // the Timer thread and queued handler messages. A null handler makes the Timer task skip
        // posting.
        super.onDestroy();
        ResponseDispatcher.getInstance().removeCallback(this.loadToken);
        this.snsHelper.flush();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (null != messageHandler) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

    }

    /**
     * Branches on message type: 40000010 leads to ResetPassWordActivity, 10001022 starts the
     * resend countdown, and 40000025 ends the reset or identify flow. Other types only dismiss the
     * loading dialog.
     */
    @Override
    public void onMsg(AppMessage msg) {
        dismissLoading();

        if (msg.getMessageType() == 40000010) {
            long returnCode = msg.getReturnCode();
            if (returnCode == 0) {
                // The roomId extra is read with -1 as default and passed on along with the login
                // origin, backclass and caller name.
                Intent intent = new Intent(VerifyCodeActivity.this, ResetPassWordActivity.class);
                intent.putExtra(UserLogin.loginFromExtra, getIntent().getStringExtra(UserLogin.loginFromExtra));
                intent.putExtra("roomId", getIntent().getLongExtra("roomId", -1));
                intent.putExtra("backclass", getIntent().getStringExtra("backclass"));
                intent.putExtra("from_verify", fromWhere);
                startActivity(intent);

                // The session token is read after starting the next screen and given to both
                // queued tasks, the first with this number and the second with null.
                String saveSessionToken = SettingCache.getInstance().getSessionToken();
                LoginDatabase db = LoginDatabase.getInstance(getApplicationContext());
                db.addTask(phoneNumber, saveSessionToken, -4, 2);
                db.addTask(null, saveSessionToken, 0, 3);

                finish();
            } else if (returnCode == 1290104) {
                AppUtils.showSingleButtonDialog(this, ErrorCodes.getErrorMessage(returnCode));
            } else {
                AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(returnCode));
            }
        } else if (msg.getMessageType() == 10001022) {

            long returnCode = msg.getReturnCode();
            if (returnCode == 0) {
                // Restarts the 60-second countdown on each successful request; codeSent is set
                // only for the ResetPassword flow.
                startCountdown(countdownLength);
                if (TextUtils.equals(getIntent().getStringExtra("FromWhere"),
                        ResetPassword.class.getSimpleName())) {
                    codeSent = true;
                }
            } else if (returnCode == 1220009) {// 获取次数超过限定次数
                // Title and message depend on phoneSmsType: 40000010 and 40000025 have their own
                // texts, and every other value gets the bind-phone texts.
                MessageDialog.Builder confirm = new MessageDialog.Builder(this);
                if (phoneSmsType == 40000010) {
                    confirm.setTitle(R.string.forget_phone_failed);
                    confirm.setMessage(R.string.forget_phone_count_limit);
                } else if (phoneSmsType == 40000025) {
                    confirm.setTitle(R.string.kk_phone_identify_failed);
                    confirm.setMessage(R.string.identify_phone_count_limit);
                } else {
                    confirm.setTitle(R.string.bind_phone_failed);
                    confirm.setMessage(R.string.bind_phone_count_limit);
                }
                confirm.setOkButton(R.string.kk_know).create().show();
            } else {
                AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(returnCode));
            }
        } else if (msg.getMessageType() == 40000025) {

            long returnCode = msg.getReturnCode();
            // On success: a toast chosen by caller, a refresh flag for ApplyLiveHelper, the stored
            // login for this number deleted and the number saved as account name. The screen then
            // leaves by one of three paths: backclass, room or plain RESULT_OK.
            if (returnCode == 0) {
                if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
                    AppUtils.showShortToast(this, getString(R.string.more_count_identify_success_phone));
                } else {
                    AppUtils.showShortToast(this, getString(R.string.reset_pwd_success));
                }
                ApplyLiveHelper.getInstance().needRefresh = true;
                LoginDatabase.getInstance(getApplicationContext()).deleteLogin(phoneNumber, 0);
                SettingCache.getInstance().setAccountName(phoneNumber);

                long roomId = getIntent().getLongExtra("roomId", -1);
                String backclass = getIntent().getStringExtra("backclass");
                // In this branch only onApplyCancel calls finish; the other two callbacks are
                // empty.
                if (backclass != null && TextUtils.equals(backclass, "ApplyLiveHelper")) {
                    setResult(RESULT_OK);
                    // 弹出修改成功后的主播申请提示
                    ApplyLiveHelper.getInstance().startApply(this, new ApplyLiveHelper.ApplyCallback() {
                        @Override
                        public void onPrepare() {
                        }

                        @Override
                        public void onApplyNext() {

                        }

                        @Override
                        public void onApplyCancel() {
                            RoomExitHelper.jumpToPushRoom(VerifyCodeActivity.this);
                            VerifyCodeActivity.this.finish();
                        }
                    }, true, false);
                } else if (roomId > 0) {
                    try {
                        Intent intent = new Intent(this, Class.forName("com.galmeto.kkcommon.activity.KKRoomActivity"));
                        intent.putExtra("roomId", roomId);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing room activity forward, if one
                        // is in the task, and closes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AppUtils.enterRoomByIntent(VerifyCodeActivity.this, intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            } else if (returnCode == 1440005) {
                AppUtils.showSingleButtonDialog(this, ErrorCodes.getErrorMessage(returnCode));
            } else if (returnCode == 1440006) {
                if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
                    AppUtils.showShortToast(this, getString(R.string.more_count_identify_success_phone));
                } else {
                    AppUtils.showShortToast(this, getString(R.string.reset_pwd_success));
                }
                ApplyLiveHelper.getInstance().needRefresh = true;
                LoginDatabase.getInstance(getApplicationContext()).deleteLogin(phoneNumber, 0);
                SettingCache.getInstance().setAccountName(null);
                setResult(RESULT_OK);
                finish();
            } else if (returnCode == 1440007) {
                AppUtils.showToastById(this, R.string.kk_phone_inentify_same);
            } else if (returnCode == 1440008) {
                AppUtils.showToastById(this, R.string.kk_phone_inentify_error);
            } else if (returnCode == 1440009) {
                // Only the dialog's callback sets RESULT_OK and closes the screen.
                AppUtils.showDialogWithRes(this, R.string.kk_verify_code_overtime, (d) -> {
                    setResult(RESULT_OK);
                    finish();
                });
            } else {
                AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(returnCode));
            }
        }

    }


    /**
     * The dialog is built once through ensureLoadingDialog and then shown.
     */
    public void showLoading(String msg) {
        ensureLoadingDialog(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the dialog lazily with the given message; touching outside it does not cancel it.
     */
    public void ensureLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(this);
            loadingDialog.setMessage(msg);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Only code -65528 has an effect here, closing the screen; every other response is ignored.
     */
    @Override
    public void onResponse(BaseResponse msg) {
        if (msg.getCode() == -65528) {
            finish();
        }
    }

    /**
     * The PhoneNumActivity flow always asks before leaving and, on quit, sets the refresh flag and
     * RESULT_OK. The ResetPassword flow asks only after a code was sent. Every other case leaves
     * at once.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), PhoneNumActivity.class.getSimpleName())) {
            new MessageDialog.Builder(VerifyCodeActivity.this).setMessage(R.string.kk_verify_back_right).setOkButton(R.string.kk_quit, (dialog) -> {
                ApplyLiveHelper.getInstance().needRefresh = true;
                setResult(RESULT_OK);
                finish();
            }).create().show();
            EventReporter.report(VerifyCodeActivity.this, "93", "97");
        } else if (TextUtils.equals(getIntent().getStringExtra("FromWhere"), ResetPassword.class.getSimpleName()) && codeSent) {
            new MessageDialog.Builder(this).setMessage(R.string.kk_find_pwd_back_tip).setOkButton(R.string.kk_quit, (dialog) -> finish()).create().show();
        } else {
            super.onBackPressed();
        }
    }
}
