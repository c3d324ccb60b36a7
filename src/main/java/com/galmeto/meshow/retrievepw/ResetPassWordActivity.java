package com.galmeto.meshow.retrievepw;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;
import com.galmeto.meshow.main.more.SetPassword;

/**
 * After a login by SMS code for a forgotten password, the user sets a new password here.
 */
public class ResetPassWordActivity extends SetPassword {

    @Override
    protected void onPasswordSet(String password) {
        AppUtils.showToastSafely(getString(R.string.kk_find_pwd_reset));
        setResult(RESULT_OK);
        finish();
    }
}
