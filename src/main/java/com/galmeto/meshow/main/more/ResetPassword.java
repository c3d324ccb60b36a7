package com.galmeto.meshow.main.more;

import com.galmeto.kkcommon.activity.BaseActivity;

/**
 * The SDK's page to change the password. Its name tags the "FromWhere" of VerifyCodeActivity; the host app has its own settings pages, so nothing opens it.
 */
public class ResetPassword extends BaseActivity {
}
