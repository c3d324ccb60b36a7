/*
 * Second registration step: reads the phone number and origin flags from its intent, starts a
 * 60-second resend countdown, and lets the user submit a 6-digit code. A daemon Timer decrements a
 * shared counter once per second and posts the value to countdownHandler, which updates the resend
 * button on the thread that created the handler. Resend and submit create HttpManager tasks, which
 * are queued on snsManager; results come back through the MessageBus listener registered in
 * onCreate. In onMsg, type 10001022 restarts the countdown or reports an error, and type 40001011
 * with result 0 opens SetPassword and finishes. onDestroy unregisters the listener, cancels the
 * timer and nulls the handler, so any later ticks do nothing.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.main.more.SetPassword;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class PhoneRegisterVerify extends BaseActivity implements MessageBus.MessageListener {
	private static final String logTag = "PhoneRegisterVerify";

	private EditText codeInput;
	private ImageButton deleteButton;
	private Button nextButton;
	private Button getCodeButton;

	private EditInputLayout codeInputLayout;

	private KKLoadingDialog loadingDialog;

	/**
	 * The timer, the task and the counter are replaced together by startCountdown; the timer
	 * thread changes the counter.
	 */
	private Timer countdownTimer;
	private TimerTask countdownTask;
	private int countdown;
	private String msgListenerId;
	private DeferredDispatcher snsManager = new DeferredDispatcher();
	/**
	 * Built the first time the limit code arrives and reused for later ones.
	 */
	private Dialog limitDialog;
	private boolean fromForget = false;
	private boolean fromRegister = false;
	private String phoneNumber;

	/**
	 * Created while the activity is constructed, so messages are handled on that thread's looper.
	 * what 1 ends the countdown; what 2 carries the remaining seconds as a string in obj.
	 */
	Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String text = (String) msg.obj;
			switch (msg.what) {
				case 1: {
					// count down ends
					getCodeButton.setText(R.string.get_verify_code_ret);
					getCodeButton.setEnabled(true);
					// Stops the periodic task so no ticks follow the end message.
					countdownTimer.cancel();
				}
				break;

				case 2: {
					// count down number is updated
					getCodeButton.setText(getString(R.string.again_verify_code)
							+ "(" + text + ")");
					getCodeButton.setEnabled(false);
				}
				break;

				default:
					break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_register_phone_number_verify);

		// Registered in onCreate and removed in onDestroy, so results still arrive while the
		// screen is paused.
		msgListenerId = MessageBus.getInstance().register(this);

		initViews();

		// The key matches the one PhoneRegisterActivity uses when it starts this screen.
		phoneNumber = getIntent().getStringExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber");
		fromForget = getIntent().getBooleanExtra("is_from_forget", false);
		fromRegister = getIntent().getBooleanExtra("is_from_regist", false);

		// The countdown starts at once, on the basis that the previous screen has just sent a
		// code.
		startCountdown(60);
	}

	/**
	 * Cancels any running timer, then schedules a fresh task on a new daemon timer, starting now
	 * and repeating every 1000 ms. Starting from 60, the first run shows 59 immediately, and the
	 * 60th run, about 59 seconds later, reaches 0 and sends the end message.
	 */
	private void startCountdown(int countSeconds) {
		countdown = countSeconds;
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownTimer = new Timer(true);
		countdownTimer.schedule(createCountdownTask(), 0, 1000);
	}

	/**
	 * Cancels the previous task so that only the newest one keeps counting.
	 */
	private TimerTask createCountdownTask() {
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = new TimerTask() {

			@Override
			public void run() {
				// Reads the field into a local because onDestroy sets it to null; after that,
				// ticks return without counting.
				Handler handler = countdownHandler;
				if (handler == null) {
					return;
				}
				countdown--;
				if (countdown == 0) {
					handler.sendEmptyMessage(1);
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 2;
					msg.obj = countdown + "";
					handler.sendMessage(msg);
				}
			}

		};
		return countdownTask;
	}

	@SuppressLint("WrongViewCast")
	private void initViews() {

		((TextView) findViewById(R.id.kk_title_text))
				.setText(R.string.kk_register_verify_code_title);
		((ImageView) findViewById(R.id.left_bt))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AppUtils.hideKeyboardIfActive(PhoneRegisterVerify.this, codeInput);
						finish();
					}
				});
		findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);

		nextButton = (Button) findViewById(R.id.nextButton);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitVerifyCode();
			}

		});

		codeInput = (EditText) findViewById(R.id.edt_input);

		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(R.string.verify_code6);
		// The length filter caps input at 6, so the check below is the only state that enables
		// next.
		codeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});

		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				codeInput.setText("");
			}

		});

		codeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Six digits enable next and report an event for each origin flag that is set.
				if (s.length() == 6) {
					nextButton.setEnabled(true);
					if (fromRegister){
						EventReporter.report((Context) null,"25","2504");
					}
					if (fromForget) {
						EventReporter.report((Context) null,"26", "2604");
					}
				} else {
					nextButton.setEnabled(false);
				}
			}

		});

		getCodeButton = (Button) findViewById(R.id.get_code_button);
		getCodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestVerifyCode();
			}
		});

		codeInputLayout = (EditInputLayout) findViewById(R.id.verify_code_in);
		codeInputLayout.setFocusable(true);

		codeInput.setFocusable(true);
		codeInput.requestFocus();
	}

	/**
	 * Shows loading and asks for a new code with the number and the int 8. The task is queued only
	 * when HttpManager returns one; the result arrives in onMsg.
	 */
	private void requestVerifyCode() {
		loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.kk_phone_registering), false, true);
		ServerTask task = HttpManager.getInstance().requestWithIntParam(phoneNumber, 8);
		if (task != null) {
			snsManager.add(task);
		}
		if (fromRegister) {
			EventReporter.report((Context) null,"25","2506");
		}
		if (fromForget) {
			EventReporter.report((Context) null,"26", "2606");
		}
	}

	/**
	 * Sends the number and the entered code; the login result is handled in onMsg.
	 */
	private void submitVerifyCode() {
		loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.kk_phone_registering), false, true);
		ServerTask task = HttpManager.getInstance().login(phoneNumber, codeInput.getText().toString());
		if (task != null) {
			snsManager.add(task);
		}
		AppUtils.hideKeyboardIfActive(this, codeInput);
		if (fromRegister){
			EventReporter.report((Context) null,"25","2505");
		}
		if (fromForget) {
			EventReporter.report((Context) null,"26", "2605");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops bus delivery first, then the timer, so no further UI updates are posted.
		if (msgListenerId != null) {
			MessageBus.getInstance().unregister(msgListenerId);
		    msgListenerId = null;
		}
		if (countdownTimer != null) {
            countdownTimer.cancel();
        }
		if (countdownTask != null) {
		    countdownTask = null;
		}
		// Late timer runs see null and exit without posting.
		if (countdownHandler != null) {
		    countdownHandler = null;
		}
		if (limitDialog != null && limitDialog.isShowing()) {
			limitDialog.dismiss();
			limitDialog = null;
		}
		snsManager.flush();

	}

	/**
	 * Exceptions from dismiss are caught and printed instead of propagating.
	 */
	private void dismissLoading() {
		try {
			if (loadingDialog != null) {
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
		Logger.info(logTag, "onmsg type=" + msg.getMessageType() + ",rc=" + msg.getReturnCode());
        switch (msg.getMessageType()) {
            case 10001022:
                dismissLoading();
                // Success restarts the full 60-second countdown.
                if (msg.getReturnCode() == 0) {
                    startCountdown(60);
                } else if (1220009 == msg.getReturnCode()) {
                    // The first limit result builds a custom dialog with only an OK button. Later
                    // ones re-show the same dialog if it is hidden.
                    if (limitDialog == null) {
                        limitDialog = new Dialog(this, R.style.Theme_KKDialog);
                        limitDialog.setCanceledOnTouchOutside(false);
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View layout = inflater.inflate(R.layout.kk_layout_dialog, null);

                        Button ok = (Button) layout
                                .findViewById(R.id.dialog_button_ok);
                        Button cancel = (Button) layout.findViewById(R.id.dialog_button_cancel);
                        ok.setText(R.string.kk_know);
                        cancel.setVisibility(View.GONE);
                        TextView title = (TextView) layout.findViewById(R.id.message);
                        TextView content = (TextView) layout.findViewById(R.id.text);

                        title.setText(R.string.kk_register_failed_title);
                        content.setText(R.string.kk_register_failed_limit_count);
                        limitDialog.setContentView(layout);
                        limitDialog.show();
                        ok.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Dismisses but keeps the reference, so the else branch can show
                                // the dialog again.
                                limitDialog.dismiss();
                            }
                        });
                    } else {
                        if (!limitDialog.isShowing()) {
                            limitDialog.show();
                        }
                    }
                } else if (1220012 == msg.getReturnCode()) {
					AppUtils.showToastById(this, R.string.kk_register_failed_used);
				} else if (1220014 == msg.getReturnCode()) {
					AppUtils.showToastById(this, R.string.kk_phone_verify_minute_error);
				} else {
                    AppUtils.showToastById(this, R.string.kk_register_failed_other);
                }
                break;
            // Login result: on 0, builds the SetPassword intent from the message's data and
            // params.
            case 40001011:
                dismissLoading();
                if (msg.getReturnCode() == 0) {
                    Intent intent;
                    intent = new Intent(PhoneRegisterVerify.this, SetPassword.class);
                    intent.putExtra(UserLogin.loginFromExtra, "Loading");
                    intent.putExtra("is_from_forget", fromForget);
                    intent.putExtra("is_from_regist", fromRegister);
                    if (msg.getData() != null) {
                        // Copies the room list into the intent, then clears the message's own
                        // list.
                        ArrayList rooms = new ArrayList<>((ArrayList) msg.getData());
                        Logger.info(logTag, "roomList->" + rooms.size());
                        intent.putExtra("rooms", rooms);
                        ((ArrayList) msg.getData()).clear();
                    }
                    intent.putExtra("canInvite", msg.getIntLParam());
                    intent.putExtra("RegisterSuccess.udpd", msg.getStringHParam());
                    intent.putExtra("phoneNum", msg.getStringLParam());
                    String backClass = getIntent().getStringExtra("backClass");
                    // roomId and backClass are forwarded only when the launching intent had a
                    // roomId; -1 is the absent default.
                    if (getIntent().getLongExtra("roomId", -1) != -1) {
                        intent.putExtra("backClass", backClass);
                        intent.putExtra("roomId", getIntent().getLongExtra(
                                "roomId", -1));
                    }

                    startActivity(intent);
                    // This screen is finished after SetPassword starts, so back does not return
                    // here.
                    finish();
                } else if (msg.getReturnCode() == 1310108) {
                    AppUtils.showSingleButtonDialog(this, ErrorCodes.getMessage(msg.getReturnCode()));
                } else {
                    AppUtils.showShortToast(this, ErrorCodes.getMessage(msg.getReturnCode()));
                }
				break;
			default:
				break;
		}
	}

}
