/*
 * Runs the account-and-password login screen. On creation it registers with the message bus and
 * the response dispatcher, loads recent logins from LoginDatabase, and prefills the first account.
 * When that account has a saved token, the password field shows a masked placeholder. login()
 * builds either a credential request or a saved-token request through HttpManager and queues it on
 * a DeferredDispatcher. The result comes back in onMsg, which stores the account and finishes on
 * success, or shows a dialog on failure. A popup dropdown lists the recent accounts with per-row
 * deletion, which posts REFRESH to a weakly held Handler. The fields statusFlags, inputEdited and
 * dropdownShowing are shared between the text watchers, the click handlers and that handler.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.findpwd.FindPwdIdActivity;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.struct.ImageUrlSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener, message bus listener and response callback. As a click
 * listener it is attached only to the dropdown arrow button, so onClick always means "toggle the
 * account list".
 */
public class StartKKLogin extends BaseActivity implements View.OnClickListener, MessageBus.MessageListener, ResponseCallback<BaseResponse> {

    /**
     * Handler message posted 200 ms after creation when both fields start empty; handling it
     * toggles the soft keyboard.
     */
    private static final int CHECK_KEY = 2;

    /**
     * Handler message posted after an account is deleted; handling it redraws the dropdown, or
     * tears it down when no rows remain.
     */
    private static final int REFRESH = 48;

    /**
     * Map keys for each dropdown row; the order of the from array in buildDropdown pairs NAME with
     * R.id.textview and DRABLE with R.id.delete.
     */
    private static final String NAME = "name";
    private static final String DRABLE = "drawable";
    /**
     * Bit set of edits not yet reported to EventReporter. The phone watcher sets ACCOUNT_FLAG and
     * the password watcher sets PASSWORD_FLAG. login() reports each set bit once and clears it,
     * e.g. editing both fields gives 3, and after one login it is 0.
     */
    private int statusFlags;
    private static final int ACCOUNT_FLAG = (1 << 0);
    private static final int PASSWORD_FLAG = (1 << 1);
    /**
     * Keys returned by register and addCallback in onCreate; onDestroy needs them to unregister
     * this activity.
     */
    private String msgListenerKey;
    private String responseListenerKey;
    private ImageButton clearPasswordButton;
    private View forgetBar;

    private TextView registerButton;

    private View loginEditLayout;
    private View usernameLayout;
    private ImageButton clearPhoneButton;
    private TextView forgetPasswordView;

    /**
     * Recent logins read by initAccountViews. thumbUrl holds the account name shown and typed into
     * the phone field, and originUrl holds its saved token. Entry 0 is the one prefilled.
     */
    private ArrayList<ImageUrlSet> accounts = new ArrayList<ImageUrlSet>();

    /**
     * Saved token for the account in the phone field. When non-empty and inputEdited is false,
     * login() sends this token instead of the typed password.
     */
    private String savedPassword;
    private ImageButton dropdownButton;

    private KKLoadingDialog loadingDialog;
    private PopupWindow dropdownPopup;
    ListView dropdownList;
    DropdownAdapter dropdownAdapter;

    List<HashMap<String, Object>> dropdownData;
    private EditText phoneEdit;
    RelativeLayout.LayoutParams clearPhoneParams;
    /**
     * Mirrors whether the popup is open. Every path that dismisses the popup resets it, and so
     * does touching the phone field.
     */
    private boolean dropdownShowing = false;
    /**
     * True once either field's text changes or the password is cleared, and this selects the
     * credential branch of login(). Prefilling and choosing a saved account reset it to false so
     * the token branch is used.
     */
    private boolean inputEdited = false;
    /**
     * Lets onPhoneFocusChange show the phone clear button only on the first focus with text;
     * onDestroy sets it back to true.
     */
    private boolean canShowClear = true;
    private ImageView showPasswordButton;
    /**
     * Passed to the recent-login query, the token lookup, SettingCache and the credential request.
     * The phone watcher's length handling only runs when this equals -4.
     */
    private int loginType = -2;

