package com.galmeto.meshow.main.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.PhoneUnregisterVerify;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;

/**
 * The SDK's page of the user's bound phone number: change it (VerifyPhoneActivity, which tags its pages with this
 * name) or unbind it (PhoneUnregisterVerify). Its name also tags the "FromWhere" of the phone verify pages.
 */
public class PhoneNumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_phone_num);
        findViewById(R.id.kk_change_phone).setOnClickListener(v -> startActivity(
                new Intent(this, VerifyPhoneActivity.class).putExtra("phoneNum", UserManager.getInstance().getPhoneNum())));
        findViewById(R.id.kk_unbind_phone).setOnClickListener(v -> startActivity(new Intent(this, PhoneUnregisterVerify.class)
                .putExtra("com.galmeto.meshow.account.PhoneUnregisterVerify.phonenumber", UserManager.getInstance().getPhoneNum())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The number shown follows a change or an unbind made from here.
        String phone = UserManager.getInstance().getPhoneNum();
        initTitleBar(getString(R.string.kk_phone_num_title, ""));
        ((TextView) findViewById(R.id.kk_phone_num)).setText(getString(R.string.kk_phone_num_is, phone == null ? "" : AppUtils.maskPhoneNumber(phone)));
    }
}
