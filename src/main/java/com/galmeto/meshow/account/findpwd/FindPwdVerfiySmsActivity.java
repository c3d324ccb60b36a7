/*
 * Verifies an SMS code for a phone number and then continues password recovery. On creation it
 * reads the phone number, recovery type and user id from the intent, then builds the views and
 * shows the tip. It then calls requestVerifyCode on the countdown button with 60 and the number.
 * The next button, enabled whenever the code field has text, sends the number and code to the
 * server. On success, recovery type 1 opens the account list and type 2 the reset page, both with
 * request code 24. RESULT_OK from either, or confirming the back dialog, is passed upward and this
 * screen finishes.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.accountrequest.IdentifyPhoneRequest;
import com.galmeto.meshow.struct.IdentifyPhoneByType;
import com.galmeto.meshow.widget.CountDownTimerButton;

public class FindPwdVerfiySmsActivity extends BaseActivity implements OnClickListener {
    private static final String TAG = "FindPwdVerfiySmsActivity";
    private String phoneNum; // 手机号
    private Button nextButton; // 下一步
    private TextView tipText; // 提示语
    private EditInputLayout codeInput; // 验证码
    private CountDownTimerButton sendCodeButton; // 发送验证码
    /**
     * 1 leads to the account list and 2 to the reset page. It is -1 when the extra is missing, and
     * then a verified code leads nowhere.
     */
    private int retrieveType; // 找回方式类型
    private long userId; // userId

    private KKLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_find_pwd_verfiy_sms);
        phoneNum = getIntent().getStringExtra("phoneNum");
        retrieveType = getIntent().getIntExtra("retrieveType", -1);
        userId = getIntent().getLongExtra("userId", 0l);
        // initViews must run first, since showPhoneTip and startCountDown use tipText and
        // sendCodeButton.
        initViews();

        showPhoneTip();
        startCountDown();
    }

    private void showPhoneTip() {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        // The number is shown in full when the caller sets isGetObtain, as the bound-phone screen
        // does after the user typed it; otherwise it is masked.
        if (getIntent().getBooleanExtra("isGetObtain", false)) {
            tipText.setText(getString(R.string.kk_find_pwd_verfiy_sms_tip, phoneNum));
        } else {
            tipText.setText(getString(R.string.kk_find_pwd_verfiy_sms_tip, AppUtils.maskPhoneMiddle(phoneNum)));
        }
    }

    private void startCountDown() {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        // The same value 39 is passed to IdentifyPhoneRequest in submitCode. Without a phone
        // number this call is skipped.
        sendCodeButton.requestVerifyCode(60L, phoneNum, 39);
    }

    private void initViews() {
        initTitleBar(getString(R.string.kk_find_pwd_account_id_msg), new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null);

        findViewById(R.id.kk_findpwd_verfiy_sms_rootview).setOnClickListener(this); // 根view
        tipText = (TextView) findViewById(R.id.kk_find_pwd_verfiy_sms_tip_text); // 提示语
        sendCodeButton = (CountDownTimerButton) findViewById(R.id.kk_findpwd_verfiy_sms_code_btn); // 发送验证码
        sendCodeButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.kk_findpwd_verfiy_sms_next_btn);
        nextButton.setOnClickListener(this);
        codeInput = (EditInputLayout) findViewById(R.id.kk_findpwd_verfiy_sms_edit);
        // Only digits are accepted, at most six.
        codeInput.getEditext().setInputType(InputType.TYPE_CLASS_NUMBER); // 设置只能输入数字
        codeInput.setMaxLength(6);
        codeInput.setHint(getString(R.string.account_phone_hint));

        codeInput.getEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty code enables next. Length is not checked, so validity is left to
                // the server response.
                if (!TextUtils.isEmpty(s.toString())) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kk_findpwd_verfiy_sms_rootview:// 根view
                AppUtils.hideSoftKeyboard(this);
                break;
            case R.id.kk_findpwd_verfiy_sms_next_btn: // 下一步
                submitCode();
                break;
        }
    }

    private void submitCode() {
        // The user can't dismiss the dialog; it stays until the response callback runs.
        showLoading();
        TaskManager.getInstance().submitTask(new IdentifyPhoneRequest(this, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleResponse((ApiResponse) response);
            }

            public void handleResponse(ApiResponse<IdentifyPhoneByType> result) throws Exception {
                // The dialog is dismissed on every response. On failure the user stays here and
                // can edit the code.
                dismissLoading();
                if (result.isSuccess()) {
                    switch (retrieveType) {
                        case 1: // 账号列表

                            Intent intent = new Intent(FindPwdVerfiySmsActivity.this, FindPwdAccountListActivity.class);
                            intent.putExtra("phoneNum", phoneNum);
                            // The account list receives the phone number and the code just
                            // verified.
                            intent.putExtra("verifyCode", codeInput.getText());
                            startActivityForResult(intent, 24);
                            break;
                        case 2: // 直接去重置密码

                            Intent intent2 = new Intent(FindPwdVerfiySmsActivity.this, FindPwdReSetPwdActivity.class);
                            // userId comes from the bound-phone screen. FindPwdReSetPwdActivity
                            // sends nothing when it is 0.
                            intent2.putExtra("userId", userId);
                            startActivityForResult(intent2, 24);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, phoneNum, codeInput.getText(), 39));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen is gone.
        if (sendCodeButton != null)
            sendCodeButton.cancelCountDown();
    }

    @Override
    public void onBackPressed() {
        if (isFinishing())
            return;
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        // Uses a different message from the other screens' back dialog, but quits the same way.
        builder.setMessage(R.string.kk_find_pwd_failed_btn_tip).setOkButton(R.string.kk_quit, this::onQuitConfirmed).create().show();
    }

    private void onQuitConfirmed(MessageDialog dialog) {
        // Quitting reports RESULT_OK, which the bound-phone screen handles like success by
        // finishing as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either next screen returning RESULT_OK, whether after a reset or after quitting, closes
        // this screen and passes the result up to the launcher.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