    /**
     * Holds the login ServerTask requests built by login(); onDestroy flushes it.
     */
    private DeferredDispatcher snsLoginManager = new DeferredDispatcher();
    /**
     * Resets the arrow icon on every popup dismissal, including outside touches and the back key,
     * which bypass toggleDropdown.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            if (null != dropdownButton)
                dropdownButton.setImageResource(R.drawable.kk_active_arrow_down);
        }
    };

    private EditText codeEdit;
    private Button loginButton;

    /**
     * Created with this activity; onDestroy clears its queue and sets the field to null.
     */
    private LoginHandler handler = new LoginHandler(this);

    private boolean passwordHidden = true;

    /**
     * Singleton bound to the application context. It is assigned in onCreate before initViews,
     * because initAccountViews reads recent logins from it.
     */
    private LoginDatabase accountManager;

    @Override
    public void onClick(View view) {
        toggleDropdown(view);
    }

    /**
     * Opens or closes the account popup. When no popup exists, buildDropdown creates one and
     * resets dropdownShowing to false, so that branch opens it. Closing nulls the popup, so the
     * next open rebuilds the rows from the current accounts list. While the popup is open, the
     * phone clear button and cursor are hidden and the arrow points up.
     */
    private void toggleDropdown(View view) {
        if (accounts == null || accounts.size() < 0)
            return;
        if (dropdownPopup != null) {
            if (!dropdownShowing) {
                // Anchors the list directly below the username row.
                dropdownPopup.showAsDropDown(usernameLayout);
                clearPhoneButton.setVisibility(View.GONE);
                phoneEdit.setCursorVisible(false); dropdownButton.setImageResource(R.drawable.kk_active_arrow_up);
                dropdownShowing = true;
            } else {
                dropdownShowing = false;
                dropdownPopup.dismiss();
                dropdownPopup = null;
                dropdownButton.setImageResource(R.drawable.kk_active_arrow_down);
            }
        } else {
            buildDropdown(accounts);
            if (!dropdownShowing) {
                dropdownShowing = true;
                dropdownPopup.showAsDropDown(usernameLayout);
                clearPhoneButton.setVisibility(View.GONE);
                phoneEdit.setCursorVisible(false);
                dropdownButton.setImageResource(R.drawable.kk_active_arrow_up);

            } else {
                dropdownShowing = false;
                dropdownPopup.dismiss();
                dropdownPopup = null;
                dropdownButton.setImageResource(R.drawable.kk_active_arrow_down);
            }

        }
    }
    /**
     * Builds one row per account, holding the account name and a delete icon, into dropdownData.
     * It wraps that data in a DropdownAdapter and a ListView inside a focusable, outside-touchable
     * PopupWindow. Its width is read from loginEditLayout at call time, so it matches the laid-out
     * edit area. The popup is created closed; callers show it.
     */
    private void buildDropdown(ArrayList<ImageUrlSet> accounts) {
        dropdownData = new ArrayList<HashMap<String, Object>>();

        for (int i = 0; i < accounts.size(); i++) {
            HashMap<String, Object> account = new HashMap<String, Object>();
            account.put(NAME, accounts.get(i).thumbUrl);
            // Every row uses the same delete icon; the value only feeds the SimpleAdapter binding
            // for R.id.delete.
            account.put("drawable", R.drawable.kk_kecked_dialog_close_normal);
            dropdownData.add(account);
        }
        dropdownAdapter = new DropdownAdapter(this, dropdownData, R.layout.kk_start_user_login_dropdown,
                new String[]{NAME, DRABLE}, new int[]{R.id.textview, R.id.delete});

        dropdownList = new ListView(this);
        dropdownList.setAdapter(dropdownAdapter);
        dropdownList.setDivider(new ColorDrawable(getResources().getColor(R.color.kk_eeeeee)));
        AppUtils.dpToPxWithContext(this, 10.0f);

        dropdownList.setDividerHeight(AppUtils.dpToPxWithContext(this, 1.0f));

        dropdownPopup = new PopupWindow(dropdownList, loginEditLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);

        dropdownPopup.setOutsideTouchable(true);
        dropdownPopup.setBackgroundDrawable(getResources().getDrawable(R.color.kk_f7f7f7));
        dropdownPopup.setFocusable(true);

        // Registered so that dismissals from outside touches also restore the down arrow.
        dropdownPopup.setOnDismissListener(dismissListener);
        dropdownShowing = false;
    }


