/*
 * Shown after registration, where the user confirms a nickname and gender before leaving. onCreate
 * marks SettingCache as newly registered and fills in the name, user id and gender from
 * SettingCache. If the intent carries a JSON extra with a password, it also stores encoded
 * credentials and queues a login task. Leaving by the complete button, the left button or back
 * always runs validateName first. A valid name goes to updateUserInfo, which either sends the
 * change through HttpManager and waits for the 10001008 reply in onMsg, or ends at once. Every
 * path that leaves calls onRegisterDone, whose finish is overridden, and each of the two sends an
 * event through ResponseDispatcher.
 */
package com.galmeto.meshow.account;

import alex.zhrenjie04.wordfilter.WordFilterUtil;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.HttpManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterSuccess extends BaseActivity implements MessageBus.MessageListener {
    private EditText nameEdit;
	private TextView userIdView;
	/**
	 * The nickname read from SettingCache at start. It decides whether an update must be sent and
	 * whether the digit check applies.
	 */
	private String originalName;
	private String phoneNumber;

	/**
	 * 0 for woman and 1 for man, as set by selectWoman and selectMan.
	 */
	private int gender;
	private ImageView manChoice;
	private ImageView womanChoice;
	private View manSelected;
	private View womanSelected;
	
	private String listenerId;
	
	private ArrayList<RankItem> items;
	
	/**
	 * Built once in initViews by buildSensitivePattern and matched against names in validateName.
	 */
	private Pattern sensitivePattern;
	private ProgressDialog progressDialog;
	private static final String TAG = RegisterSuccess.class.getSimpleName();
	private KKLoadingDialog loadingDialog;
	private Button loginButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingCache.getInstance().setNewlyRegistered(true);
		setContentView(R.layout.kk_user_register_success);
		listenerId = MessageBus.getInstance().register(this);
		phoneNumber = getIntent().getStringExtra("phoneNum");
		initViews();
		autoLoginFromExtra();
	}

	private void initViews() {
		((TextView)findViewById(R.id.kk_title_text)).setText(R.string.register_success_title);
		((ImageView)findViewById(R.id.left_bt)).setOnClickListener(this::onLeftButtonClick);
		loginButton = (Button)findViewById(R.id.login);
		userIdView = (TextView)findViewById(R.id.user_id);
		manChoice = (ImageView)findViewById(R.id.man_choice);
		manSelected = findViewById(R.id.man_s);
		womanChoice = (ImageView)findViewById(R.id.woman_choice);
		womanSelected = findViewById(R.id.woman_s);
		nameEdit = (EditText)findViewById(R.id.username_edit);
		
		buildSensitivePattern();
		
		originalName = SettingCache.getInstance().getNickname();
		// With no cached nickname the box starts empty, and complete stays disabled until the
		// watcher sees at least three characters after trimming.
		if(TextUtils.isEmpty(originalName)) {
			loginButton.setEnabled(false);
		}else {
			nameEdit.setText(originalName);
			loginButton.setEnabled(true);
			// Puts the cursor after the prefilled name.
			nameEdit.setSelection(nameEdit.getText().length());
			findViewById(R.id.username_clear).setVisibility(View.VISIBLE);
		}

		loginButton.setOnClickListener(this::onCompleteClick);
		manChoice.setOnClickListener(this::onManClick);
		womanChoice.setOnClickListener(this::onWomanClick);

		nameEdit.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(
					CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(
					CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button shows whenever there is any text, but complete needs three or
				// more characters after trim. For example, " ab " shows the clear button yet keeps
				// complete disabled.
				if (nameEdit.getText().length() == 0) {
					findViewById(R.id.username_clear).setVisibility(View.GONE);
					loginButton.setEnabled(false);
				}
				else {
					findViewById(R.id.username_clear).setVisibility(View.VISIBLE);
					if (nameEdit.getText().toString().trim().length() >= 3) {
						loginButton.setEnabled(true);
					}
					else {
						loginButton.setEnabled(false);
					}
				}
			}
		});
		
		userIdView.setText(SettingCache.getInstance().getUserId() + "");
		gender = SettingCache.getInstance().getSex();
		// A cached sex of 0 selects woman and any other value selects man, so gender always ends
		// up as 0 or 1.
		if(gender == 0) {
			selectWoman();
		}else {
			selectMan();
		}
	}

	private void onLeftButtonClick(View v) {
		if(validateName()) {
	    	updateUserInfo();
	    }
	}

	@Override
	public void onBackPressed() {
	    // Back never calls super. The screen closes only when the name is valid and the update
	    // path finishes; otherwise the user stays here with a toast.
	    if(validateName()) {
	    	updateUserInfo();
	    }
	}
	
	private void onManClick(View v){
        selectMan();
    }

	private void onWomanClick(View v){
        selectWoman();
    }

	private void buildSensitivePattern() {
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		// The compiled pattern is case-sensitive, so both casings of KK唱响 are listed. find() in
		// validateName matches any of these words anywhere in the name.
		String[] sensitive = "KK唱响,官方,运营,代理,客服,米秀,小米,巡管,管理,kktv,kktv1,kktv2,kktv3,kktv4,kktv5,kktv6,kktv7,kktv8,kktv9,kk唱响".split(",");
		for (String s : sensitive) {
			sb.append(s + "|");
		}
		// The trailing '|' is replaced by ')'. For example, the words a and b give "(a|b|" and
		// then "(a|b)".
		sb.replace(sb.length()-1, sb.length(), ")");
		sensitivePattern = Pattern.compile(sb.toString());
	}
	
	public void clearNameEdit(View v) {
		// Emptying the text fires the watcher, which hides the clear button and disables complete.
		nameEdit.setText("");
	}
	
	public void onCompleteClick(View v) {
		if(validateName()) {
			updateUserInfo();
		}
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }

	/**
     * 更新用户信息
     * <p/>
     * 提交用户修改的名称和性别信息到服务器上
     */
    private void updateUserInfo() {
		// A request is sent when there is no original name, the name changed, gender is 0, or
		// gender differs from the cached sex. Otherwise it finishes at once.
		if (TextUtils.isEmpty(originalName) || !originalName.equals(nameEdit.getText().toString()) || gender == 0
				|| gender != SettingCache.getInstance().getSex()) {
			loadingDialog = AppUtils.createProgressDialog(this, null, getString(R.string.kk_quick_register_update_userinfo), false, false);
			// The reply arrives in onMsg as 10001008, where the loading dialog is dismissed.
			HttpManager.getInstance().updateUserInfo("", gender, nameEdit.getText().toString());
		}else {
			// Example: with original "abc", the text unchanged, gender 1 and cached sex 1, no
			// request is sent and the screen finishes right away.
			onRegisterDone();
		}
	}
	
	private void onRegisterDone() {
		// Sends -65495 with no arguments before finishing, and finish then sends -65440, so the
		// two events go out in that order.
		ResponseDispatcher.getInstance().sendEvent(-65495, new Object[0]);
		finishActivity();
	}


	/**
	 * 调用自动登入
	 *
	 */
	private void autoLoginFromExtra() {
		String startSettings = getIntent().getStringExtra("RegisterSuccess.udpd");
		// A missing or empty extra skips the auto-login setup entirely.
		if (TextUtils.isEmpty(startSettings)) {
			Logger.debug(TAG, "not phoneregister or other register");
			return;
		} else {
			try {
				JSONObject json = AppUtils.parseJson(startSettings);
				// Only a parsed object with a password key leads to a stored token; otherwise only
				// a debug line is logged.
				if (json != null && json.has("password")) {
					String password = json.getString("password");
					// The token built from phoneNumber and the password is saved in SettingCache
					// and passed to LoginDatabase together with -4 and 2.
					String token = AppUtils.encodeCredentials(phoneNumber, password);
					SettingCache.getInstance().setPassword(token);

					LoginDatabase.getInstance(getApplicationContext()).addTask(phoneNumber,
							token, -4, 2);
				} else {
					Logger.debug(TAG, "server error:quick register has no phoneNumber1");
				}
			} catch (Exception e) {
				// Any failure while parsing or storing is printed and logged, and the screen
				// carries on without auto-login.
				e.printStackTrace();
				Logger.debug(TAG, "server error:quick register has no phoneNumber2");
			}
		}
	}

	private void finishActivity() {
		this.finish();
	}

	@Override
	public void finish() {
		// Every finish, including the one reached from onRegisterDone, sends -65440 before the
		// activity closes.
		ResponseDispatcher.getInstance().sendEvent(-65440, new Object[0]);
		Logger.log("xlg", "finish");
		super.finish();
	}

	private boolean validateName() {
		// The checks run in order and stop at the first failure, each one focusing the box and
		// showing a toast: empty, shorter than three characters after trim, a sensitive word, then
		// the digit rule.
		String name = nameEdit.getText().toString();
        if(TextUtils.isEmpty(name)) {
			nameEdit.requestFocus();
        	AppUtils.showToastById(this, R.string.kk_name_cant_null);
        	return false;
        }else if (name.trim().length() < 3) {
			nameEdit.requestFocus();
			AppUtils.showToastById(this, getString(R.string.kk_nick_name_length_min_tip, String.valueOf(3)));
			return false;
		} else {
			// The word dictionary is loaded from assets on first use. If opening it fails, the
			// error is only printed and filtering still runs.
			if (!WordFilterUtil.isInited()) {
				try {
					InputStream in = getAssets().open("kktv/words.dict");
					WordFilterUtil.init(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Matcher matcher = sensitivePattern.matcher(name);
			String badwords = WordFilterUtil.filterText(name, '*').getBadWords();
			// A name fails if it matches the built pattern or if the filter reports any bad words.
			// A null or empty bad-word string counts as no match.
			if(matcher.find() || (badwords != null && badwords.length() > 0 )) {
				nameEdit.requestFocus();
				AppUtils.showToastById(this, getString(R.string.kk_user_register_account_has_sensitive_sre));
				return false;
			}
			// The digit rule is skipped when the name equals the cached original, so an existing
			// name passes unchanged.
			if (!name.equals(originalName) && AppUtils.hasEnoughDigits(name)) {
				nameEdit.requestFocus();
				AppUtils.showToastById(this, getString(R.string.kk_name_series_number));
				return false;
			}
		}
        return true;
    }

    protected void selectWoman() {
		womanChoice.setImageResource(R.drawable.kk_select_sex_woman_pressed);
		manChoice.setImageResource(R.drawable.kk_select_sex_man_normal);
		gender = 0;

		womanSelected.setVisibility(View.VISIBLE);
		manSelected.setVisibility(View.GONE);
	}

	protected void selectMan() {
		manChoice.setImageResource(R.drawable.kk_select_sex_man_pressed);
		womanChoice.setImageResource(R.drawable.kk_select_sex_woman_normal);
		gender = 1;
		
		womanSelected.setVisibility(View.GONE);
		manSelected.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, onMsg receives no more messages for this activity.
		MessageBus.getInstance().unregister(listenerId);
		listenerId = null;
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
		if(items != null)
			items.clear();
		items = null;
		originalName = null;
		userIdView = null;
		manChoice = null;
		womanChoice = null;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void onMsg(AppMessage msg) {
		Logger.log(TAG, "onMsg->" + msg.getMessageType());
		switch (msg.getMessageType()) {
			case 10001008: {// 修改用户信息
				dismissLoading();
				// Return code 0 finishes the screen. 30001047 also finishes but shows its error
				// text as well. Any other code keeps the screen open with a toast, so the user can
				// edit the name and try again.
				if(msg.getReturnCode() == 0) {
					onRegisterDone();
				}else if (msg.getReturnCode() == 30001047L) {
					onRegisterDone();
					AppUtils.showToastById(RegisterSuccess.this, ErrorCodes.getErrorMessage(msg.getReturnCode()));
				}else {
					AppUtils.showToastById(RegisterSuccess.this, ErrorCodes.getErrorMessage(msg.getReturnCode()));
				}
				break;
			}
			case 202: {
				if(msg.getReturnCode() != 0) {
					return;
				}
				break;
			}
			default:
		}
	}
	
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
}
