/*
 * Sets the new user's password after the SMS step. The two fields must match and pass
 * AppUtils.checkPasswordFormat. Only then is UserBindRequest sent with the encoded password and
 * the user id. On success, onPasswordSet hands over to RegisterSuccess; ResetPassWordActivity
 * overrides that step to end with a result instead.
 */
package com.galmeto.meshow.main.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.net.parser.base.SimpleResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.RegisterSuccess;
import com.galmeto.meshow.accountrequest.UserBindRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The password step of a phone registration: after the SMS code the new user sets a password
 * (typed twice), which is saved for the user (FuncTag 51010107). Then RegisterSuccess opens with
 * the extras PhoneRegisterVerify passed, its credentials holding the new password.
 */
public class SetPassword extends BaseActivity {
    /**
     * The first field is the password; the second is its repeat, which must match it.
     */
    private EditInputLayout pwdInput, pwdAgainInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_find_pwd_reset);
        initTitleBar(getString(R.string.kk_main_set_pwd_dialog_title), v -> finish(), null);
        pwdInput = (EditInputLayout) findViewById(R.id.kk_findpwd_reset_old_edit);
        pwdAgainInput = (EditInputLayout) findViewById(R.id.kk_findpwd_reset_new_edit);
        // Both fields get the same setup: hidden text and a limit of 16 characters.
        for (EditInputLayout input : new EditInputLayout[]{pwdInput, pwdAgainInput}) {
            input.getEditext().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setMaxLength(16);
        }
        pwdInput.setHint(getString(R.string.kk_reset_pwd_new));
        pwdAgainInput.setHint(getString(R.string.kk_reset_pwd_again));
        TextView commitButton = (TextView) findViewById(R.id.right_bt_text);
        commitButton.setText(R.string.more_setting_feedback_commit);
        commitButton.setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        AppUtils.hideSoftKeyboard(this);
        String password = pwdInput.getText();
        // The match check runs before the format check, so typing "abc1" and then "abd1" shows the
        // mismatch toast and never reaches the format check.
        if (!password.equals(pwdAgainInput.getText())) {
            AppUtils.showToastById(this, R.string.input_set_pwd_check);
            return;
        }
        // When the format is refused, the method stops here and no request is sent.
        if (!AppUtils.checkPasswordFormat(password, this)) {
            return;
        }
        // The password goes out through AppUtils.encodeDisplayName, together with the id of the
        // user in SettingCache.
        TaskManager.getInstance().submitTask(new UserBindRequest(this, new ResponseCallback<SimpleResponse>() {
            @Override
            public void onResponse(SimpleResponse response) throws Exception {
                // Only a successful response moves on; otherwise the screen stays open with both
                // fields as they were.
                if (response.isSuccess()) {
                    onPasswordSet(password);
                }
            }
        }, AppUtils.encodeDisplayName(password), SettingCache.getInstance().getUserId()));
    }

    /**
     * Subclasses override this to end the flow their own way.
     */
    protected void onPasswordSet(String password) throws JSONException {
        // Copying the incoming intent keeps the extras from PhoneRegisterVerify for
        // RegisterSuccess.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, RegisterSuccess.class);
        // The password is passed as a JSON object with the single key "password", for example
        // {"password":"abc123"}.
        intent.putExtra("RegisterSuccess.udpd", new JSONObject().put("password", password).toString());
        startActivity(intent);
        // Finishing means Back from RegisterSuccess does not return to this form.
        finish();
    }
}