    @Override
    public void onMsg(AppMessage message) {
        if (10001013 == message.getMessageType()
                || 40000021 == message.getMessageType()
                || 40000022 == message.getMessageType()) {
            // Dismissed before branching so that no result leaves the "logging in" dialog on
            // screen.
            dismissLoading();
            long reCode = message.getReturnCode();
            if (0 == reCode) {
                String account = SettingCache.getInstance().getAccount();
                String name = account;
                String password = message.getStringHParam();
                int loginType = message.getIntLParam();

                // Nothing is written to the database unless both the cached account and the
                // message parameter are present; the toast and finish still happen.
                if (null != account && null != password) {
                    if (account.equalsIgnoreCase(password)) {
                        name = SettingCache.getInstance().getSavedName();
                    } else {
                        name = password;
                    }
                    // Queues two database tasks for the same account: operation 2 with the display
                    // name and login type, then operation 3 with no name and type 0.
                    accountManager.addTask(name, account, loginType, 2);
                    accountManager.addTask(null, account, 0, 3);

                }

                dismissLoading();
                AppUtils.showToastById(StartKKLogin.this, R.string.kk_room_http_login_success);
                // Only callers that pass loginFrom equal to FindPwdIdActivity's simple name get
                // RESULT_OK; other callers see the default result.
                if (TextUtils.equals(getIntent().getStringExtra("loginFrom"), FindPwdIdActivity.class.getSimpleName()))
                    setResult(RESULT_OK);
                finish();
            } else {
                // Failure dialogs need a live window, so results arriving after the screen is
                // finishing are dropped here.
                if (!AppUtils.isActivityActive(this)) {
                    return;
                }
                if (402101L == reCode) {
                    // Safe login opens only when this screen is on top of ActivityStack, using the
                    // AbnormalLoginParam carried in the message data.
                    if (ActivityStack.getInstance().isTopActivity(this)) {
                        Logger.d(TAG, "msg:LOGIN_ACCOUNT_PROTECT");

                        final AbnormalLoginParam loginParam = (AbnormalLoginParam) message.getData();

                        RoomExitHelper.openSafeLogin(this, loginParam);
                    }
                } else {

                    if (reCode == 1130110L) {
                        String msg = ErrorCodes.getErrorMessage(reCode);
                        AppUtils.showSingleButtonDialog(this, msg);
                    } else {

                        if (reCode != 1070103L) {

                            String errorMsg = ErrorCodes.getErrorMessage(reCode);
                            // Retry runs login() again with the current field contents, so
                            // validation and the choice of request are repeated.
                            MessageDialog dialog = new MessageDialog.Builder(this).setMessage(errorMsg).setOkButton(R.string.kk_retry, dialog1 -> StartKKLogin.this.retryLogin(dialog1)).create();
                            dialog.show();

                        }
                    }

                }
            }

        }

    }

    /**
     * Handler for the Retry button; it repeats the whole login path, loading dialog included.
     */
    private void retryLogin(MessageDialog dialog1) {
        login();
    }

    @SuppressLint("ResourceAsColor")
    public void confirmDeleteAccount(final ArrayList<ImageUrlSet> accounts, final int position) {
        MessageDialog dialog = new MessageDialog.Builder(this).setMessage(R.string.delete_account_info).setWarningButton(R.string.kk_delete, dialog1 -> StartKKLogin.this.deleteAccount(accounts,position,dialog1)).create();
        dialog.show();

    }

