/*
 * First step of password recovery, where the user enters a phone number or user ID together with
 * an image captcha drawn by CaptchaGenerator. The submit button is enabled only while both fields
 * are non-empty. Pressing it compares the captcha case-insensitively with the generator's code
 * before AccountInfoRequest is sent. The response picks the next screen by retrieveType: the SMS
 * screen for 1, the user-ID screen for 2, or the failed page for a type-2 account with no phone,
 * no bound accounts and verifyStatus 0. Each next screen starts with request code 24, and its
 * RESULT_OK closes this one too.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.CaptchaGenerator;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.accountrequest.AccountInfoRequest;
import com.galmeto.meshow.struct.GetAccountInfo;

import java.util.regex.Pattern;

/**
 * 忘记密码/手机号或用户id
 */
public class FindPwdPhoneOrIdActivity
		extends BaseActivity
		implements View.OnClickListener {
	private EditInputLayout accountInput;
	private Button submitButton;
	private ImageView codeImage;
	private EditInputLayout codeInput;
	private View rootView;
	private CaptchaGenerator captchaManager;
	private KKLoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_activity_find_pwd_phone);

		// This runs after initViews because it reads submitButton. With both fields empty, the
		// button starts disabled.
		initViews();
		updateSubmitState();
		bindListeners();
	}

	private void initViews() {
		initTitleBar(getString(R.string.forget));
		captchaManager = CaptchaGenerator.getInstance();

		rootView = findViewById(R.id.kk_findpwd_phone_rootview);
		rootView.setOnClickListener(this);

		accountInput = (EditInputLayout) findViewById(R.id.kk_findpwd_phone_edit);
		accountInput.getEditext().setSingleLine();
		accountInput.getEditext().setHint(R.string.kk_find_pwd_phone_iamge_phone_hint);
		accountInput.getEditext().setInputType(InputType.TYPE_CLASS_NUMBER);

		codeInput = (EditInputLayout) findViewById(R.id.kk_findpwd_code_edit);
		codeInput.setHint(getString(R.string.kk_find_pwd_phone_iamge_code_hint));
		codeInput.getEditext().setSingleLine();
		// Strips anything but ASCII letters and digits from the captcha field and caps it at 4
		// characters.
		codeInput.getEditext().addTextChangedListener(new CaptchaInputFilter(codeInput.getEditext(), "[^0-9a-zA-Z]", 4));

		codeImage = (ImageView) findViewById(R.id.kk_findpwd_code_iamge);
		codeImage.setOnClickListener(this);
		// The image is redrawn on tap, after a wrong code and after every server response.
		codeImage.setImageBitmap(captchaManager.createBitmap());

		submitButton = (Button) findViewById(R.id.kk_findpwd_phone_btn);
		submitButton.setOnClickListener(this);
	}

	private void showLoading() {
		// The dialog is built once and then reused. It cannot be cancelled, so the user waits for
		// the response.
		if (loadingDialog == null) {
			loadingDialog = new KKLoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.kk_loading));
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	private void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void bindListeners() {
		accountInput.getEditext().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clear button hides when focus is lost and shows on focus only if the field
				// has text.
				if (!hasFocus) {
					accountInput.hideClearButton();
				} else if (!TextUtils.isEmpty(accountInput.getText())) {
					accountInput.showClearButton();
				}
			}
		});
		accountInput.getEditext().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		codeInput.getEditext().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					codeInput.hideClearButton();
				} else if (!TextUtils.isEmpty(codeInput.getText())) {
					codeInput.showClearButton();
				}
			}
		});
		codeInput.getEditext().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.kk_findpwd_phone_rootview:
				AppUtils.hideSoftKeyboard(this);
				break;
			case R.id.kk_findpwd_code_iamge:
				codeImage.setImageBitmap(captchaManager.createBitmap());
				break;

			case R.id.kk_findpwd_phone_btn:
				// A wrong captcha clears the field and draws a new image without contacting the
				// server.
				if (!isCodeValid()) {
					AppUtils.showToastSafely(getString(R.string.kk_find_pwd_phone_iamge_code_error_tip));
					codeInput.getEditext().setText(null);
					codeImage.setImageBitmap(captchaManager.createBitmap());
					return;
				}
				requestAccountInfo();
				break;
		}
	}

	private void requestAccountInfo() {
		showLoading();
		TaskManager.getInstance().submitTask(new AccountInfoRequest(this, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse response) throws Exception {
				// Unchecked cast: the callback assumes this request always yields
				// ApiResponse<GetAccountInfo>.
				onAccountInfo((ApiResponse<GetAccountInfo>) response);
			}

			public void onAccountInfo(ApiResponse<GetAccountInfo> response) throws Exception {
				dismissLoading();
				// The captcha is refreshed after every response, success or failure, so another
				// attempt needs the new code.
				codeImage.setImageBitmap(captchaManager.createBitmap());
				if (!response.isSuccess()) {
					// For 5101010602 the toast text depends on whether the input looks like a
					// mobile number. 5101010603 shows a dialog, and any other error code shows
					// nothing.
					if (response.getErrorCode() == 5101010602L) {
						if (AppUtils.isMobilePhoneNumber(accountInput.getText())) {
							AppUtils.showToastSafely(getString(R.string.kk_find_pwd_verfiy_phone_none));
						} else {
							AppUtils.showToastSafely(getString(R.string.kk_find_pwd_verfiy_id_none));
						}
					} else if (response.getErrorCode() == 5101010603L) {
						AppUtils.showSingleButtonDialog(FindPwdPhoneOrIdActivity.this, getString(R.string.kk_find_pwd_verfiy_phone_exception));
					}
					return;
				}
				// Checked before the switch, so this type-2 case goes to the failed page instead
				// of FindPwdIdActivity.
				if (response.getData().retrieveType == 2 && TextUtils.isEmpty(response.getData().phoneNum) && response.getData().boundAccounts.isEmpty() && response.getData().verifyStatus == 0) {
					Intent intent = new Intent(FindPwdPhoneOrIdActivity.this, FindPwdFailedActivity.class);
					startActivityForResult(intent, 24);
					return;
				}
				// For any other retrieveType nothing happens beyond hiding the loading dialog.
				switch (response.getData().retrieveType) {
					case 1://手机绑定
						Intent intent = new Intent(FindPwdPhoneOrIdActivity.this, FindPwdVerfiySmsActivity.class);
						intent.putExtra("phoneNum", response.getData().phoneNum);
						intent.putExtra("isGetObtain", true);
						intent.putExtra("retrieveType", 1);
						// For type 1 the user id goes to SettingCache, while the intent carries
						// the phone number, isGetObtain and retrieveType.
						SettingCache.getInstance().setFindPwdUserId(response.getData().userId);
						startActivityForResult(intent, 24);
						break;
					case 2://用户ID绑定
						Intent intentId = new Intent(FindPwdPhoneOrIdActivity.this, FindPwdIdActivity.class);
						// The whole GetAccountInfo is passed as a Serializable extra, keyed by the
						// same simple class name that FindPwdIdActivity reads.
						intentId.putExtra(GetAccountInfo.class.getSimpleName(), response.getData());
						startActivityForResult(intentId, 24);
						break;
				}
			}
		}, accountInput.getText()));
	}

	private boolean isCodeValid() {
		// Case-insensitive, so typing abcd matches a code of ABCD.
		return codeInput.getText().equalsIgnoreCase(captchaManager.getCode());
	}

	private void updateSubmitState() {
		// Only emptiness is checked here; the captcha itself is checked when submit is pressed.
		boolean phoneValid = !TextUtils.isEmpty(accountInput.getText());
		boolean codeValid = !TextUtils.isEmpty(codeInput.getText());
		submitButton.setEnabled(phoneValid && codeValid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A success from any next screen is passed back so this screen closes as well.
		if (requestCode == 24 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * TextWatcher that removes characters matching the pattern and trims the text past maxLength.
	 * It also refreshes the submit state after each edit.
	 */
	class CaptchaInputFilter implements TextWatcher {
		private Pattern pattern;
		private int maxLength = 0;
		private EditText editText;
		int selectionEnd = 0;
		private int textLength = 0;

		public CaptchaInputFilter(EditText editText, String regEx, int length) {
			if (!TextUtils.isEmpty(regEx)) {
				pattern = Pattern.compile(regEx);
			}

			maxLength = length;
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// textLength starts as before + count, then is replaced by the field's real length
			// once the text is filtered.
			textLength = before + count;
			if (editText != null) {
				String input = editText.getText().toString();
				String processInput = filter(input);

				if (!input.equals(processInput)) {
					// setText fires this watcher again, but the second pass finds nothing to
					// strip, so it does not loop.
					editText.setText(processInput);
				}
				// The cursor always ends at the end of the text, so afterTextChanged deletes from
				// maxLength up to the end. For example, typing a fifth character into abcd gives
				// textLength 5, then delete(4, 5) leaves abcd.
				editText.setSelection(editText.length());
				textLength = editText.length();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (maxLength > 0 && textLength > maxLength) {
				selectionEnd = editText.getSelectionEnd();
				s.delete(maxLength, selectionEnd);
			}
			// Runs after trimming, so the button reflects the final text rather than the over-long
			// one.
			updateSubmitState();
		}

		public String filter(String input) {
			if (pattern != null) {
				// Removes every match; with no pattern the text is returned unchanged.
				return pattern.matcher(input).replaceAll("");
			} else {
				return input;
			}
		}
	}
}
