/*
 * Final page for an account that cannot be recovered by the app's own steps. The title bar's back
 * button and the customer-service button both set RESULT_OK and finish, so the caller's
 * onActivityResult closes the rest of the flow. The service button also starts
 * CustomerServiceActivity before finishing.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.main.more.CustomerServiceActivity;

/**
 * 忘记密码-»失败页
 */
public class FindPwdFailedActivity
	extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_activity_find_pwd_failed);

		initViews();
	}

	private void initViews() {
		initTitleBar(getString(R.string.forget), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindPwdFailedActivity.this.setResult(RESULT_OK);
				finish();
			}
		}, null);

		findViewById(R.id.kk_findpwd_failed_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindPwdFailedActivity.this, CustomerServiceActivity.class);
				FindPwdFailedActivity.this.startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