    /**
     * Queues database deletion by name (operation 1) and removes matching rows from dropdownData,
     * which is the list the adapter reads. If rows remain, it also removes the first matching
     * account and puts the new first account in the phone field. E.g. with [a, b], deleting a
     * leaves [b] with "b" shown; deleting b next empties dropdownData, and REFRESH then clears
     * both fields.
     */
    private void deleteAccount(ArrayList accounts, int position, MessageDialog dialog) {
        String name = ((ImageUrlSet) accounts.get(position)).thumbUrl;
        accountManager.addTask(name, null, 0, 1);
        if (dropdownData != null && dropdownData.size() > 0) {
            for (int i = 0; i < dropdownData.size(); i++) {
                // Rows are matched ignoring case here, while the accounts loop below uses exact
                // equals.
                if (((String) dropdownData.get(i).get(NAME)).equalsIgnoreCase(name)) {
                    dropdownData.remove(i);
                }
            }
        }
        if (dropdownData != null && dropdownData.size() > 0) {
            if (accounts != null && accounts.size() > 0) {
                for (int i = 0; i < accounts.size(); i++) {
                    if (((ImageUrlSet) accounts.get(i)).thumbUrl.equals(name)) {
                        accounts.remove(i);
                        if (accounts.size() > 0) {
                            // Setting the text fires phoneWatcher, which marks inputEdited true.
                            phoneEdit.setText(((ImageUrlSet) accounts.get(0)).thumbUrl);
                        }
                        break;
                    }
                }
            }
        }

        // LoginHandler applies the list refresh on the main thread after this dialog callback
        // returns.
        Message msg = handler.obtainMessage(REFRESH);
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "===1229  startKKlogin onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_start_kk_login_layout);
        msgListenerKey = MessageBus.getInstance().register(this);
        responseListenerKey = ResponseDispatcher.getInstance().addCallback(this);
        accountManager = LoginDatabase.getInstance(getApplicationContext());
        createLoadingDialog();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.i(TAG, "===1229  startKKlogin onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume() so the base callback sees page "31", the same category used
        // by the EventReporter calls here.
        BaseActivityCallback.pendingMessage = "31";
        super.onResume();
    }

    /**
     * Looks up the views and runs initAccountViews for the prefill before phoneWatcher and the
     * password watcher are attached, so the prefill's setText calls trigger neither watcher.
     * loginButton must be found first because initAccountViews may disable it.
     */
    private void initViews() {
        loginEditLayout = findViewById(R.id.login_edit_layout);
        usernameLayout = findViewById(R.id.login_username_layout);
        ImageView backView = findViewById(R.id.left_bt);
        if (backView != null)
            backView.setOnClickListener(this::onBackClicked);
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_verify_code);
        loginButton = findViewById(R.id.login_btn);
        registerButton = findViewById(R.id.register_btn);
        initAccountViews();
        phoneEdit.addTextChangedListener(phoneWatcher);
        dropdownShowing = false;
        phoneEdit.setOnFocusChangeListener(this::onPhoneFocusChange);
        codeEdit.setOnFocusChangeListener(this::onCodeFocusChange);
        loginButton.setOnClickListener(this::onLoginClick);
        phoneEdit.setOnTouchListener(this::onPhoneTouch);
        registerButton.setOnClickListener(this::onRegisterClick);
        forgetBar = findViewById(R.id.register_forget_bar);
        View mainView = findViewById(R.id.kk_login_ll);
        mainView.setOnClickListener(this::hideKeyboard);
        // With no prefilled text, focus goes to the phone field and the keyboard is toggled 200 ms
        // later through CHECK_KEY.
        if (phoneEdit.getText().length() == 0 && codeEdit.getText().length() == 0) {
            phoneEdit.setCursorVisible(true);
            phoneEdit.requestFocus();
            phoneEdit.setFocusable(true);
            handler.sendEmptyMessageDelayed(CHECK_KEY, 200);
        }
        codeEdit.setOnFocusChangeListener(this::onPasswordFocusChange);
        // Marks every password change as an edit, which switches login() to the typed credentials
        // and flags it for reporting. It enables Login only while both fields have text.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputEdited = true;
                statusFlags |= PASSWORD_FLAG;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else
                    clearPasswordButton.setVisibility(View.GONE);
                if (phoneEdit.getText().length() > 0 && codeEdit.getText().length() > 0) {
                    loginButton.setEnabled(true);
                } else
                    loginButton.setEnabled(false);
            }
        });
        // A prefilled account without a saved token leaves the password empty, so focus moves
        // there and Login stays disabled.
        if ((phoneEdit.getText().length() > 0 && codeEdit.getText().length() <= 0)) {
            codeEdit.setCursorVisible(true);
            codeEdit.requestFocus();
            codeEdit.setFocusable(true);
            loginButton.setEnabled(false);
        }
    }

    /**
     * Sets needRetry on the base activity's callback before performing the normal back navigation.
     */
    private void onBackClicked(View v) {
        ((BaseActivityCallback) callback).needRetry.set(true);
        super.onBackPressed();
    }

    /**
     * On gaining focus with text, shows the phone clear button only the first time (guarded by
     * canShowClear); later showings come from onPhoneTouch and phoneWatcher. It reapplies
     * clearPhoneParams when the dropdown arrow is hidden, and hides the button on losing focus.
     */
    private void onPhoneFocusChange(View v, boolean b) {
        if (b) {
            if (phoneEdit.getText().length() > 0) {
                if (canShowClear) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                    canShowClear = false;
                }
                if (dropdownButton.getVisibility() == View.GONE) {
                    clearPhoneButton.setLayoutParams(clearPhoneParams);
                }
            } else
                clearPhoneButton.setVisibility(View.GONE);
        } else
            clearPhoneButton.setVisibility(View.GONE);
    }

    private void onCodeFocusChange(View v, boolean b) {
        if (b) {
            if (codeEdit.getText().length() > 0) {
                clearPasswordButton.setVisibility(View.VISIBLE);
                forgetPasswordView.setVisibility(View.GONE);
            } else {
                clearPasswordButton.setVisibility(View.GONE);
                showPasswordButton.setVisibility(View.VISIBLE);
                forgetPasswordView.setVisibility(View.VISIBLE);
            }
        } else
            clearPasswordButton.setVisibility(View.GONE);
    }

    private void onLoginClick(View v) {
        login();
    }

    /**
     * Returns false so the EditText still handles the touch itself, placing the cursor and opening
     * the keyboard.
     */
    private boolean onPhoneTouch(View v, MotionEvent event) {
        dropdownShowing = false;
        if (phoneEdit.getText().length() > 0)
            clearPhoneButton.setVisibility(View.VISIBLE);
        phoneEdit.setCursorVisible(true);
        return false;
    }

    private void onRegisterClick(View v) {
        openRegister();
    }

    /**
     * A tap on the main layout hides the keyboard for whichever field has it.
     */
    private void hideKeyboard(View view) {
        AppUtils.hideKeyboardIfActive(this, phoneEdit);
        AppUtils.hideKeyboardIfActive(this, codeEdit);

    }

    /**
     * Shows the eye toggle only while the password field has focus, and the clear button only when
     * that field also has text.
     */
    private void onPasswordFocusChange(View v, boolean b) {
        if (b) {
            showPasswordButton.setVisibility(View.VISIBLE);
            if (codeEdit.getText().length() > 0)
                clearPasswordButton.setVisibility(View.VISIBLE);
            else
                clearPasswordButton.setVisibility(View.GONE);
        } else {
            clearPasswordButton.setVisibility(View.GONE);
            showPasswordButton.setVisibility(View.GONE);
        }
    }

    /**
     * Requires at least 3 characters of account and 6 of password, showing the same toast for
     * either failure and focusing the first bad field. E.g. "ab" with "123456" focuses the phone
     * field; the 12-character placeholder passes the password check.
     */
    private boolean validateInput() {
        String phone = this.phoneEdit.getText().toString();
        String verifyCode = this.codeEdit.getText().toString();

        boolean validAccount = (phone != null && phone.length() >= 3);
        boolean validPassword = (verifyCode != null && verifyCode.length() >= 6);

        boolean valid = (validAccount && validPassword);
        if (!validAccount) {
            AppUtils.showShortToast(this, getString(R.string.kk_id_pwd_wrong));
            this.phoneEdit.requestFocus();

        } else if (!validPassword) {
            this.codeEdit.requestFocus();
            AppUtils.showShortToast(this, getString(R.string.kk_id_pwd_wrong));
        }
        return valid;
    }

    /**
     * Validates, shows the loading dialog and hides the keyboard, then queues one request. Typed
     * credentials are sent when inputEdited is true or there is no saved token; otherwise the
     * saved token is sent. Afterwards it reports the account text (3102) and the password edit
     * (3103) only when their flags are set, then always reports 3105.
     */
    public void login() {
        if (!validateInput())
            return;
        showLoading();
        AppUtils.hideKeyboardIfActive(this, codeEdit);
        ServerTask req;
        if (inputEdited) {

            String phone = phoneEdit.getText().toString();
            String verifyCode = codeEdit.getText().toString();
            req = HttpManager.getInstance().loginWithOptions(phone, verifyCode, loginType, true);
            if (req != null)
                snsLoginManager.add(req);
        } else if (!TextUtils.isEmpty(savedPassword)) {
            req = HttpManager.getInstance().loginWithDefaultName(savedPassword, true);
            if (req != null)
                snsLoginManager.add(req);
        } else {
            String phone = phoneEdit.getText().toString();
            String verifyCode = codeEdit.getText().toString();
            req = HttpManager.getInstance().loginWithOptions(phone, verifyCode, loginType, true);
            if (req != null)
                snsLoginManager.add(req);
        }


        // Clearing the bit means a later login without new edits does not report the same account
        // again.
        if ((statusFlags & ACCOUNT_FLAG) > 0 && phoneEdit.getText().length() > 0) {
            statusFlags &= ~ACCOUNT_FLAG;
            EventReporter.reportWithValue("31", "3102", phoneEdit.getText().toString());
        }

        if ((statusFlags & PASSWORD_FLAG) > 0 && codeEdit.getText().length() > 0) {
            statusFlags &= ~PASSWORD_FLAG;
            EventReporter.report(this, "31", "3103");
        }
        EventReporter.report(this, "31", "3105");
    }

    /**
     * onDestroy nulls loadingDialog, so the dialog is recreated here on demand before it is shown.
     */
    public void showLoading() {
        createLoadingDialog();
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    private void createLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(this);
            loadingDialog.setMessage(getString(R.string.kk_logining));
        }
    }

    /**
     * Runs after every phone change: it marks the input as edited and, when the field has text,
     * sets ACCOUNT_FLAG and shows the clear button if the field is focused. Emptying the account
     * also empties the password, which runs the password watcher and disables Login.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {

        private int selectionStart;
        private int selectionEnd;
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputEdited = true;
            if (loginType == -4) {
                selectionStart = phoneEdit.getSelectionStart();
                selectionEnd = phoneEdit.getSelectionEnd();
                if (temp.length() > 11) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    phoneEdit.setText(s);
                    phoneEdit.setSelection(tempSelection);
                }
            }
            if (phoneEdit.getText().length() <= 0) {
                clearPhoneButton.setVisibility(View.GONE);
                codeEdit.setText("");
            } else {
                if (phoneEdit.hasFocus())
                    clearPhoneButton.setVisibility(View.VISIBLE);
                // With the arrow hidden, the clear button goes back to the clearPhoneParams
                // margins.
                if (dropdownButton.getVisibility() == View.GONE)
                    clearPhoneButton.setLayoutParams(clearPhoneParams);
                statusFlags |= ACCOUNT_FLAG;
            }
            s.toString();
        }

    };

    /**
     * Wires the account-area buttons and prefills from entry 0 of the recent logins. When that
     * entry has a token, the password gets a 12-character masked placeholder, the eye stays
     * hidden, and the login type is stored in SettingCache. With no recent logins, the arrow and
     * eye are hidden and Login is disabled. Finally it sets the clear button's margins, hides the
     * phone cursor, and resets inputEdited.
     */
    private void initAccountViews() {


        dropdownButton = (ImageButton) findViewById(R.id.dropdown_button);
        clearPasswordButton = (ImageButton) findViewById(R.id.delete_pwd_button);
        forgetPasswordView = (TextView) findViewById(R.id.login_forget_layout);
        forgetPasswordView.setOnClickListener(this::onForgetPasswordClick);
        clearPhoneButton = (ImageButton) findViewById(R.id.delete_phonenum_button);
        showPasswordButton = (ImageView) findViewById(R.id.is_show_account_password);

        // Runs before any watcher is attached, so the setText calls below do not mark the fields
        // as edited.
        accounts = accountManager.getRecentLogins(loginType);
        dropdownButton.setOnClickListener(this);
        if (accounts.size() > 0) {
            dropdownButton.setVisibility(View.VISIBLE);
            ImageUrlSet recentAccount = accounts.get(0);
            phoneEdit.setText(recentAccount.thumbUrl);
            savedPassword = recentAccount.originUrl;
            if (!TextUtils.isEmpty(savedPassword)) {

                // placeholder shown while the saved login token is used
                codeEdit.setText("************");
                passwordHidden = true;
                showPasswordButton.setVisibility(View.GONE);
                showPasswordButton.setBackgroundResource(R.drawable.kk_pwd_hide);
                codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                SettingCache.getInstance().setLoginType(loginType);
            } else
                codeEdit.setText("");
        } else {
            dropdownButton.setVisibility(View.GONE);
            showPasswordButton.setVisibility(View.GONE);
            loginButton.setEnabled(false);
        }

        clearPhoneButton.setOnClickListener(this::onClearPhoneClick);
        clearPasswordButton.setOnClickListener(this::onClearPasswordClick);

        // getLayoutParams returns the view's own params object, so clearPhoneParams and temp below
        // are the same instance, and the last setMargins call wins: 30 dp when the arrow is
        // visible, otherwise 5 px.
        clearPhoneParams = (RelativeLayout.LayoutParams) clearPhoneButton.getLayoutParams();
        clearPhoneParams.setMargins(0, 0, 5, 0);
        if (dropdownButton.getVisibility() != View.GONE) {
            RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) clearPhoneButton.getLayoutParams();
            temp.setMargins(0, 0, AppUtils.dpToPxWithContext(this, 30.0f), 0);
            clearPhoneButton.setLayoutParams(temp);

        }

        phoneEdit.setCursorVisible(false);
        // Left false so that pressing Login on an untouched prefill sends the saved token.
        inputEdited = false;
        clearPhoneButton.setVisibility(View.GONE);
        showPasswordButton.setOnClickListener(this::onToggleShowPassword);
    }

    private void onForgetPasswordClick(View v) {
        openFindPassword();
    }

    /**
     * Empties both fields; the phone watcher then hides the clear button and the password watcher
     * disables Login.
     */
    private void onClearPhoneClick(View v) {
        phoneEdit.setText("");
        codeEdit.setText("");
        phoneEdit.requestFocus();
    }

    /**
     * Marks the input as edited so that the next login sends the typed password rather than the
     * saved token.
     */
    private void onClearPasswordClick(View v) {
        loginButton.setEnabled(false);
        codeEdit.setText("");
        codeEdit.requestFocus();
        showPasswordButton.setVisibility(View.VISIBLE);

        inputEdited = true;
    }

    /**
     * Switches the password between visible and hidden input types and the matching eye icon, then
     * moves the cursor of the focused field to the end of its text.
     */
    private void onToggleShowPassword(View v) {
        if (passwordHidden) {
            passwordHidden = false;
            showPasswordButton.setBackgroundResource(R.drawable.kk_pwd_open_eye);
            codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordHidden = true;
            showPasswordButton.setBackgroundResource(R.drawable.kk_pwd_close_eye);
            codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (codeEdit.hasFocus() && null != codeEdit.getText())
            codeEdit.setSelection(codeEdit.getText().length());
        if (phoneEdit.hasFocus() && null != phoneEdit.getText())
            phoneEdit.setSelection(phoneEdit.getText().length());
    }

    private void openFindPassword() {
        startActivity(new Intent(this, FindPwdTypeActivity.class));
    }

    /**
     * Adapter over dropdownData whose positions line up with accounts, so any removal must be
     * applied to both lists. Row clicks fill the form; delete clicks go through the confirmation
     * dialog.
     */
    class DropdownAdapter extends SimpleAdapter {
        private List<HashMap<String, Object>> list;

        public DropdownAdapter(Context context,
                               List<HashMap<String, Object>> data, int resource, String[] from,
                               int[] to) {
            super(context, data, resource, from, to);
            this.list = data;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row map; the row data is read from list in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            System.out.println(position);
            // The holder is created only for new views, but both listeners are rebound on every
            // call so that recycled rows act on their current position.
            if (convertView == null) {
                final ViewHolder holder = new ViewHolder();
                convertView = LayoutInflater.from(StartKKLogin.this).inflate(R.layout.kk_start_user_login_dropdown, parent, false);
                holder.deleteView = (ImageButton) convertView.findViewById(R.id.delete);
                holder.nameView = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);

            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.nameView.setText(list.get(position).get(NAME).toString());
            holder.nameView.setOnClickListener(v -> DropdownAdapter.this.onItemSelected(position,v));
            holder.deleteView.setOnClickListener(v -> DropdownAdapter.this.onItemDeleteClick(position,v));
            return convertView;
        }

        /**
         * Puts the chosen account in the phone field, which fires phoneWatcher and marks the input
         * edited. It loads a saved token only for a local account, then stores the login type and
         * closes the popup.
         */
        private void onItemSelected(int position, View view) {
            phoneEdit.setText(accounts.get(position).thumbUrl);
            // Offline mode treats every row as local; otherwise only row 0 is, e.g. picking row 1
            // online leaves the password empty.
            boolean isLocalAccount = AppFlags.offlineMode ? position >= 0 : position == 0;
            if (isLocalAccount) {
                savedPassword = accountManager.getTokenByAccount(accounts.get(position).thumbUrl, loginType);

                if (!TextUtils.isEmpty(savedPassword)) {
                    // Setting the placeholder fires the password watcher, which sets inputEdited
                    // true; it is reset on the next lines so that login() uses the token.
                    codeEdit.setText("************");
                    passwordHidden = true;
                    inputEdited = false;
                    showPasswordButton.setVisibility(View.GONE);
                    showPasswordButton.setBackgroundResource(R.drawable.kk_pwd_hide);
                    codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                } else {
                    codeEdit.setText("");
                }
            } else {
                codeEdit.setText("");
            }
            SettingCache.getInstance().setLoginType(loginType);
            if (dropdownPopup != null) {
                if (null != dropdownButton)
                    dropdownButton.setImageResource(R.drawable.kk_active_arrow_down);
                dropdownShowing = false;
                dropdownPopup.dismiss();
                dropdownPopup = null;
            }
        }

        /**
         * Opens the delete confirmation only while accounts has entries.
         */
        private void onItemDeleteClick(int position, View view) {
            if (accounts.size() > 0) {
                confirmDeleteAccount(accounts, position);
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so that queued messages, such as the delayed
     * CHECK_KEY, do not keep a finished screen alive; messages are dropped once the reference is
     * cleared.
     */
    private static class LoginHandler extends Handler {
        private WeakReference<StartKKLogin> activityRef;

        public LoginHandler(StartKKLogin activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            StartKKLogin activity = activityRef.get();
            if (activity == null) {
                return;
            }

            super.handleMessage(msg);
            switch (msg.what) {
                // After a deletion, redraws the list and resizes the popup. When no rows remain,
                // it closes the popup, clears both fields, hides the arrow and restores the 5 px
                // clear-button margin.
                case REFRESH:
                    activity.dropdownAdapter.notifyDataSetChanged();
                    activity.dropdownPopup.update();

                    if (activity.dropdownData == null || activity.dropdownData.size() == 0) {
                        if (activity.dropdownPopup != null) {
                            activity.dropdownShowing = false;
                            activity.dropdownPopup.dismiss();
                            activity.dropdownPopup = null;
                        }
                        activity.phoneEdit.setText("");
                        activity.codeEdit.setText("");
                        activity.dropdownButton.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) activity.clearPhoneButton.getLayoutParams();
                        temp.setMargins(0, 0, 5, 0);
                        activity.clearPhoneButton.setLayoutParams(temp);
                    }

                    break;
                // Toggles the soft keyboard for the initial empty form.
                case CHECK_KEY:
                    AppUtils.toggleKeyboard(activity);
                    break;

                default:
                    break;
            }
        }
    }

    class ViewHolder {
        private ImageButton deleteView;
        private TextView nameView;

    }


    @Override
    protected void onDestroy() {
        Logger.i(TAG, "===1229  startkklogin onDestroy");
        super.onDestroy();
        dismissLoading();
        MessageBus.getInstance().unregister(msgListenerKey);
        ResponseDispatcher.getInstance().removeCallback(responseListenerKey);
        msgListenerKey = null;
        loadingDialog = null;
        if (dropdownPopup != null) {
            dropdownPopup.dismiss();
            dropdownPopup = null;
        }
        savedPassword = "";
        canShowClear = true;
        snsLoginManager.flush();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        // Event -65528 (a phone login's end) closes the login screen.
        if (response.getRequestCode() == -65528) {
            onBackPressed();

        }
    }
    /**
     * Starts phone registration, leaves this screen through onBackPressed, and reports event 3106
     * with a null context.
     */
    public  void openRegister() {
        startActivity(new Intent(this, PhoneRegisterActivity.class));
        onBackPressed();
        EventReporter.report((Context) null, "31", "3106");
    }
}
