/*
 * Offers recovery choices for an account found by user ID, using the GetAccountInfo passed in
 * under its class's simple name. initViews hides each option the data cannot support: SMS
 * verification when there is no phone number, the applyc entry unless verifyStatus is 2, and the
 * more-login entry when no accounts are bound. The remaining buttons start
 * FindPwdVerfiyPhoneActivity or UserLogin with request code 24. A success result from either, or
 * ApplyLiveHelper's canApply flag, finishes this screen with RESULT_OK.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.struct.GetAccountInfo;

/**
 * 忘记密码->用户ID
 */
public class FindPwdIdActivity
		extends BaseActivity
		implements View.OnClickListener {
	private GetAccountInfo accountInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_activity_find_pwd_id);
		accountInfo = (GetAccountInfo) getIntent().getSerializableExtra(GetAccountInfo.class.getSimpleName());
		initViews();
	}

	private void initViews() {
		initTitleBar(getString(R.string.forget), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		}, null);

		// Without account info only the title bar is set up, and no option gets a click listener.
		if (accountInfo == null) {
			return;
		}
		// The tip and its divider are hidden only when both the phone option and the applyc option
		// below will be hidden.
		if (TextUtils.isEmpty(accountInfo.phoneNum) && accountInfo.verifyStatus != 2) {
			findViewById(R.id.kk_findpwd_tip).setVisibility(View.GONE);
			findViewById(R.id.kk_findpwd_item_line).setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(accountInfo.phoneNum)) {
			findViewById(R.id.kk_findpwd_id_msg).setVisibility(View.GONE);
		}
		if (accountInfo.verifyStatus != 2) {
			findViewById(R.id.kk_findpwd_id_applyc).setVisibility(View.GONE);
		}

		if (accountInfo.boundAccounts.isEmpty()) {
			findViewById(R.id.kk_kk_findpwd_id_more_tip).setVisibility(View.GONE);
			findViewById(R.id.kk_findpwd_id_more_btn).setVisibility(View.GONE);
		} else {
			// Builds the list of bound login types. Type 20 adds the weixin text, 1 adds qq and 2
			// adds weibo, each joined with kk_dian, and other types add nothing. For bound types
			// 20, 1 and 2 the result is weixin, kk_dian, qq, kk_dian, weibo.
			String tips = "";
			for (int i = 0; i < accountInfo.boundAccounts.size(); i++) {
				if (accountInfo.boundAccounts.get(i).type == 20) {
					tips += getString(R.string.kk_find_pwd_account_id_weixin);
				}
				if (accountInfo.boundAccounts.get(i).type == 1) {
					if (TextUtils.isEmpty(tips)) {
						tips += getString(R.string.kk_find_pwd_account_id_qq);
					} else {
						tips += (getString(R.string.kk_dian) + getString(R.string.kk_find_pwd_account_id_qq));
					}
				}
				if (accountInfo.boundAccounts.get(i).type == 2) {
					if (TextUtils.isEmpty(tips)) {
						tips += getString(R.string.kk_find_pwd_account_id_weibo);
					} else {
						tips += (getString(R.string.kk_dian) + getString(R.string.kk_find_pwd_account_id_weibo));
					}
				}
			}
			((TextView) findViewById(R.id.kk_kk_findpwd_id_more_tip)).setText(getString(R.string.kk_find_pwd_account_id_tips, tips));
		}

		findViewById(R.id.kk_findpwd_id_applyc).setOnClickListener(this);
		findViewById(R.id.kk_findpwd_id_msg).setOnClickListener(this);
		findViewById(R.id.kk_findpwd_id_more_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.kk_findpwd_id_applyc:

				break;
			case R.id.kk_findpwd_id_msg:
				Intent intent = new Intent(FindPwdIdActivity.this, FindPwdVerfiyPhoneActivity.class);
				// This button is only visible with a non-empty phoneNum. The user id is also
				// stored in SettingCache before the verify screen starts.
				intent.putExtra("phoneNum", String.valueOf(accountInfo.phoneNum));
				intent.putExtra("userId", accountInfo.userId);
				SettingCache.getInstance().setFindPwdUserId(accountInfo.userId);
				startActivityForResult(intent, 24);
				break;
			case R.id.kk_findpwd_id_more_btn:
				Intent intentToMoreLogin = new Intent(this, UserLogin.class);
				// moreLoginValue is used as both the key and the value. loginFromExtra tells
				// UserLogin that this screen opened it.
				intentToMoreLogin.putExtra(AppUtils.moreLoginValue, AppUtils.moreLoginValue);
				intentToMoreLogin.putExtra(UserLogin.loginFromExtra, FindPwdIdActivity.class.getSimpleName());
				startActivityForResult(intentToMoreLogin, 24);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (!isFinishing()) {
			new MessageDialog.Builder(this)
					.setMessage(R.string.kk_find_pwd_back_tip)
					.setOkButton(R.string.kk_quit, this::onQuitConfirmed)
					.create()
					.show();
		}
	}

	private void onQuitConfirmed(MessageDialog dialog) {
		setResult(RESULT_OK);
		FindPwdIdActivity.this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 24 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		// This is checked on every returned result, whatever its request code or result code.
		if (ApplyLiveHelper.getInstance().canApply) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
