/*
 * Lets the user unbind their phone number by entering a code sent to that number. onCreate
 * registers with MessageBus, reads the number from the intent and starts a one-second countdown
 * that simply enables the get-code button. The get-code and next buttons each send a request
 * through HttpManager and show a loading dialog. Replies come back in onMsg, which dismisses the
 * dialog and either starts a 60-second countdown, shows a limit dialog or a toast, or, when the
 * unbind succeeds, clears the cached number and finishes. The countdown ticks on a Timer thread
 * and sends each value to handler, which updates the button on the main thread.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机号解绑
 *
 */
public class PhoneUnregisterVerify extends BaseActivity implements MessageBus.MessageListener {
	private final static String logTag = PhoneUnregisterVerify.class.getSimpleName();
	private EditText codeInput;
	private Button nextButton;
	private KKLoadingDialog loadingDialog;
	private Button getCodeButton;
	private String listenerId;
	/**
	 * countdown is decremented only inside the timer task; each value shown on screen reaches
	 * handler as a string in msg.obj.
	 */
	private Timer countdownTimer;
	private TimerTask countdownTask;
	private int countdown;
	private String phoneNumber; //当前手机号
	/**
	 * Holds the ServerTask of each request sent from this screen, so that onDestroy can hand them
	 * to flush.
	 */
	private DeferredDispatcher verifyRequester = new DeferredDispatcher();
	/**
	 * Built on the first limit reply and reused for later ones.
	 */
	private Dialog limitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_unregister_phone_number_verify);
		listenerId = MessageBus.getInstance().register(this);
		phoneNumber = getIntent().getStringExtra("com.galmeto.meshow.account.PhoneUnregisterVerify.phonenumber");
		initViews();
		// With 1 second, the first tick runs at once, takes countdown to 0 and sends what 1, so
		// the button starts enabled with its retry text instead of counting down.
		startCountdown(1);
	}

	/**
	 * 启动倒计时
	 *
	 * @param seconds 倒计时
	 */
	private void startCountdown(int seconds) {
		countdown = seconds;
		// Cancelling the old Timer before creating a new one means only one timer ticks when
		// startCountdown is called again.
		if (null != countdownTimer) {
			countdownTimer.cancel();
		}
		// A daemon Timer does not keep the process alive. A delay of 0 makes the first decrement
		// happen immediately, so starting at 60 first shows 59.
		countdownTimer = new Timer(true);
		TimerTask task = createCountdownTask();
		countdownTimer.schedule(task, 0, 1000);
	}

	/**
	 * 创建倒计时任务
	 */
	private TimerTask createCountdownTask() {
		if (null != countdownTask) {
			countdownTask.cancel();
		}
		countdownTask = new TimerTask() {
			@Override
			public void run() {
				// Example with 60: the ticks show 59, 58 and so on down to 1, one per second, and
				// the sixtieth tick reaches 0 and sends what 1 instead.
				countdown--;
				if (countdown == 0) {
					handler.sendEmptyMessage(1);
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 2;
					msg.obj = "" + countdown;
					handler.sendMessage(msg);
				}
			}
		};
		return countdownTask;
	}

	/**
	 * Created with the no-arg constructor while the activity is being built, so messages sent from
	 * the timer thread are handled on the main thread, where views may be changed; what 1 ends the
	 * countdown and what 2 shows the remaining seconds.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String countdownStr = (String) msg.obj;
			switch (msg.what) {
				case 1:
					// handle countdown done
					getCodeButton.setText(R.string.get_verify_code_ret);
					getCodeButton.setEnabled(true);
					// The Timer is cancelled on the last tick, so no further ticks follow.
					countdownTimer.cancel();
					break;
				case 2:
					// handle countdown update
					getCodeButton.setText(countdownStr + getString(R.string.again_verify_code));
					// The button stays disabled while the countdown runs, so no new code can be
					// requested until it ends.
					getCodeButton.setEnabled(false);
					break;
				default:
					break;
			}
		};
	};

	@SuppressLint("WrongViewCast")
	private void initViews() {
		((TextView)findViewById(R.id.kk_title_text)).setText(R.string.not_bind_phone_title2);
		((TextView)findViewById(R.id.unbind_phone_msg)).setText(Html.fromHtml(getString(R.string.not_bind_phone_msg, TextUtils.isEmpty(phoneNumber) ? "" : AppUtils.maskPhoneNumber(phoneNumber))));
		((ImageView)findViewById(R.id.left_bt)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						AppUtils.hideKeyboardIfActive(PhoneUnregisterVerify.this, codeInput); //隐藏键盘
						finish();
					}
				});
		findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);
		nextButton = (Button)findViewById(R.id.nextButton);
		nextButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 submitVerifyCode();
					}
				});
		codeInput = (EditText)findViewById(R.id.edt_input);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(R.string.verify_code6);
		// Together with this six-character limit, the watcher below enables next only when exactly
		// six digits are present.
		codeInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length()==6){
					nextButton.setEnabled(true);
				}else{
					nextButton.setEnabled(false);
				}

			}
		});
		getCodeButton = (Button)findViewById(R.id.get_code_button);
		getCodeButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						requestVerifyCode();
					}
				});
		findViewById(R.id.edit_layout).requestFocus();
	}

	/**
	 * 请求验证码
	 */
	private void requestVerifyCode() {
		loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.kk_phone_registering), false, true);
		// Asks for a code for phoneNumber with 18 as the int parameter, and the reply arrives in
		// onMsg as 10001022. A null task is not added to verifyRequester.
		ServerTask task = HttpManager.getInstance().requestWithIntParam(phoneNumber, 18);
		if(null != task) {
			verifyRequester.add(task);
		}
	}

	/**
	 * 提交解绑请求
	 */
	private void submitVerifyCode() {
		loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.kk_phone_registering), false, true);
		// Sends the typed code with the current number; the reply arrives as 10001010.
		ServerTask task = HttpManager.getInstance().unbindPhone(phoneNumber, codeInput.getText().toString());
		if(null != task) {
			verifyRequester.add(task);
		}
		AppUtils.hideKeyboardIfActive(this, codeInput);
	}
	
    @Override
    protected void onResume() {
        super.onResume();
		// Focus goes back to the layout around the input each time the screen resumes, just as
		// initViews does on first show.
		findViewById(R.id.edit_layout).requestFocus();
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// listenerId is cleared after unregistering, so the unregister call runs at most once.
		if(listenerId != null) {
			MessageBus.getInstance().unregister(listenerId);
			listenerId = null;
		}
		// Stops the timer thread so that ticks stop posting to handler once the activity is gone.
		if(null != countdownTimer) {
			countdownTimer.cancel();
		}
		if(null != countdownTask) {
			countdownTask = null;
		}
		if(null != handler) {
			handler = null;
		}
		if(null != limitDialog && limitDialog.isShowing()) {
			limitDialog.dismiss();
			limitDialog = null;
		}
		// As the last step, the tasks collected in verifyRequester are passed to flush.
		verifyRequester.flush();
	}

	/**
	 * 关闭KKLoadingDialog
	 */
	private void dismissLoading() {
		// Any exception from dismiss is printed and ignored, and in that case loadingDialog stays
		// set.
		try {
			if(loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void onMsg(AppMessage msg) {
		Logger.log(logTag, "onmsg type="+msg.getMessageType()+",rc="+msg.getReturnCode());
		switch(msg.getMessageType()) {
			case 10001022: { // 获取验证码返回
				dismissLoading();
				// On return code 0 the get-code button counts down 60 seconds before it can be
				// used again.
				if(msg.getReturnCode() == 0) {
					startCountdown(60);
				}else if(1220009L == msg.getReturnCode()) {
					if(null == limitDialog) {
						limitDialog = new Dialog(PhoneUnregisterVerify.this, R.style.Theme_KKDialog);
						limitDialog.setCanceledOnTouchOutside(false);
						View dialogView = LayoutInflater.from(this).inflate(R.layout.kk_layout_dialog, null);
						Button button_ok = (Button)dialogView.findViewById(R.id.dialog_button_ok);
						Button button_cancel = (Button)dialogView.findViewById(R.id.dialog_button_cancel);
						button_ok.setText(R.string.kk_know);
						button_cancel.setVisibility(View.GONE);
						TextView message = (TextView)dialogView.findViewById(R.id.message);
						TextView text = (TextView)dialogView.findViewById(R.id.text);
						message.setText(R.string.kk_register_failed_title);
						text.setText(R.string.not_bind_phone_failed_limit_count);
						limitDialog.setContentView(dialogView);
						limitDialog.show();
						button_ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								limitDialog.dismiss();
							}
						});
					}else if(!limitDialog.isShowing()){
						limitDialog.show();
					}
				}else if(1220014L == msg.getReturnCode()) {
					AppUtils.showToastById(PhoneUnregisterVerify.this, R.string.kk_phone_verify_minute_error);
				}else {
					AppUtils.showToastById(PhoneUnregisterVerify.this, R.string.not_bind_phone_failed);
				}
				break;
			}
			case 10001010: {// 验证验证码回调
				dismissLoading();
				// On success the cached phone number is set to null before finish, so later reads
				// from SettingCache get null.
				if(0 == msg.getReturnCode()) {
					SettingCache.getInstance().setPhoneNum(null);
					finish(); //解绑成功即结束当前页面
				}else {
                    // On failure the screen stays open and shows the message that ErrorCodes maps
                    // from the return code.
                    AppUtils.showToastById(PhoneUnregisterVerify.this, ErrorCodes.getErrorMessage(msg.getReturnCode()));
                }
				break;
			}
			default:
		}
	}
}
