/*
 * Lets the user type a new password twice and sends it to the server for the user id given in the
 * launching intent. Both fields work the same way. A TextWatcher recomputes the strength views and
 * the submit button's enabled state on every edit. A focus listener shows or hides the eye, clear
 * button and strength views, and the eye button switches the field between hidden and visible
 * text. Submit needs both entries to match and pass the format check before the request runs. A
 * successful reset, or confirming the back dialog, returns RESULT_OK so the launching screen
 * closes too.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.accountrequest.UserBindRequest;
import com.galmeto.meshow.passwordstrength.PasswordStrength;

/**
 * 重置密码
 *
 */
public class FindPwdReSetPwdActivity extends BaseActivity implements OnClickListener {
    /**
     * The first field takes the new password (hint kk_reset_pwd_new) and the second its repeat
     * (hint kk_reset_pwd_again), as set in bindListeners.
     */
    private EditInputLayout oldPwdInput, newPwdInput; // 密码输入框
    private ImageView oldEyeImage, newEyeImage; // 显示密码按钮
    private ImageView oldStrengthImage, newStrengthImage; // 强度
    private TextView oldStrengthText, newStrengthText; // 强度
    private TextView commitButton; // 提交
    private KKLoadingDialog loadingDialog;

    /**
     * Tracks whether each field shows plain text; each tap on the matching eye button in onClick
     * inverts it.
     */
    private boolean oldPwdVisible = false, newPwdVisible = false; // 显示密码 默认不显示

