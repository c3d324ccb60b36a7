/*
 * Checks that the user can type the phone number bound to the account before moving on to SMS
 * verification. The expected number and the user id come in as intent extras. A TextWatcher
 * reformats the input into groups of 3, 4 and 4 characters. The next button strips the spaces,
 * checks the number's format, compares it with the expected number and opens the SMS screen with
 * request code 24. RESULT_OK from that screen, or confirming the back dialog, is passed upward and
 * this screen finishes.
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
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.meshow.R;

/**
 * 绑定手机号验证
 *
 */
public class FindPwdVerfiyPhoneActivity extends BaseActivity implements OnClickListener {
    private EditInputLayout phoneInput; // 手机
    private Button nextButton; // 下一步
    private TextView tipText; // 提示语

    /**
     * Bound number from the intent. It is shown masked in the tip and compared, without spaces,
     * with what the user types.
     */
    private String phoneNum; // 手机号码
    private long userId; // userId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_find_pwd_verfiy_phone);
        phoneNum = getIntent().getStringExtra("phoneNum");
        userId = getIntent().getLongExtra("userId", 0l);
        initViews();
    }

    private void initViews() {
        initTitleBar(getString(R.string.kk_find_pwd_account_id_msg), new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null);

        // With no phone number only the title bar is set up. The input, tip and next button then
        // get no listeners, so submitPhone is never reached.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }

        findViewById(R.id.kk_findpwd_verfiy_phone_rootview).setOnClickListener(this); // 根view

        tipText = (TextView) findViewById(R.id.kk_findpwd_verify_phone_text); // 提示语

        phoneInput = (EditInputLayout) findViewById(R.id.kk_findpwd_phone_edit); // 手机号
        phoneInput.getEditext().setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint(getString(R.string.kk_find_pwd_verfiy_phone_hint));
        // Thirteen characters hold eleven digits plus the two separating spaces.
        phoneInput.setMaxLength(13);
        tipText.setText(getString(R.string.kk_find_pwd_verfiy_phone_tip, AppUtils.maskPhoneMiddle(phoneNum)));

        nextButton = (Button) findViewById(R.id.kk_findpwd_verfiy_phone_btn);
        nextButton.setOnClickListener(this);

        phoneInput.getEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                    // 按 3-4-4 格式插入空格
                    StringBuilder r = new StringBuilder();
                    // Rebuilds the text. Any character at indexes 3 and 8 is kept, and spaces
                    // elsewhere are dropped. Whenever the rebuilt text reaches length 4 or 9
                    // without ending in a space, a space goes before its last character. Typing
                    // "1381" gives "138 1". Deleting '3' from "138 1234 5678" leaves "18 1234
                    // 5678", which is rebuilt as "181 2345 678".
                    int i = 0;
                    for (i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') { // 空格位或不是空格
                            r.append(s.charAt(i));
                            if (r.length() == 4 || r.length() == 9) {
                                if (r.charAt(r.length() - 1) != ' ') {
                                    r.insert(r.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Only differing text is written back. setText triggers this watcher again,
                    // but the formatted text comes out unchanged that time, which stops the
                    // recursion.
                    if (!r.toString().equals(s.toString())) {
                        // start + 1 is just after the edited character. If a space now sits at
                        // start, the cursor moves one further on insertion or one back on
                        // deletion; a one-character deletion otherwise leaves it at start. In the
                        // "1381" example start is 3 and r holds a space there, so the cursor goes
                        // to 5, after the new digit. In the deletion example start is 1, and the
                        // cursor stays at 1.
                        int index = start + 1;
                        if (start < r.length() && r.charAt(start) == ' ') {
                            if (before == 0) { // 新增
                                index++;
                            } else {// 删除->往前删
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        phoneInput.getEditext().setText(r.toString());
                        // Clamped so the selection never passes the end of the rebuilt text.
                        phoneInput.getEditext().setSelection(Math.min(index, r.length()));
                    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kk_findpwd_verfiy_phone_btn: // 下一步
                AppUtils.hideSoftKeyboard(this);
                submitPhone(); // 提交手机号
                break;
            case R.id.kk_findpwd_verfiy_phone_rootview: // 根view
                AppUtils.hideSoftKeyboard(this);
                break;
        }
    }

    private void submitPhone() {
        // The formatting spaces are removed before the format check and the comparison.
        String deletePhone = phoneInput.getText().replaceAll(" +", "");
        if (!AppUtils.isMobilePhoneNumber(deletePhone)) {
            AppUtils.showToastSafely(getString(R.string.kk_find_pwd_verfiy_phone_no_format));
            return;
        }

        // phoneNum is non-empty here, because the next button is only wired when a number was
        // supplied.
        if (!phoneNum.equals(phoneInput.getText().replaceAll(" +", ""))) {
            AppUtils.showToastSafely(getString(R.string.kk_find_pwd_verfiy_phone_noequals));
            return;
        }

        // 跳转
        Intent intent = new Intent(this, FindPwdVerfiySmsActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        // isGetObtain true makes the SMS screen show the number unmasked. retrieveType 2 sends it
        // straight to the reset page with this user id once the code is verified.
        intent.putExtra("isGetObtain", true);
        intent.putExtra("retrieveType", 2);
        intent.putExtra("userId", userId);
        startActivityForResult(intent, 24);
    }

    @Override
    public void onBackPressed() {
        if (isFinishing())
            return;
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage(R.string.kk_find_pwd_back_tip).setOkButton(R.string.kk_quit, this::onQuitConfirmed).create().show();
    }

    private void onQuitConfirmed(MessageDialog dialog) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the success or quit result to the launcher, so each screen in the chain started
        // with code 24 closes.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
