/*
 * Collects a phone number for registration, asks the server to send an SMS code, and on success
 * opens PhoneRegisterVerify and closes itself. A text watcher keeps the field at no more than 11
 * characters and removes non-digit input, enabling the next button only at exactly 11. sendSmsCode
 * posts a request whose callback branches on the result code: it opens the verify screen, shows a
 * phone-used dialog that leads to login, shows a limit dialog, or shows a toast. The
 * ResponseDispatcher callback is added in onCreate and removed in onDestroy, while the MessageBus
 * listener is registered in onResume and dropped in onPause, so onMsg only runs while the screen
 * is in the foreground.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.request.StringIntRequest;
import com.galmeto.meshow.room.sns.request.StringRequest;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneRegisterActivity extends BaseActivity implements MessageBus.MessageListener, ResponseCallback<BaseResponse> {

	/**
	 * Token returned by ResponseDispatcher.addCallback; onDestroy needs it to remove this
	 * activity's callback.
	 */
	String registerToken;

	private Button nextButton;
	private ImageButton deleteButton;
	private EditText phoneInput;
	/**
	 * Read from the launching intent, with 0 when the extra is absent.
	 */
	private long roomId;

	private KKLoadingDialog loadingDialog;

	private String phoneNumber;
	private String msgListenerId;
	private final int retryLimit = 5;

	/**
	 * Holds the activity through a weak reference, so a queued message does not keep a destroyed
	 * screen alive.
	 */
	private WeakActivityHandler handler = new WeakActivityHandler(this);
	/**
	 * Flushed in onDestroy.
	 */
	private DeferredDispatcher snsManager = new DeferredDispatcher();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.kk_phone_register_layout);

		roomId = getIntent().getLongExtra("roomId", 0);

		registerToken = ResponseDispatcher.getInstance().addCallback(this);

		initViews();
	}

	@SuppressLint("WrongViewCast")
	private void initViews() {
		((TextView) findViewById(R.id.kk_title_text)).setText(R.string.user_register_title);
		((ImageView) findViewById(R.id.left_bt)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((BaseActivityCallback) callback).needRetry.set(true);

				PhoneRegisterActivity.super.onBackPressed();
			}
		});

		findViewById(R.id.right_bt).setVisibility(View.GONE);

		nextButton = (Button) findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendSmsCode();
			}

		});

		phoneInput = (EditText) findViewById(R.id.edt_input);

		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint(R.string.enter_phone);
		phoneInput.setFocusable(true);
		phoneInput.requestFocus();

		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phoneInput.setText("");
			}

		});

		phoneInput.addTextChangedListener(new TextWatcher() {
			// The latest text seen in onTextChanged; afterTextChanged checks its length.
			private CharSequence temp;
			private int editStart;
			private int editEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Cursor bounds at the time of the edit; the trimming below deletes the character
				// just before the cursor.
				editStart = phoneInput.getSelectionStart();
				editEnd = phoneInput.getSelectionEnd();
				// 截取输入字符
				if (temp.length() > 11) {
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					phoneInput.setText(s);
					// Puts the cursor back where it was before setText reset it.
					phoneInput.setSelection(tempSelection);
				} else if (temp.length() == 11) {
					nextButton.setEnabled(true);
					String content = s.toString();
					if (!isDigitsOnly(content)) {
						if (s.length() > 0) {
							s.delete(editStart - 1, editEnd);
							int tempSelection = editStart;
							phoneInput.setText(s);
							phoneInput.setSelection(tempSelection);
						}
					} else {
						EventReporter.report("25", "2502", content);
					}

				} else {
					nextButton.setEnabled(false);
					String content = s.toString();
					if (!isDigitsOnly(content)) {
						if (s.length() > 0) {
							s.delete(editStart - 1, editEnd);
							int tempSelection = editStart;
							phoneInput.setText(s);
							phoneInput.setSelection(tempSelection);
						}
					}
				}
			}

			public boolean isDigitsOnly(String str) {
				// The whole string must match, so any letter or symbol anywhere makes this false.
				final String regex = "[0-9]*";
				Pattern pattern = Pattern.compile(regex);
				Matcher m = pattern.matcher(str);
				return m.matches();
			}

		});

		((TextView) findViewById(R.id.agreement)).setOnClickListener(agreementClickListener);
	}

	private View.OnClickListener agreementClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Logger.debug("clickOnAgreement", "clickOnAgreement...");
			Intent intent = new Intent(PhoneRegisterActivity.this, ServiceAgreementActivity.class);
			// Forwards backClass so the agreement screen can return to the same caller.
			String backClass = getIntent().getStringExtra("backClass");
			if (backClass != null) {
				intent.putExtra("backClass", backClass);
			}
			startActivity(intent);
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void sendSmsCode() {
		// The loading dialog stays up until the response callback dismisses it.
		showLoading(getString(R.string.registering));
		// Kept in a field because the callback and the login navigation reuse it.
		phoneNumber = phoneInput.getText().toString();
		TaskManager.getInstance().submitTask(new StringRequest(this, phoneNumber, new ResponseCallback<BaseResponse>() {

			@Override
			public void onResponse(BaseResponse response) throws Exception {
				// The cast relies on StringRequest answering with an ResultParser.
				handleCodeResult((ResultParser) response);
			}

			// Called on the request's response. It dismisses loading first, then branches on the
			// result code.
			public void handleCodeResult(ResultParser response) {
				dismissLoading();
				long rc = response.getResultCode();
				// Success: passes the number and the register flags to the verify screen, then
				// closes this screen through the base back behaviour.
				if (rc == 0) {
					Intent intent = new Intent(PhoneRegisterActivity.this, PhoneRegisterVerify.class);
					intent.putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneNumber);
					intent.putExtra("is_from_forget", false);
					intent.putExtra("is_from_regist", true);
					startActivity(intent);
					PhoneRegisterActivity.super.onBackPressed();
				} else if (rc == 1220012){
					showPhoneUsedDialog();
				} else if (response.getResultCode() == 1220009) {
					AppUtils.showMessageDialogById(PhoneRegisterActivity.this, R.string.regist_phone_count_limit);
				} else {
					String msg = ErrorCodes.getMessage(response.getResultCode());
					AppUtils.showShortToast(PhoneRegisterActivity.this, msg);
					Logger.info("PhoneRegisterActivity", "get sms code failed = " + response.getResultCode());
				}
			}
		}));

		AppUtils.hideKeyboardIfActive(this, phoneInput);

		// The event is reported once the request has been submitted, whatever its result.
		EventReporter.report((Context) null, "25", "2503");
	}

	private void showPhoneUsedDialog() {
		// A backClass of "StartKKLogin" marks the aggregated-login entry. In that case the dialog
		// has no cancel button, so login is the only choice.
		String backClass = getIntent().getStringExtra("backClass");
		//是否来自聚合登录
		boolean fromKkLogin = false;
		if (!TextUtils.isEmpty(backClass) && backClass.equals("StartKKLogin")) {
			fromKkLogin = true;
		}
		// A final copy, so the lambda below can capture the flag.
		final boolean loginFromKk = fromKkLogin;
		MessageDialog.Builder builder = new MessageDialog.Builder(this)
				.setMessage(getResources().getString(R.string.register_phone_used))
				.setOkButton(R.string.kk_login_rightnow, (dlg) -> navigateToLogin(loginFromKk, dlg));
		//登录过来的，只需要去登录即可
		if (!fromKkLogin) {
			builder.setCancelButton(R.string.kk_next_time, this::backAfterDialog);
		}
		builder.create().show();
	}

	/**
	 * Picks StartPhoneLogin for the aggregated-login entry and UserLogin otherwise. Both are given
	 * the entered number and this screen is closed.
	 */
	private void navigateToLogin(boolean fromKkLogin, MessageDialog dialog) {
		if (fromKkLogin) {
			Intent intent = new Intent(PhoneRegisterActivity.this, StartPhoneLogin.class);
			intent.putExtra("phoneNum", phoneNumber);
			startActivity(intent);
			PhoneRegisterActivity.super.onBackPressed();
		} else {
			Intent intent = new Intent(PhoneRegisterActivity.this, UserLogin.class);
			intent.putExtra("phoneNum", phoneNumber);
			startActivity(intent);
			PhoneRegisterActivity.super.onBackPressed();
		}
	}

	private void backAfterDialog(MessageDialog dialog) {
		super.onBackPressed();
	}

	/**
	 * Re-reads the field and returns silently if it is empty. Otherwise it sends the number with
	 * the int 8; the answer goes to handleSmsCodeResponse.
	 */
	private void checkPhoneRegistered() {
		phoneNumber = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) return;

		TaskManager.getInstance().submitTask(new StringIntRequest(this, this::handleSmsCodeResponse, phoneNumber, 8));
	}

	/**
	 * Same branches as handleCodeResult, except that 1220009 shows the login limit text and there
	 * is no phone-used case.
	 */
	private void handleSmsCodeResponse(ResultParser response) throws Exception {
		long rc = response.getResultCode();
		if (rc == 0L) {
			Logger.info("PhoneRegisterActivity", "get sms code success");
			Intent intent = new Intent(PhoneRegisterActivity.this, PhoneRegisterVerify.class);
			intent.putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneNumber);
			intent.putExtra("is_from_forget", false);
			intent.putExtra("is_from_regist", true);
			startActivity(intent);
			PhoneRegisterActivity.super.onBackPressed();
        } else if (response.getResultCode() == 1220009) {
            AppUtils.showMessageDialogById(this, R.string.login_phone_count_limit);
        }else {
			AppUtils.showShortToast(this, ErrorCodes.getMessage(rc));
			Logger.info("PhoneRegisterActivity", "get sms code failed = " + rc);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Flushes deferred tasks, then detaches from the dispatcher using the token from onCreate.
		snsManager.flush();
		ResponseDispatcher.getInstance().removeCallback(registerToken);
	}

	@Override
	protected void onPause() {
		// Unregistering here, and re-registering in onResume, keeps exactly one listener
		// registration while the screen is in the foreground.
		if (msgListenerId != null) {
			MessageBus.getInstance().unregister(msgListenerId);
			msgListenerId = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The static pendingMessage is set before super.onResume, so the base class sees it during
		// resume.
		BaseActivityCallback.pendingMessage = "25";
		super.onResume();
		if (msgListenerId == null) {
			msgListenerId = MessageBus.getInstance().register(this);
		}
	}

	@Override
	public void onMsg(AppMessage msg) {
		// Any bus message closes the loading dialog, even one of a type not handled below.
		dismissLoading();
		switch (msg.getMessageType()) {
			// A zero result needs no action here. 1220011 offers a dialog whose OK button calls
			// checkPhoneRegistered again.
			case 10001022:
				long rc = msg.getReturnCode();
				if (rc == 0) {
				} else if (rc == 1220009) {
					new MessageDialog.Builder(this).setTitle(R.string.forget_phone_failed).setMessage(R.string.forget_phone_count_limit).setOkButton(R.string.kk_know).create().show();
				} else if (rc == 1220011) {
					new MessageDialog.Builder(this).setMessage(R.string.kk_need_thunder_regist).setOkButton(R.string.kk_thunder_regist, this::checkPhoneAgain).setCancelButton(R.string.kk_next_time).create().show();
				} else {
					AppUtils.showShortToast(this, ErrorCodes.getMessage(rc));
				}
				break;
			default:
				break;
		}
	}

	private void checkPhoneAgain(MessageDialog dialog) {
		checkPhoneRegistered();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	public void showLoading(String msg) {
		// Stores the dialog so dismissLoading can close it later.
		loadingDialog = AppUtils.createProgressDialog(this, null, msg, false, true);
	}

	/**
	 * Null-safe and repeatable: clearing the field makes a second call do nothing.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private static class WeakActivityHandler extends Handler {
		private WeakReference<PhoneRegisterActivity> activityRef;

		public WeakActivityHandler(PhoneRegisterActivity activity) {
			activityRef = new WeakReference<PhoneRegisterActivity>(activity);
		}

		@Override
		public void dispatchMessage(Message msg) {
			PhoneRegisterActivity activity = activityRef.get();
			if (activity == null) return;

			switch (msg.what) {
				// Drops the bus listener if the activity is still alive.
				case 2: {
					if (activity.msgListenerId != null) {
						MessageBus.getInstance().unregister(activity.msgListenerId);
						activity.msgListenerId = null;
					}
				}
				break;
			}
		}
	}

	@Override
	public void onResponse(BaseResponse response) {
		// Only this status closes the screen; every other response is ignored here.
		if (response.getStatus() == -65528) {
			super.onBackPressed();
		}
	}
}
