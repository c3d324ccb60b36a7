/*
 * A LinearLayout that inflates one button and turns it into a verify-code sender with a cooldown.
 * requestVerifyCode stores the phone, type and duration, shows a blocking loading dialog and
 * submits a StringIntRequest whose result comes back to handleResponse. On success the shared
 * ButtonCountDownTimer starts: each tick disables the button and shows the seconds left, and the
 * finish re-enables it, both also forwarded to the optional CountDownListener. Clicking the button
 * repeats the last request, so requestVerifyCode must first be called from code before clicks do
 * anything; cancelCountDown stops a running timer.
 */
package com.galmeto.meshow.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.request.StringIntRequest;

/**
 * 倒计时 Button
 */
public class CountDownTimerButton extends LinearLayout implements View.OnClickListener {

	private static final String TAG = "CountDownTimerButton";
	private Context context;
	private KKLoadingDialog loadingDialog;
	private Button button;

	/**
	 * Seconds; multiplied by 1000 when the timer is built.
	 */
	private long duration = 60; // 默认 60秒

	/**
	 * -1 means no request has been made yet, which onClick checks before re-requesting.
	 */
	private int type = -1; // 区分 获取验证码的类型

	private String phone;

	private CountDownListener listener;

	private ButtonCountDownTimer timer;
	
	public CountDownTimerButton(Context context) {
		super(context);
		this.context = context;

		initView();
	}

	public CountDownTimerButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initView();
	}

	public interface CountDownListener {

		/**
		 * 倒计时回调
		 * 
		 * @param leftTime 剩余秒数
		 */
		void onCountDownTick(int leftTime);

		/**
		 * 倒计时结束回调
		 */
		void onCountDownFinish();
	}

	/**
	 * 设置计时器监听 回调
	 */
	public void setCountDownTimerListener(CountDownListener l) {
		listener = l;
	}

	/**
	 * 初始化 view
	 */
	private void initView() {
		// UI 相关
		LayoutInflater inflater = LayoutInflater.from(context);
		View parent = inflater.inflate(R.layout.kk_count_dowm_timer_btn,
				CountDownTimerButton.this, true);
		button = (Button) parent.findViewById(R.id.kk_count_down_timer_btn);
		button.setOnClickListener(this);
	}
	
	/**
	 * 请求获取验证码
	 * 
	 * @param duration
	 *            倒计时秒数
	 * @param phone
	 *            手机号
	 * @param type
	 *            获取验证码的类型
	 */
	public void requestVerifyCode(long duration, final String phone, int type) {
		this.type = type;
		this.duration = duration;
		this.phone = phone;

		// The dialog can't be cancelled by the user, so only hideLoading in handleResponse removes
		// it.
		showLoading();

		// The timer is built only on the first request and reused afterwards, so its length comes
		// from the first duration passed; later durations don't change it.
		if (null == timer) {
			timer = new ButtonCountDownTimer(duration * 1000, 1000);
		}

		// 发送请求验证码
		TaskManager.getInstance().submitTask(
				new StringIntRequest(context, this::handleResponse, phone, type));

	}

	/**
	 * Hides the dialog first on every response. Error codes other than the three checked below
	 * only hide the dialog and leave the button as it was.
	 */
	private void handleResponse(ResultParser response) throws Exception {
		hideLoading();
		if (response.isSuccess()) {
			timer.start();
			AppUtils.showToastById(context, R.string.get_verify_code);
		} else {
			// 手机号不存在 或没注册
			if (response.getErrorCode() == 1440004L) {
				AppUtils.showSingleButtonDialog(context, context.getString(R.string.kk_forget_pwd_word_phone_same_none));
			} else if (response.getErrorCode() == 1220014L
					|| response.getErrorCode() == 20001008L) {
				// Puts the button back in its retry state so the user can ask again.
				button.setText(AppUtils.getStringRes(R.string.again_verify_code));
				button.setEnabled(true);
				AppUtils.showToastSafely(ErrorCodes.getErrorMessage(response.getErrorCode()));
			}
		}
	}

	/**
	 * 显示加载框
	 */
	private void showLoading() {
		// The dialog is created once and reused on later requests.
		if (loadingDialog == null) {
			loadingDialog = new KKLoadingDialog(context);
			loadingDialog.setMessage(context.getString(R.string.kk_loading));
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
		}
		loadingDialog.show();
	}

	/**
	 * 取消加载框
	 */
	private void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only reacts once type and phone hold values from an earlier requestVerifyCode; while the
		// countdown runs the button is disabled, so clicks don't reach here.
		if(v.getId() == R.id.kk_count_down_timer_btn && type != -1 && !TextUtils.isEmpty(phone)) {
			requestVerifyCode(duration, phone, type);
		}
		
	}

	/**
	 * 定义内部计时器
	 */
	private class ButtonCountDownTimer extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            从开始调用#start()到倒计时完成并onFinish()方法被调用的毫秒数
		 * @param countDownInterval
		 *            接收onTick(long)回调的间隔(ms)
		 */
		public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			Logger.log(TAG, "倒计时 == " + (millisUntilFinished / 1000));
			// Turns the remaining millis into whole seconds minus one, e.g. 59,980 ms rounds to 60
			// and shows 59.
			int currentTime = (int) (Math.round(millisUntilFinished / 1000.0) - 1);

			if (button != null) {
				button.setText(String.valueOf(currentTime)
						+ AppUtils.getStringRes(R.string.verify_code_common));
				button.setEnabled(false);
			}
			if (listener != null) {
				listener.onCountDownTick(currentTime);
			}
		}

		@Override
		public void onFinish() {
			Logger.log(TAG, "倒计时 == Finish");
			if (button != null) {
				// Same retry label that the error path in handleResponse sets.
				button.setText(AppUtils.getStringRes(R.string.again_verify_code));
				button.setEnabled(true);
			}
			if (listener != null) {
				listener.onCountDownFinish();
			}
		}
	}

	/**
	 * CountDownTimer.cancel does not call onFinish, so after cancelling, the button keeps its
	 * disabled state and last count.
	 */
	public void cancelCountDown() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
