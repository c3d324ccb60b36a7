/*
 * Runs the username-and-password registration screen. It checks lengths while the user types,
 * checks the account name again on submit, sends the request through HttpManager, and handles the
 * result delivered on the MessageBus. onCreate registers this activity as a listener; onDestroy
 * unregisters it and flushes registerTask, which holds the pending server task. The text watchers
 * enable the submit button only while both fields have allowed lengths. onSubmitClick repeats
 * those limits and adds the character, sensitive-word and all-digit checks. On success, onMsg
 * stores the account and encoded credentials in SettingCache and LoginDatabase, then opens
 * RegisterSuccess.
 */
package com.galmeto.meshow.account;

import alex.zhrenjie04.wordfilter.WordFilterUtil;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.passwordstrength.PasswordStrength;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.widget.StrengthLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UserRegister extends BaseActivity implements MessageBus.MessageListener {

    private static final String TAG = "UserRegister";

    private EditText accountInput;
    private EditText pwdInput;
    private ImageButton deleteAccountButton;
    private ImageButton deletePwdButton;
    private ImageView showPwdIcon;
    /**
     * Id returned by MessageBus.register in onCreate; onDestroy needs it to unregister.
     */
    private String msgListenerId;
    /**
     * Room id from the launching intent, 0 when absent. It is sent with the register request and
     * forwarded to RegisterSuccess.
     */
    private long roomId;
    private Dialog dialog;
    /**
     * Starts true while the password field starts masked. The eye-icon handler flips it on each
     * click, so while it is true the next click shows the password.
     */
    private boolean pwdVisible = true;
    private Button submitButton;
    private StrengthLayout strengthLayout;
    public static final String BACK_URI = "meshow://WeiboBackActivity?from=" + TAG;
    /**
     * 敏感字正则表达式
     */
    private Pattern sensitivePattern;

    /**
     * Holds the server task started by onSubmitClick; onDestroy flushes it.
     */
    private DeferredDispatcher registerTask = new DeferredDispatcher();

    private LoginDatabase loginCache;

    /**
     * Progress dialog shown from onSubmitClick until onMsg receives the register result.
     */
    private KKLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_user_register);
        msgListenerId = MessageBus.getInstance().register(this);
        loginCache = LoginDatabase.getInstance(getApplicationContext());
        initTitleBar();
        compileSensitivePattern();

        // 获得房间传过来的 直播间id
        roomId = getIntent().getLongExtra("roomId", 0);
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        BaseActivityCallback.pendingMessage = "25";
        super.onResume();
    }

    /**
     * Joins the comma-separated resource words into one alternation: "a,b" becomes "(a|" + "b|",
     * and the trailing bar is replaced by ")" to give "(a|b)". Each word is used as regex text, so
     * a word containing regex metacharacters changes the pattern. onSubmitClick rejects any
     * account in which this pattern finds a match.
     */
    private void compileSensitivePattern() {
        String text = getString(R.string.kk_register_sensitive_words);
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        String[] sensitiveWords = text.split(",");
        for (String sre : sensitiveWords) {
            sb.append(sre + "|");
        }
        sb.replace(sb.length() - 1, sb.length(), ")");
        sensitivePattern = Pattern.compile(sb.toString());
    }

    /**
     * @param name must not be null;
     */
    public static String sanitizeAccount(String name) throws PatternSyntaxException {
        // Removes every character that is not a dot, an ASCII letter or digit, a CJK character in
        // U+4E00–U+9FA5 or U+F900–U+FA2D, an underscore or a hyphen, then trims. Example: "ab c!"
        // becomes "abc". That differs from the input, so onSubmitClick rejects the name.
        String reg = "[^\\.a-zA-Z0-9\u4E00-\u9FA5\uF900-\uFA2D_-]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(name);
        return matcher.replaceAll("").trim();
    }

    private void initTitleBar() {
        TextView title = ((TextView) findViewById(R.id.kk_title_text));
        title.setText(R.string.user_register_title);
        ((ImageView) findViewById(R.id.left_bt)).setOnClickListener(new View.OnClickListener() {

            // Marks the callback for retry, hides the keyboard and finishes. The system back key
            // in onBackPressed only finishes and does not set needRetry.
            @Override
            public void onClick(View v) {
                ((BaseActivityCallback) callback).needRetry.set(true);
                AppUtils.hideKeyboardIfActive(UserRegister.this, accountInput);
                finish();
            }
        });
        findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);
        initInputViews();
    }

    @SuppressLint("WrongViewCast")
    private void initInputViews() {
        accountInput = (EditText) findViewById(R.id.edt_input);
        pwdInput = (EditText) findViewById(R.id.edit_input_pwd);
        accountInput.setBackgroundResource(R.color.transparent);
        pwdInput.setBackgroundResource(R.color.transparent);
        strengthLayout = (StrengthLayout) findViewById(R.id.strength_layout);
        accountInput.setHint(R.string.register_account_hint);
        accountInput.setHintTextColor(Color.parseColor("#FFBBBBBB"));
        pwdInput.setHint(R.string.register_pwd_hint);
        pwdInput.setHintTextColor(Color.parseColor("#FFBBBBBB"));
        // The text class with the password variation, so the field starts masked.
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        deleteAccountButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountInput.setText("");
            }
        });
        deletePwdButton = (ImageButton) findViewById(R.id.btn_delete_pwd);
        deletePwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdInput.setText("");
            }
        });
        // Each clear button shows only if its field is non-empty at the moment it gains focus. The
        // text watchers do not update the button's visibility afterwards.
        accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (accountInput.getText().length() > 0) {
                        deleteAccountButton.setVisibility(View.VISIBLE);
                    } else {
                        deleteAccountButton.setVisibility(View.GONE);
                    }
                } else {
                    deleteAccountButton.setVisibility(View.GONE);
                }
            }
        });
        pwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (pwdInput.getText().length() > 0) {
                        deletePwdButton.setVisibility(View.VISIBLE);
                    } else {
                        deletePwdButton.setVisibility(View.GONE);
                    }
                } else {
                    deletePwdButton.setVisibility(View.GONE);
                }
            }
        });
        showPwdIcon = (ImageView) findViewById(R.id.is_show_password);
        showPwdIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switches between visible-password text and masked password text,
                // and swaps the icon to match.
                if (pwdVisible) {
                    pwdVisible = false;
                    showPwdIcon.setBackgroundResource(R.drawable.kk_pwd_show);
                    pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdVisible = true;
                    showPwdIcon.setBackgroundResource(R.drawable.kk_pwd_hide);
                    pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                if (pwdInput.getText() != null) {
                    pwdInput.setSelection(pwdInput.getText().length());
                }
                if (pwdInput.hasFocus())
                    deleteAccountButton.setVisibility(View.GONE);
            }

        });
        submitButton = (Button) findViewById(R.id.submit_btn);
        // Stays disabled until a text watcher sees both fields within their length limits.
        submitButton.setEnabled(false);
        accountInput.addTextChangedListener(new TextWatcher() {

                                                private CharSequence lastText;
                                                private int selStart;
                                                private int selEnd;

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    lastText = s;
                                                }

                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    // When a change takes the text past 16 characters,
                                                    // the span from one before the selection start to
                                                    // the selection end is deleted. This is the
                                                    // character just typed when the input is a single
                                                    // character. The text is then written back and the
                                                    // cursor is set to the saved start.
                                                    selStart = accountInput.getSelectionStart();
                                                    selEnd = accountInput.getSelectionEnd();
                                                    if (lastText != null && lastText.length() > 0) {
                                                        if (lastText.length() > 16) {
                                                            s.delete(selStart - 1, selEnd);
                                                            int disInt = selStart;
                                                            accountInput.setText(s);
                                                            accountInput.setSelection(disInt);
                                                        }
                                                    }
                                                    // Enables submit only for an account of 3 to 16
                                                    // characters and a password of 6 to 16. For example,
                                                    // "abc" with "123456" enables it, while "ab" with
                                                    // the same password does not. Both watchers repeat
                                                    // this check because a change to either field can
                                                    // change the outcome.
                                                    if (accountInput.getText().toString().length() >= 3
                                                            && pwdInput.getText().toString().length() >= 6
                                                            && accountInput.getText().toString().length() <= 16
                                                            && pwdInput.getText().toString().length() <= 16) {
                                                        submitButton.setEnabled(true);
                                                    } else {
                                                        submitButton.setEnabled(false);
                                                    }
                                                }

                                            }
        );
        pwdInput.addTextChangedListener(new TextWatcher() {

                                            private CharSequence lastText;
                                            private int selStart;
                                            private int selEnd;

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                lastText = s;
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                selStart = pwdInput.getSelectionStart();
                                                selEnd = pwdInput.getSelectionEnd();
                                                if (lastText != null && lastText.length() > 0) {
                                                    // Applies the same 16-character trimming as the
                                                    // account watcher, to the password field.
                                                    if (lastText.length() > 16) {
                                                        s.delete(selStart - 1, selEnd);
                                                        int disInt = selStart;
                                                        pwdInput.setText(s);
                                                        pwdInput.setSelection(disInt);
                                                    }
                                                }
                                                if (accountInput.getText().toString().length() >= 3
                                                        && pwdInput.getText().toString().length() >= 6
                                                        && accountInput.getText().toString().length() <= 16
                                                        && pwdInput.getText().toString().length() <= 16) {
                                                    submitButton.setEnabled(true);
                                                } else {
                                                    submitButton.setEnabled(false);
                                                }
                                                // Passes a strength of -1 for empty text; otherwise
                                                // PasswordStrength rates the current text for the
                                                // strength bar.
                                                String text = s.toString();
                                                if (TextUtils.isEmpty(text)) {
                                                    strengthLayout.setStrength((byte) -1);
                                                } else {
                                                    byte strength = PasswordStrength.getStrengthLevel(text);
                                                    strengthLayout.setStrength(strength);
                                                }
                                            }
                                        }
        );
        ((TextView) findViewById(R.id.agreement)).setOnClickListener(agreementClickListener);
    }

    /**
     * Opens the service agreement and passes on the backClass extra when the launching intent
     * carries one.
     */
    private View.OnClickListener agreementClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Logger.verbose("clickOnAgreement", "clickOnAgreement...");
            Intent intent = new Intent(UserRegister.this, ServiceAgreementActivity.class);
            String backStr = getIntent().getStringExtra("backClass");
            if (backStr != null) {
                intent.putExtra("backClass", backStr);
            }
            startActivity(intent);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters from MessageBus with the saved id so onMsg stops receiving messages,
        // dismisses any showing dialog, then flushes registerTask.
        super.onDestroy();
        MessageBus.getInstance().unregister(msgListenerId);
        msgListenerId = null;
        accountInput = null;
        pwdInput = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        registerTask.flush();
    }

    /**
     * Checks in this order and stops at the first failure, focusing the field concerned: account
     * length 3 to 16, allowed characters only, no sensitive word, not all digits, password length
     * 6 to 16, password format, then network. The loading dialog appears and the request starts
     * only after every check passes.
     */
    public void onSubmitClick(View v) {
        // Trimmed, lower-cased with Locale.US and written back, so the field shows exactly what is
        // checked and sent. For example, " Abc " becomes "abc".
        String account = accountInput.getText().toString().trim().toLowerCase(Locale.US);
        accountInput.setText(account);

        AppUtils.hideKeyboardIfActive(this, accountInput);

        if (account == null || account.length() < 3) {
            accountInput.requestFocus();
            AppUtils.showShortToast(this, getString(R.string.account_length_min_tip, 3));
            return;
        } else if (account.length() > 16) {
            accountInput.requestFocus();
            AppUtils.showShortToast(this, getString(R.string.pwd_length_tip_max, 16));
            return;
        } else if (!account.equals(sanitizeAccount(account))) {
            accountInput.requestFocus();
            AppUtils.showToastById(this, R.string.kk_user_register_account_has_sensitive_sre);
            return;
        } else {
            // Loads the word-filter dictionary from assets on first use only. If opening it fails,
            // the error is printed and filterText is still called.
            if(!WordFilterUtil.isInited()) {
                try {
                    WordFilterUtil.init(getAssets().open("kktv/words.dict"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // getBadWords reports the matched words. A non-empty result, or any match of the
            // resource-based pattern, rejects the name.
            String findWord = WordFilterUtil.filterText(account, '*').getBadWords();

            if (sensitivePattern.matcher(account).find() || (findWord!=null&&findWord.length()>0)) {
                accountInput.requestFocus();
                AppUtils.showToastById(this, R.string.kk_user_register_account_has_sensitive_sre);
                return;
            } else if (AppUtils.isAllDigits(account)) {
                accountInput.requestFocus();
                AppUtils.showToastById(this, R.string.kk_user_register_account_all_number);
                return;
            }
        }

        String pwd = pwdInput.getText().toString();
        if (pwd == null || pwd.length() < 6) {
            pwdInput.requestFocus();
            AppUtils.showShortToast(this, getString(R.string.pwd_length_tip, 6));
            return;
        } else if (pwd.length() > 16) {
            pwdInput.requestFocus();
            AppUtils.showShortToast(this, getString(R.string.pwd_length_tip_max, 16));
            return;
        } else {
            // No toast is shown here when checkPasswordFormat returns false; the method just
            // returns.
            if (!AppUtils.checkPasswordFormat(pwd, this))
                return;
        }

        // A network type of 0 counts as no connection and ends the submit before any dialog is
        // shown.
        if (AppUtils.getNetworkType(this) == 0) {
            AppUtils.showToastById(this, R.string.kk_error_no_network);
            return;
        } else {
            loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.registering), false, false);
        }

        // The result comes back later as message 10001002 in onMsg. The task is kept in
        // registerTask only when requestRegister returns one.
        ServerTask serverTask = HttpManager.getInstance().requestRegister(account, pwd, roomId);
        if (serverTask != null) {
            registerTask.add(serverTask);
        }
    }

    /**
     * Any exception from dismiss is printed and ignored; loadingDialog keeps its reference in that
     * case.
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "resultCode=" + requestCode);
        // Request code 256 with RESULT_OK closes this screen as well; every other result goes to
        // the base activity.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            AppUtils.hideKeyboardIfActive(this, accountInput);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Called for each MessageBus message, but only type 10001002 is handled. Return code 0 means
     * success, 1020001 gets its own toast, and any other code is shown through ErrorCodes.
     */
    @Override
    @SuppressLint("InflateParams")
    public void onMsg(AppMessage msg) {
        Logger.debug(TAG, "onMsg->type=" + msg.getMessageType() + ",rc=" + msg.getReturnCode());
        switch (msg.getMessageType()) {
            // register result
            case 10001002:
                // Dismisses the loading dialog for both success and failure.
                dismissLoading();
                long rc = msg.getReturnCode();

                if (rc == 0) {
                    SettingCache.getInstance().resetClientIdIfChanged();
                    Logger.info(TAG, "register success");

                    // On success the message carries the account in its H string parameter, the
                    // password in its L string parameter, and the value passed on as canInvite in
                    // its L int parameter.
                    String account = msg.getStringHParam();
                    String pwd = msg.getStringLParam();

                    int up = msg.getIntLParam();
                    // Saves the account, login type -2 and the encoded credentials in
                    // SettingCache, and queues the same credentials in LoginDatabase through
                    // addTask.
                    SettingCache.getInstance().setAccount(account);
                    SettingCache.getInstance().setLoginType(-2);
                    String credentials = AppUtils.encodeCredentials(account, pwd);
                    SettingCache.getInstance().setCredentials(credentials);
                    loginCache.addTask(account, credentials, -2, 2);
                    AppUtils.hideKeyboardIfActive(getApplicationContext(), accountInput);
                    Intent intent = new Intent(UserRegister.this, RegisterSuccess.class);
                    String backStr = getIntent().getStringExtra("backClass");
                    // roomId is forwarded only together with backClass.
                    if (backStr != null) {
                        intent.putExtra("backClass", backStr);
                        intent.putExtra("roomId", roomId);
                    }
                    if (msg.getData() != null) {
                        // Copies the room list into a new list before the message's own list is
                        // cleared, so the intent keeps the entries.
                        ArrayList roomList = new ArrayList<>((ArrayList) msg.getData());
                        Logger.debug(TAG, "roomList->" + roomList.size());
                        intent.putExtra("rooms", roomList);
                        ((ArrayList) msg.getData()).clear();
                    }
                    intent.putExtra("canInvite", up);
                    // Starts the success screen before this activity finishes; the toast after
                    // finish() still uses this activity as its context.
                    startActivity(intent);
                    finish();

                    AppUtils.showToastById(this, R.string.kk_register_success);
                } else {
                    Logger.error(TAG, "register failed->" + rc);
                    if (rc == 1020001) {
                        AppUtils.showToastById(this, R.string.kk_username_contains_not_allow_character);
                    } else {
                        AppUtils.showShortToast(this, ErrorCodes.getErrorMessage(rc));
                    }
                }
                break;
            default:
                break;
        }
    }

}
