/*
 * Runs the phone-number and SMS-code login screen. Typing goes through the phone field's watcher,
 * which formats the number and enables the buttons. Requesting a code starts a Timer whose ticks
 * reach the UI through the handler. Pressing login sends the request through HttpManager and waits
 * for the reply on MessageBus in onMsg. A dropdown of stored numbers from LoginDatabase can
 * prefill the field, and a successful login finishes the activity.
 */
package com.galmeto.meshow.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.http.parser.ResultParser;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.request.StringIntRequest;
import com.galmeto.meshow.struct.ImageUrlSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class StartPhoneLogin extends BaseActivity implements MessageBus.MessageListener{

	/**
	 * In-memory copy of the stored logins; each entry's thumbUrl holds an unformatted number, and
	 * the dropdown adapter reads and edits this list directly.
	 */
	private List<ImageUrlSet> historyList = new ArrayList<>();
	private PopupWindow historyPopup;
	/**
	 * Tracked alongside the popup so toggleHistoryPopup knows which way to go; dismissListener
	 * clears it when the popup closes by itself.
	 */
	private boolean historyPopupShowing = false;
	private View phoneEditLayout;
	private View usernameLayout;
	private ImageView arrowIcon;
	public EditText phoneEdit;
	private View deletePhoneButton;
	private ImageButton deleteCodeButton;
	private Button getVerifyCodeButton;
	private EditText verifyCodeEdit;
	private Button loginButton;
	private String initialPhoneNum;
	private KKLoadingDialog loadingDialog;
	private String loginListenerToken;
	private LoginDatabase historyStore;
	/**
	 * Set by login() and read by onMsg when the reply arrives, so the reply is tied to the number
	 * that was actually sent.
	 */
	private String phoneNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.kk_start_phone_login_layout);
		// The token is kept so onDestroy can unregister this listener; onMsg only receives replies
		// while registered.
		loginListenerToken = MessageBus.getInstance().register(this);
		historyStore=LoginDatabase.getInstance(this);
		initialPhoneNum = getIntent().getStringExtra("phoneNum");
		initViews();
		updateLoginButtonState();
	}

	/**
	 * 关闭加载对话框
	 */
	private void dismissLoadingDialog(){
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	public void fillPhoneNum(String phoneNum){
		if(phoneEdit!=null){
			phoneEdit.setText(phoneNum);
		}
		if(getVerifyCodeButton!=null){
			// callOnClick invokes the listener directly, so the code request goes out right after
			// the number is filled.
			getVerifyCodeButton.callOnClick();
		}
	}

	@Override
	protected void onResume() {
		// Set before super.onResume() so the base callback already sees the value when it resumes.
		BaseActivityCallback.pendingMessage = "30";
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MessageBus.getInstance().unregister(loginListenerToken);
		loginListenerToken = null;
		dismissLoadingDialog();
		loadingDialog = null;

		if (historyPopup != null) {
			historyPopup.dismiss();
			historyPopup = null;
		}

		// Clearing the handler also stops later ticks, because the timer task returns early once
		// it reads a null handler.
		if (handler != null){
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if(countdownTask != null){
			countdownTask.cancel();
			countdownTask =null;
		}
		if(countdownTimer != null){
			countdownTimer.cancel();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void initViews() {
		phoneEditLayout = findViewById(R.id.phone_edit_layout);
		usernameLayout = findViewById(R.id.login_username_layout);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		deletePhoneButton = findViewById(R.id.delete_phonenum_button);
		deletePhoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneEdit.setText(null);
			}
		});
		deleteCodeButton = (ImageButton) findViewById(R.id.delete_code_button);
		deleteCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyCodeEdit.setText(null);
			}
		});
		getVerifyCodeButton = (Button) findViewById(R.id.get_verify_code);
		getVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestVerifyCode();
				EventReporter.report((Context) null,"30","3002");
			}
		});
		// 13 characters is the formatted length of 11 digits plus two spaces, e.g. "138 1234
		// 5678"; the buttons use this length as their readiness check.
		phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
		phoneEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s.toString())) {
					deletePhoneButton.setVisibility(View.GONE);
					getVerifyCodeButton.setEnabled(false);
					return;
				} else {
					deletePhoneButton.setVisibility(View.VISIBLE);
					// Reformat the number into "xxx xxxx xxxx" groups
					StringBuilder str = new StringBuilder();
					for (int i=0;i<s.length();i++) {
						// Indexes 3 and 8 are kept even when they are spaces, because the
						// separators belong there; spaces anywhere else are dropped. A space is
						// inserted whenever the rebuilt text reaches 4 or 9 characters without
						// one. For example, typing the fourth digit of "1381" gives "138 1".
						if (i == 3 || i == 8 || s.charAt(i) != ' ') {
							str.append(s.charAt(i));
							if (str.length()==4 || str.length()==9) {
								if (str.charAt(str.length() - 1) != ' ') {
									str.insert(str.length() - 1, ' ');
								}
							}
						}
					}
					// setText re-enters this watcher, but on the second pass the text is already
					// formatted, so this check stops the recursion.
					if (!str.toString().equals(s.toString())) {
						// Cursor fix-up for the rebuilt text. Typing "1" at start 3 of "138"
						// produces "138 1", where charAt(3) is a space and before is 0, so index
						// becomes 3+1+1=5 and the cursor lands after the digit. Deleting next to a
						// space moves it back one.
						int index = start + 1;
						if (start < str.length() && str.charAt(start) == ' ') {
							if (before == 0) {
								index++;
							} else {
								index--;
							}
						} else {
							if (before == 1) {
								index--;
							}
						}
						phoneEdit.setText(str.toString());
						phoneEdit.setSelection(Math.min(index, str.length()));
					}
				}

				updateLoginButtonState();
				if(phoneEdit.getText().length() == 13 ){
					EventReporter.report("30"
							,"3006"
							,s.toString().replaceAll(" +",""));
				}
				// While a countdown runs, a complete number still must not re-enable the code
				// button; the handler re-enables it when the countdown ends.
				if (s.toString().length() == 13 && !codeCounting){
					getVerifyCodeButton.setEnabled(true);
				}else{
					getVerifyCodeButton.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					deletePhoneButton.setVisibility(View.GONE);
				}else if(!(TextUtils.isEmpty(phoneEdit.getText().toString()))){
					deletePhoneButton.setVisibility(View.VISIBLE);
				}
			}
		});


		verifyCodeEdit = (EditText) findViewById(R.id.edit_verify_code);
		verifyCodeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		verifyCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s.toString())) {
					deleteCodeButton.setVisibility(View.GONE);
				} else {
					deleteCodeButton.setVisibility(View.VISIBLE);
				}
				if(s.toString().length()== 6){
					EventReporter.report((Context) null,"30","3005");
				}
				updateLoginButtonState();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		verifyCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					deleteCodeButton.setVisibility(View.GONE);
				}else if(!(TextUtils.isEmpty(verifyCodeEdit.getText().toString()))){
					deleteCodeButton.setVisibility(View.VISIBLE);
				}
			}
		});

		loginButton = (Button)findViewById(R.id.login_btn);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.hideSoftKeyboard(StartPhoneLogin.this);
				login();
			}
		});
		ImageView backButton = (ImageView) findViewById(R.id.left_bt);
		if(backButton != null){
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventReporter.report((Context) null,"30"
							,"3004");
					((BaseActivityCallback) callback).needRetry.set(true);
					finish();
				}
			});
		}
		// History loads after the watchers are attached, so the prefilled number is formatted and
		// the button states update. An intent-supplied number then overrides it.
		loadHistory();

		if (!TextUtils.isEmpty(initialPhoneNum)){
			fillPhoneNum(initialPhoneNum);
		}

		findViewById(R.id.kk_start_phone_login_ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.hideSoftKeyboard(StartPhoneLogin.this);
			}
		});

	}

	private void loadHistory() {
		// A returned null or empty list leaves historyList as it was.
		List<ImageUrlSet> loginHistory = historyStore.getRecentLogins(-5);
		if(loginHistory!=null&&loginHistory.size()>0){
			historyList.clear();
			historyList.addAll(loginHistory);
		}
		arrowIcon = (ImageView)findViewById(R.id.arrow_icon);
		if (historyList.size() > 0) {
			arrowIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggleHistoryPopup();
				}
			});
			String PhoneNum =  historyList.get(0).thumbUrl;
			if(!TextUtils.isEmpty(PhoneNum)){
				// Assumes the stored number has at least 11 characters; substring throws
				// otherwise. It builds the same "xxx xxxx xxxx" layout the watcher produces.
				String phonePS = PhoneNum.substring(0, 3) + " " + PhoneNum.substring(3, 7) + " " + PhoneNum.substring(7, 11);
				phoneEdit.setText(phonePS);
				phoneEdit.setSelection(phonePS.length());
			}
		} else {
			arrowIcon.setVisibility(View.GONE);
			// With no history there is no dropdown, so the arrow is hidden.
			getVerifyCodeButton.setEnabled(false);
		}
	}

	public void updateLoginButtonState(){
		// Both fields must be complete, 13 formatted phone characters and 6 code digits; the login
		// button is disabled otherwise.
		if(phoneEdit.getText().length() == 13 && verifyCodeEdit.getText().length() == 6){
			loginButton.setEnabled(true);
		}else{
			loginButton.setEnabled(false);
		}
	}

	private void requestVerifyCode() {
		// Spaces are stripped so the request carries only the digits typed in the field.
		String phoneNum = phoneEdit.getText().toString().replaceAll(" +","");
		if(TextUtils.isEmpty(phoneNum)){
			return;
		}
		TaskManager.getInstance().submitTask(new StringIntRequest(this,this::onVerifyCodeResult, phoneNum, 8));
	}

	private void onVerifyCodeResult(ResultParser result) throws Exception {
		// Only result code 0 starts the 60-second countdown. Code 1220009 gets a modal dialog, and
		// any other code gets a toast plus a log line.
		if(result.getResultCode() == 0L){
			startCountdown(60);
			AppUtils.showToastById(this, R.string.get_verify_code);
			verifyCodeEdit.requestFocus();
		}else {
			if (result.getResultCode() ==1220009){
				AppUtils.showMessageDialogById(this, R.string.login_phone_count_limit);
			}else{
				AppUtils.showShortToast(this, ErrorCodes.getMessage(result.getResultCode()));
				Logger.error(TAG, "get sms code failed = " + result.getResultCode());
			}
		}
	}

	private void startCountdown(int max) {
		countdownSeconds = max;
		// A daemon timer whose first tick runs immediately and then one per second; since each
		// tick decrements first, a 60-second countdown shows 59 down to 1 and then ends.
		countdownTimer = new Timer(true);
		countdownTimer.schedule(createCountdownTask(), 0, 1000);
		// Set after scheduling; the phone watcher reads it to keep the code button disabled.
		codeCounting = true;
	}

	private int countdownSeconds;
	private Timer countdownTimer;
	private TimerTask countdownTask;
	private boolean codeCounting;
	private TimerTask createCountdownTask() {

		// Cancels any earlier task, so a new countdown never leaves an old task ticking.
		if (countdownTask != null)
			countdownTask.cancel();
		countdownTask = new TimerTask() {
			public void run() {
				// Copies the handler once so the null check and the send use the same reference
				// even if onDestroy clears the field between them.
				Handler h = handler;
				if (h == null)
					return;
				countdownSeconds--;
				// Reaching zero sends message 2, which ends the countdown. Every other tick sends
				// message 1 carrying the remaining seconds as text.
				if (countdownSeconds == 0) {
					Message message = new Message();
					message.what = 2;
					h.sendMessage(message);
				} else {
					Message message = new Message();
					message.what = 1;
					message.obj = countdownSeconds + "";
					h.sendMessage(message);
				}
			}
		};

		return countdownTask;
	}

	/**
	 * Runs on the thread that created it, the UI thread here, so the countdown button text can be
	 * changed safely from timer ticks.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String countNum = (String) msg.obj;
			switch(msg.what){
				case 1:
					getVerifyCodeButton.setText(countNum + getString(R.string.verify_code_common));
					getVerifyCodeButton.setEnabled(false);
					break;
				case 2:
					getVerifyCodeButton.setText(R.string.again_verify_code);
					// The button comes back only if the field still holds a full 13-character
					// number.
					if(phoneEdit.getText().length() == 13 ){
						getVerifyCodeButton.setEnabled(true);
					}
					// Stops the timer so no ticks follow the final message.
					countdownTimer.cancel();
					codeCounting = false;
					break;
			}
		}
	};

	private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
		public void onDismiss() {
			// Runs for any dismissal, including an outside touch. The popup object is kept, so the
			// next arrow tap reuses it.
			historyPopupShowing = false;
			if (arrowIcon != null)
				arrowIcon.setImageResource(R.drawable.kk_active_arrow_down);
		}
	};

	private void toggleHistoryPopup() {
		if(historyList==null||historyList.isEmpty()){
			return;
		}
		// An existing popup is shown or hidden according to the flag. Hiding it also drops the
		// instance, so the next tap builds a fresh popup from the current list.
		if (historyPopup != null) {
			if (!historyPopupShowing) {
				historyPopup.showAsDropDown(usernameLayout);
				deletePhoneButton.setVisibility(View.GONE);
				phoneEdit.setCursorVisible(false);
				arrowIcon.setImageResource(R.drawable.kk_active_arrow_up);
				historyPopupShowing = true;
			} else {
				historyPopupShowing = false;
				historyPopup.dismiss();
				historyPopup = null;
				arrowIcon.setImageResource(R.drawable.kk_active_arrow_down);
			}
		} else {
			// createHistoryPopup resets the flag to false, so a newly built popup is shown.
			createHistoryPopup();
			if (!historyPopupShowing) {
				historyPopupShowing = true;
				historyPopup.showAsDropDown(usernameLayout);
				arrowIcon.setImageResource(R.drawable.kk_active_arrow_up);
			}else{
				historyPopupShowing = false;
				historyPopup.dismiss();
				historyPopup = null;
				arrowIcon.setImageResource(R.drawable.kk_active_arrow_down);
			}
		}
	}

	private void createHistoryPopup() {
		ListView listView = new ListView(this);
		listView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return historyList.size();
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return 0;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				final int curPosition = position;
				HistoryViewHolder holder = null;
				if (convertView == null) {
					convertView = LayoutInflater.from(StartPhoneLogin.this).inflate(R.layout.kk_start_user_login_dropdown, parent, false);
					holder = new HistoryViewHolder();
					holder.phoneText = (TextView) convertView.findViewById(R.id.textview);
					holder.deleteButton = convertView.findViewById(R.id.delete);
					convertView.setTag(holder);
				} else {
					holder = (HistoryViewHolder) convertView.getTag();
				}

				// Rows show the raw stored number; tapping one writes the spaced form into the
				// field.
				holder.phoneText.setText(historyList.get(curPosition).thumbUrl);
				holder.phoneText.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String phoneNum =  historyList.get(position).thumbUrl;
						String phonePS = phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7, 11);
						phoneEdit.setText(phonePS);
						phoneEdit.setCursorVisible(false);
						if (historyPopup != null)
							historyPopup.dismiss();
					}
				});
				holder.deleteButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Passes the removed number to the store with a null key, then drops it
						// from the in-memory list so the rows stay in step.
						historyStore.addTask(historyList.get(curPosition).thumbUrl, null,
								-5, 1);
						ImageUrlSet imageUrlSet = historyList.get(position);
						historyList.remove(imageUrlSet);
						String UserName = phoneEdit.getText().toString();
						if(!TextUtils.isEmpty(UserName)){
							// Spaces are stripped from the field before comparing it with the
							// stored digits. If the removed number is showing, the field falls
							// back to the first remaining entry, which the watcher reformats, or
							// is cleared and the popup closed when none remain.
							if(UserName.replaceAll(" +","").equals(imageUrlSet.thumbUrl)){
								if(historyList.size()>0){
									phoneEdit.setText(historyList.get(0).thumbUrl);
								}else{
									phoneEdit.setText("");
									if(historyPopup!=null&&historyPopup.isShowing()){
										historyPopup.dismiss();
									}
								}
							}
						}
						// Refreshes the rows after the list shrinks; getCount reads historyList
						// directly.
						notifyDataSetChanged();
					}
				});
				return convertView;
			}
		});

		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.kk_eeeeee)));
		listView.setDividerHeight(AppUtils.dpToPxWithContext(this, 1.0F));
		AppUtils.dpToPxWithContext(this, 10.0F);
		// The popup is built on the first arrow tap, after layout, so getWidth returns the
		// measured width of the phone row.
		historyPopup = new PopupWindow(listView, phoneEditLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		historyPopup.setOutsideTouchable(true);
		historyPopup.setBackgroundDrawable(getResources().getDrawable(R.color.kk_f7f7f7));
		historyPopup.setFocusable(true);
		historyPopup.setOnDismissListener(dismissListener);
		historyPopupShowing = false;
	}
	public void login() {
		String phoneNum = phoneEdit.getText().toString().replaceAll(" +","");
		if(TextUtils.isEmpty(phoneNum)){
			return;
		}
		String verifyCode = verifyCodeEdit.getText().toString();
		if(TextUtils.isEmpty(verifyCode)){
			return;
		}

		// Stored before the request so onMsg can tie the reply to this number.
		this.phoneNum = phoneNum;
		showLoading();
		// The reply comes back asynchronously through onMsg, which also dismisses the loading
		// dialog.
		HttpManager.getInstance().login(phoneNum,verifyCode);
		EventReporter.report((Context) null,"30"
				,"3003");
	}
	/**
	 * 显示加载对话框
	 */
	private void showLoading() {
		createLoadingDialog();
		loadingDialog.show();
	}

	/**
	 * 创建加载对话框
	 */
	private void createLoadingDialog() {
		// The dialog is created once and reused. It cannot be cancelled by the user, so only onMsg
		// or onDestroy closes it.
		if(loadingDialog==null){
			loadingDialog = new KKLoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.kk_logining));
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
		}
	}

	@Override
	public void onMsg(AppMessage msg) {
		switch (msg.getMessageType()) {
			case 40001011:
				dismissLoadingDialog();
				// Return code 0 means success. When the reply carries user data with a password,
				// the encoded phone/password pair is saved as the account key with login mode 2
				// and added to LoginDatabase. A parse failure is only logged, and the success
				// toast, event and finish still follow.
				if(msg.getReturnCode() == 0L) {
					String resultData =msg.getStringHParam();
					if (TextUtils.isEmpty(resultData)){
						Logger.debug(TAG,"not phoneregister or other register");
					} else{
						if(TextUtils.isEmpty(phoneNum)){
							Logger.debug(TAG,"mPhoneNum is null !!!");
							// Without a stored phone number this return skips the toast and
							// finish, so the screen stays open.
							return;
						}
						try {
							JSONObject userJo = AppUtils.decodeUserInfo(resultData);
							if(userJo != null && userJo.has("password")){
								String password = userJo.getString("password");
								String md5q = AppUtils.encodeCredentials(phoneNum, password);
								SettingCache.getInstance().setAccountKey(md5q);
								SettingCache.getInstance().setKeyLoginMode(2);
								LoginDatabase database = LoginDatabase.getInstance(this);
								database.addTask(phoneNum, md5q, -5, 2);
							}else{
								Logger.debug(TAG,"server error:quick register has no phoneNumber1");
							}
						} catch (Exception e) {
							e.printStackTrace();
							Logger.debug(TAG,"server error:quick register has no phoneNumber2");
						}
					}
					AppUtils.showToastById(this, R.string.kk_room_http_login_success);
					postLoginEvent();
					finish();
				} else if (msg.getReturnCode() == 1310108) {
					AppUtils.showSingleButtonDialog(StartPhoneLogin.this,ErrorCodes.getMessage(msg.getReturnCode()));
				}else{
					AppUtils.showShortToast(this, ErrorCodes.getMessage(msg.getReturnCode()));
					Logger.debug(TAG, "phone login failed rc == " + msg.getReturnCode());
				}
				break;
		}
	}
	private void postLoginEvent(){
		// Broadcasts a fixed event id with no arguments through ResponseDispatcher after a
		// successful login, before the activity finishes.
		ResponseDispatcher.getInstance().sendEvent(-65528, new Object[0]);
	}
	/**
	 * Caches the row views of a recycled dropdown row so getView avoids repeated lookups.
	 */
	static class HistoryViewHolder {
		TextView phoneText;
		View deleteButton;
	}
}