    /**
     * Account whose password is reset; it is 0 when the intent has no "userId", and then
     * submitResetPwd sends nothing.
     */
    private long userId; // 用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_find_pwd_reset);
        userId = getIntent().getLongExtra("userId", 0l);
        // initViews must run first, because bindListeners attaches listeners to the fields it
        // looks up.
        initViews();
        bindListeners();
    }

    private void initViews() {
        initTitleBar(getString(R.string.kk_main_set_pwd_dialog_title), new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(); // 返回键
            }
        }, null);

        // The submit button is the title bar's right-hand text. It gets a colour selector and
        // starts disabled; updateCommitEnabled turns it on once both fields hold at least six
        // characters.
        ColorStateList colors = getResources().getColorStateList(R.color.kk_title_right_text_seletor);
        // Tapping the background hides the soft keyboard through onClick.
        findViewById(R.id.kk_findpwd_code_reset_rootview).setOnClickListener(this); // 根view
        commitButton = (TextView) findViewById(R.id.right_bt_text);
        commitButton.setTextColor(colors);
        commitButton.setOnClickListener(this);
        commitButton.setText(R.string.more_setting_feedback_commit);
        commitButton.setEnabled(false);

        oldPwdInput = (EditInputLayout) findViewById(R.id.kk_findpwd_reset_old_edit);
        // Both fields start as hidden password text, which matches the two visibility flags
        // starting false.
        oldPwdInput.getEditext().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldEyeImage = (ImageView) findViewById(R.id.kk_findpwd_reset_old_eye_image);
        oldEyeImage.setOnClickListener(this);
        oldStrengthImage = (ImageView) findViewById(R.id.kk_findpwd_reset_old_strength_image);
        oldStrengthText = (TextView) findViewById(R.id.kk_findpwd_reset_old_strength_text);

        newPwdInput = (EditInputLayout) findViewById(R.id.kk_findpwd_reset_new_edit);
        newPwdInput.getEditext().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newEyeImage = (ImageView) findViewById(R.id.kk_findpwd_reset_new_eye_image);
        newEyeImage.setOnClickListener(this);
        newStrengthImage = (ImageView) findViewById(R.id.kk_findpwd_reset_new_strength_image);
        newStrengthText = (TextView) findViewById(R.id.kk_findpwd_reset_new_strength_text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bt_text: // 提交
                AppUtils.hideSoftKeyboard(FindPwdReSetPwdActivity.this); // 隐藏软键盘
                // On a mismatch a toast is shown and nothing is sent. Because the entries are
                // equal past this point, checking only the second one's format covers both.
                if (!newPwdInput.getText().equals(oldPwdInput.getText())) {
                    AppUtils.showToastById(FindPwdReSetPwdActivity.this, R.string.input_set_pwd_check);
                    return;
                }
                if (AppUtils.checkPasswordFormat(newPwdInput.getText(), FindPwdReSetPwdActivity.this)) { // 检查密码输入是否合法
                    submitResetPwd();
                }
                break;
            case R.id.kk_findpwd_code_reset_rootview: // 根view
                AppUtils.hideSoftKeyboard(FindPwdReSetPwdActivity.this);
                break;

            case R.id.kk_findpwd_reset_old_eye_image: // 输入密码切换
                // Each tap flips the flag, swaps the eye icon and switches the input type between
                // visible and hidden password text.
                if (!oldPwdVisible) {
                    oldPwdVisible = true;
                    oldEyeImage.setImageResource(R.drawable.kk_pwd_show);
                    oldPwdInput.getEditext().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    oldPwdVisible = false;
                    oldEyeImage.setImageResource(R.drawable.kk_pwd_hide);
                    oldPwdInput.getEditext().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is put back at the end of any existing
                // text.
                if (!TextUtils.isEmpty(oldPwdInput.getEditext().getText().toString())) {
                    oldPwdInput.getEditext().setSelection(oldPwdInput.getEditext().length());
                }
                break;
            case R.id.kk_findpwd_reset_new_eye_image: // 密码显示切换
                if (!newPwdVisible) {
                    newPwdVisible = true;
                    newEyeImage.setImageResource(R.drawable.kk_pwd_show);
                    newPwdInput.getEditext().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    newPwdVisible = false;
                    newEyeImage.setImageResource(R.drawable.kk_pwd_hide);
                    newPwdInput.getEditext().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                if (!TextUtils.isEmpty(newPwdInput.getEditext().getText().toString())) {
                    newPwdInput.getEditext().setSelection(newPwdInput.getEditext().length());
                }
                break;
        }
    }

    private void submitResetPwd() {
        // Without a user id from the intent, submitting does nothing at all, not even the loading
        // dialog.
        if (userId == 0) {
            return;
        }
        showLoading();
        // The request carries the password, encoded by AppUtils.encodeDisplayName, together with
        // the user id. The callback hands the response to handleResponse as a SimpleResponse.
        TaskManager.getInstance().submitTask(
                new UserBindRequest(FindPwdReSetPwdActivity.this, new ResponseCallback() {
                    @Override
                    public void onResponse(BaseResponse response) throws Exception {
                        handleResponse((SimpleResponse) response);
                    }

                    public void handleResponse(SimpleResponse result) throws Exception {
                        // The loading dialog is dismissed on every response. On failure nothing
                        // else happens, so the user stays on the page and can submit again.
                        dismissLoading();
                        if (result.isSuccess()) {
                            AppUtils.showToastSafely(getString(R.string.kk_find_pwd_reset));
                            // RESULT_OK makes the SMS verification screen, which started this one
                            // with request code 24, finish as well.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, AppUtils.encodeDisplayName(newPwdInput.getText()), userId));
    }

    private void bindListeners() {
        // Both fields cap input at 16 characters. With the six-character minimum in
        // updateCommitEnabled, a password can be 6 to 16 characters long.
        oldPwdInput.setHint(getString(R.string.kk_reset_pwd_new));
        oldPwdInput.setMaxLength(16);
        newPwdInput.setHint(getString(R.string.kk_reset_pwd_again));
        newPwdInput.setMaxLength(16);

        // old
        oldPwdInput.getEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text gets a computed strength level, and empty text passes -1 to
                // showStrength. updateCommitEnabled runs after every change, including clearing
                // the field.
                if (!TextUtils.isEmpty(s.toString())) {
                    byte level = PasswordStrength.getStrengthLevel(s.toString());
                    PasswordStrength.showStrength(level, oldStrengthImage, oldStrengthText);
                } else {
                    PasswordStrength.showStrength((byte) -1, oldStrengthImage, oldStrengthText);
                }
                updateCommitEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        oldPwdInput.getEditext().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear button, eye and strength views. Gaining focus shows
                // the eye, shows the clear button only if there is text, and shows the strength
                // views only from six characters on. For example, three typed characters bring
                // back the eye and clear button but not the strength views.
                if (!hasFocus) {
                    oldPwdInput.hideClearButton();
                    hideStrength(oldEyeImage, oldStrengthImage, oldStrengthText);
                } else {
                    oldEyeImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(oldPwdInput.getText())) {
                        oldPwdInput.showClearButton();
                        if (oldPwdInput.getEditext().length() >= 6) {
                            oldStrengthImage.setVisibility(View.VISIBLE);
                            oldStrengthText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // new
        newPwdInput.getEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same strength and enablement logic as the first field, applied to the repeat
                // field's views.
                if (!TextUtils.isEmpty(s.toString())) {
                    byte level = PasswordStrength.getStrengthLevel(s.toString());
                    PasswordStrength.showStrength(level, newStrengthImage, newStrengthText);
                } else {
                    PasswordStrength.showStrength((byte) -1, newStrengthImage, newStrengthText);
                }
                updateCommitEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        newPwdInput.getEditext().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same visibility rules as the first field's focus listener.
                if (!hasFocus) {
                    newPwdInput.hideClearButton();
                    hideStrength(newEyeImage, newStrengthImage, newStrengthText);
                } else {
                    newEyeImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(newPwdInput.getText())) {
                        newPwdInput.showClearButton();
                        if (newPwdInput.getEditext().length() >= 6) {
                            newStrengthImage.setVisibility(View.VISIBLE);
                            newStrengthText.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        });
    }

    /**
     * The button ends up enabled exactly when both fields hold at least six characters. An empty
     * first field has length 0, so the length test alone decides. For example, lengths 6 and 5
     * give disabled, while 6 and 6 give enabled.
     */
    private void updateCommitEnabled() {
        boolean isEnabled = true;
        isEnabled = !TextUtils.isEmpty(oldPwdInput.getText());
        isEnabled = !TextUtils.isEmpty(oldPwdInput.getText());
        if (oldPwdInput.getText().length() < 6 || newPwdInput.getText().length() < 6) {
            isEnabled = false;
        }
        commitButton.setEnabled(isEnabled);
    }

    /**
     * Hides the eye button together with the strength views when a field loses focus.
     */
    private void hideStrength(ImageView eye, ImageView image, TextView text) {
        eye.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
    }

    /**
     * The dialog is created once and then reused. It can't be cancelled by back or by touching
     * outside, so it stays until dismissLoading runs in the response callback.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(this);
            loadingDialog.setMessage(getString(R.string.kk_loading));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // No dialog is shown while the activity is already finishing, for example right after a
        // successful reset.
        if (isFinishing())
            return;
        // Leaving needs confirmation; only the OK button, wired to onQuitConfirmed, closes the
        // screen.
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage(R.string.kk_find_pwd_back_tip).setOkButton(R.string.kk_quit, this::onQuitConfirmed).create().show();
    }

    private void onQuitConfirmed(MessageDialog dialog) {
        // Quitting also returns RESULT_OK, so the SMS screen that started this one finishes too
        // and the recovery flow is left.
        setResult(RESULT_OK);
        finish();
    }
}
