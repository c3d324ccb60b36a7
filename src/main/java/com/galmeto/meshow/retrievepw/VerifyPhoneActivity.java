/*
 * Screen that checks a phone number by SMS code before moving on to ForgotPassWordActivity. The
 * send button requests a code through a StringIntRequest and, on success, starts a 60-second
 * CodeCountDownTimer that relabels the button each second. The next button sends the typed code
 * and the number in a TwoStringRequest. Both requests go through TaskManager, and their callbacks
 * dismiss the loading dialog first. A child screen returning RESULT_OK closes this one too, and
 * once a countdown exists, back asks for confirmation.
 */
package com.galmeto.meshow.retrievepw;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.main.more.PhoneNumActivity;
import com.galmeto.meshow.room.sns.request.StringIntRequest;
import com.galmeto.meshow.room.sns.request.TwoStringRequest;

/**
 * Acts as the TextWatcher for the code field and the click listener for both buttons, which
 * onClick tells apart by view id.
 */
public class VerifyPhoneActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private EditInputLayout codeInput; // 验证码
    private Button sendCodeButton; // 发送验证码button
    private Button nextButton; // 提交button

    private KKLoadingDialog loadingDialog;

    /**
     * From the phoneNum extra; shown masked in the tip and sent with both requests.
     */
    private String phoneNum;

    // 倒数计时
    private int countdownLength = 60;
    /**
     * Created on the first successful code request and reused after that; once it is non-null,
     * onBackPressed asks before leaving.
     */
    private CodeCountDownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_verify_phone);

        Intent intent = getIntent();

        phoneNum = intent.getStringExtra("phoneNum");

        // View部件初始化
        initViews();
    }

    private void initViews() {

        initTitleBar(getString(R.string.kk_verify_phone_title), view -> onBackPressed(), null);

        TextView tipText = (TextView) findViewById(R.id.kk_verify_phone_tip);
        tipText.setText(getString(R.string.kk_verify_phone_tips, AppUtils.maskAccountNumber(phoneNum)));

        codeInput = (EditInputLayout) findViewById(R.id.kk_verify_phone_code_in);
        // The field is capped at six characters and takes number input only.
        codeInput.setMaxLength(6);
        codeInput.setHint(getString(R.string.kk_verify_phone_hint));

        sendCodeButton = (Button) findViewById(R.id.kk_verify_phone_code_button);
        sendCodeButton.setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.kk_verify_phone_nextButton);
        nextButton.setOnClickListener(this);

        codeInput.getEditext().addTextChangedListener(this);
        codeInput.getEditext().setInputType(InputType.TYPE_CLASS_NUMBER);

        // Request code 25 is not checked in onActivityResult; any child that returns RESULT_OK
        // closes this screen.
        findViewById(R.id.kk_verify_phone_no_found).setOnClickListener(view ->
                startActivityForResult(new Intent(VerifyPhoneActivity.this, ChangePhoneTypeActivity.class), 25));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any non-empty text enables nextButton; fewer than six digits can be submitted.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kk_verify_phone_code_button:
                requestCode();
                break;
            case R.id.kk_verify_phone_nextButton:
                submitCode();
                break;
        }
    }

    /**
     * On success, opens ForgotPassWordActivity with from set to PhoneNumActivity and phoneSmsType
     * 40000025, and waits for its result; a failure only dismisses the dialog.
     */
    private void submitCode() {
        showLoading(getString(R.string.verify_code_submit));
        TwoStringRequest request = new TwoStringRequest(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                Intent intent = new Intent(this, ForgotPassWordActivity.class);
                intent.putExtra("from", PhoneNumActivity.class.getSimpleName());
                intent.putExtra("phoneSmsType", 40000025);
                startActivityForResult(intent, 1);
            }
        }, codeInput.getText(), phoneNum);
        TaskManager.getInstance().submitTask(request);
    }

    private void requestCode() {
        showLoading(getString(R.string.kk_loading));
        // Sends the number with the int 30; on success the single timer is started again from 60
        // seconds and a toast is shown, and error 1440004 shows a message dialog.
        StringIntRequest request = new StringIntRequest(this, response -> {
            dismissLoading();
            ResultParser verifyResponse = response;
            if (verifyResponse.isSuccess()) {
                if (countdownTimer == null) {
                    countdownTimer = new CodeCountDownTimer(countdownLength * 1000, 1000);
                }
                countdownTimer.start();
                AppUtils.showToastById(this, R.string.get_verify_code);
            } else if (verifyResponse.getErrorCode() == 1440004L) {
                AppUtils.showMessageDialogById(this, R.string.kk_forget_pwd_word_phone_same_none);
            }

        }, phoneNum, 30) {
            // Returns 0 and 1440004, the two outcomes the callback above branches on.
            @Override
            public long[] getIgnoredErrorCodes() {
                return new long[]{0, 1440004L};
            }
        };
        TaskManager.getInstance().submitTask(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i(TAG, "requestCode = " + requestCode + "resultCode = " + resultCode);
        // Any RESULT_OK from a child, whatever the request code, closes this screen as well.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 显示加载进度条
     */
    public void showLoading(String msg) {
        // Built once and cancelable neither by back nor by touching outside, so only
        // dismissLoading closes it.
        if (null == loadingDialog) {
            loadingDialog = new KKLoadingDialog(this);
            loadingDialog.setMessage(msg);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度条
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks, so onTick and onFinish no longer change the button after the
        // screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        // Leaves at once while finishing or before any code was sent; otherwise a dialog asks
        // first.
        if (isFinishing() || countdownTimer == null) {
            super.onBackPressed();
        } else {
            new MessageDialog.Builder(this).setMessage(R.string.kk_verify_back_right).setOkButton(R.string.kk_quit, (dialog) -> {
                finish();
            }).create().show();
        }
    }

    private class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            Logger.d(TAG, "倒计时 == " + millisUntilFinished / 1000);

            // Rounds to the nearest second and subtracts one. Example: the first tick at about
            // 60000 ms left shows 59, and a tick at about 1000 ms left would show 0.
            long countdownSecond = Math.round(millisUntilFinished / 1000.0) - 1;
            if (sendCodeButton != null) {
                sendCodeButton.setText(String.valueOf(countdownSecond) + AppUtils.getStringRes(R.string.verify_code_common));
                sendCodeButton.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            Logger.d(TAG, "倒计时 == Finish");
            if (sendCodeButton != null) {
                // Restores the resend label and enables the button so a new code can be requested.
                sendCodeButton.setText(AppUtils.getStringRes(R.string.again_verify_code));
                sendCodeButton.setEnabled(true);
            }
        }
    }
}
