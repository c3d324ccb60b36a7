/*
 * Lists the accounts tied to a phone number and verification code from the intent, so the user can
 * pick one whose password to reset. onCreate builds the views, shows the progress bar and then
 * submits IdentifyPhoneRequest; its callback hides the bar and fills the adapter. Tapping a row
 * opens FindPwdReSetPwdActivity with request code 24. An OK result from there, or confirming the
 * back dialog, finishes this screen with RESULT_OK so the earlier screens in the flow close as
 * well.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.meshow.R;
import com.galmeto.meshow.accountrequest.IdentifyPhoneRequest;
import com.galmeto.meshow.struct.IdentifyPhoneByType;

/**
 * 忘记密码/绑定账号/选择账号
 */
public class FindPwdAccountListActivity
	extends BaseActivity
	implements AdapterView.OnItemClickListener
{
	private ListView listView;
	private FindPwdAccountAdapter adapter;
	private AnimProgressBar progressBar;

	private String phoneNum;
	private String verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_activity_find_pwd_account_list);

		// Both extras come from the previous step. If either is missing or empty, requestIdentify
		// shows an error dialog and finishes the screen once it is dismissed.
		phoneNum = getIntent().getStringExtra("phoneNum");
		verifyCode = getIntent().getStringExtra("verifyCode");

		initViews();
		showLoading();
		requestIdentify();
	}

	private void initViews() {
		initTitleBar(getString(R.string.forget), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		}, null);

		listView = findViewById(R.id.kk_item_find_pwd_account_listview);
		adapter = new FindPwdAccountAdapter(this);
		listView.setAdapter(adapter);

		progressBar = (AnimProgressBar) findViewById(R.id.kk_loading_progress);

		listView.setOnItemClickListener(this);
	}

	private void requestIdentify() {
		if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(verifyCode)) {
			hideLoading();
			AppUtils.showDialogWithRes(this, R.string.kk_payee_dialog_error_tip, this::onErrorDismissed);
			return;
		}

		// The result arrives in onIdentifyResult, which touches the adapter and progress bar, so
		// initViews must already have run.
		TaskManager.getInstance().submitTask(new IdentifyPhoneRequest(this, this::onIdentifyResult, phoneNum, verifyCode, 39));
	}

	private void onErrorDismissed(MessageDialog dialog) {
		finish();
	}

	private void onIdentifyResult(ApiResponse result) throws Exception {
		hideLoading();
		// On failure the list stays empty and the screen stays open; only the loading state is
		// removed.
		if (result.isSuccess()) {
			IdentifyPhoneByType identify = (IdentifyPhoneByType) result.getData();
			adapter.setData(identify.accountList, true);
			adapter.refresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, FindPwdReSetPwdActivity.class);
		// position indexes the adapter's data, which onIdentifyResult filled, so rows only exist
		// after a successful response.
		intent.putExtra("userId", adapter.getData().get(position).userId);
		startActivityForResult(intent, 24);
	}

	private void showLoading() {
		// Guards against the progress view being absent from the layout; in that case the list
		// visibility is not touched either.
		if (progressBar == null) {
            return;
        }

		progressBar.setVisibility(View.VISIBLE);
		progressBar.startLoading();
		listView.setVisibility(View.GONE);
	}

	private void hideLoading() {
		if (progressBar == null) {
            return;
        }

		progressBar.setVisibility(View.GONE);
		progressBar.stopLoading();
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; it asks for confirmation first, and no dialog is shown while
		// the activity is already finishing.
		if (!isFinishing()) {
			new MessageDialog.Builder(this)
					.setMessage(R.string.kk_find_pwd_back_tip)
					.setOkButton(R.string.kk_quit, this::onExitConfirmed)
					.create().show();
		}
	}

	private void onExitConfirmed(MessageDialog dialog) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
            adapter.clear();
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 24 matches the reset screen started in onItemClick, and its success is
		// passed back up so earlier steps finish too.
		if (requestCode == 24 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
