/*
 * Entry screen of password recovery, offering two routes: the id-or-phone screen, started for a
 * result, or the customer service screen. On creation it clears the cached recovery user id. It
 * closes itself when the started screen reports RESULT_OK.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.main.more.CustomerServiceActivity;

public class FindPwdTypeActivity extends BaseActivity implements OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_find_pwd_type);
        // Resets to 0 any user id left in SettingCache by an earlier recovery attempt.
        SettingCache.getInstance().setFindPwdUserId(0L);
        initViews();
    }

    private void initViews() {
        initTitleBar(getString(R.string.forget));

        findViewById(R.id.kk_findpwd_type_one).setOnClickListener(this); // 输入id
        findViewById(R.id.kk_findpwd_type_two).setOnClickListener(this); // 联系客服
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kk_findpwd_type_one: // 输入id
                Intent intent = new Intent(this, FindPwdPhoneOrIdActivity.class);
                // Request code 24 is the one checked in onActivityResult; the later screens of
                // this flow use it as well.
                startActivityForResult(intent, 24);
                break;

            case R.id.kk_findpwd_type_two: // 联系客服
                Intent intent2 = new Intent(this, CustomerServiceActivity.class);
                // Tells the customer service screen which screen opened it, by simple class name.
                intent2.putExtra("From", FindPwdTypeActivity.class.getSimpleName());
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
