/*
 * Lets the user pay with a prepaid phone card. A carrier tab picks one of three amount lists in
 * MoneyAdapter, a grid tap picks the amount, and the charge button enables only once the account
 * and password fields both hold text. Carrier index and grid selection are shared state: switching
 * carrier clears the selection, empties both fields and makes them unfocusable until a new amount
 * is tapped. On charge, the code checks login, then the amount, then each field in that order. It
 * then either shows a tip dialog or passes the amount, carrier index and card details straight to
 * the CardPayCallback set in initCallback.
 */
package com.galmeto.fillmoney.newpay;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galmeto.fillmoney.newpay.callback.CardPayCallback;
import com.galmeto.fillmoney.newpay.callback.PayCallback;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.payment.PayType;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ThreeButtonDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;

public class CardPayView extends ChargeViewBase {

	private MoneyAdapter moneyAdapter;
	/**
	 * Passed as the type argument of CardPayCallback.pay; selectCarrier keeps it in step with the
	 * adapter's carrier.
	 */
	private int carrierIndex = 0; // 0 mobile 1 unicom 2 telecom
	private TextView mobileTab, unicomTab, telecomTab;
    private GridView moneyGrid;
    private EditText accountEdit, pwdEdit;
    /**
     * Amount captured when charge is pressed; 0 means no amount is selected, which blocks payment.
     */
    private int selectedMoney;
    private CardPayCallback cardPayCallback;
    
	/**
	 * Watchers are attached after the base constructor, so initViews must already have found both
	 * edit fields; the watcher fields are initialised before this body runs.
	 */
	public CardPayView(Context context, View rootView, PayCallback callback) {
        super(context, rootView, callback);
        refreshPackageInfo();
    }
	@Override
	protected void initViews() {
		super.initViews();
		mobileTab = (TextView) findView(R.id.kk_mobile);
		// Mobile starts selected to match carrier 0, which the adapter is given below.
		mobileTab.setSelected(true);
		unicomTab = (TextView) findView(R.id.kk_unicom);
		telecomTab = (TextView) findView(R.id.kk_telecom);
		mobileTab.setOnClickListener(clickListener);
		unicomTab.setOnClickListener(clickListener);
		telecomTab.setOnClickListener(clickListener);
		nobleTipText.setVisibility(View.VISIBLE);
		chargeBarName.setText(R.string.kk_pay_card_money);
        
        moneyGrid = (GridView) findView(R.id.grid_money_choise);
        moneyAdapter = new MoneyAdapter(context);
        moneyAdapter.setCarrier(0);
        // A grid tap fixes the amount, then hands focus to the account field and reports the
        // choice.
        moneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                moneyAdapter.setSelectedPosition(position);
            	selectAmount(moneyAdapter.getSelectedMoney());
            	// selectCarrier makes both fields unfocusable, so picking an amount is what makes
            	// them editable again.
            	accountEdit.setFocusableInTouchMode(true);
            	accountEdit.setFocusable(true);
            	accountEdit.requestFocus();
            	pwdEdit.setFocusableInTouchMode(true);
            	pwdEdit.setFocusable(true);
            	AppUtils.toggleKeyboardFromAppContext(context);
            	EventReporter.reportEvent(context, "114", "11405");
            }
        });
        moneyGrid.setAdapter(moneyAdapter);
        accountEdit = (EditText) findView(R.id.card_account_edit);
        accountEdit.setOnClickListener(clickListener);
        
        pwdEdit = (EditText) findView(R.id.card_account_pwd);
        pwdEdit.setOnClickListener(clickListener);
        
        // Stays disabled until the watchers see text in both fields.
        chargeButton.setEnabled(false);
        // Tapping the root view hides the soft keyboard.
        rootView.setOnClickListener(this::showKeyboard);
        
	}

	/**
	 * Hides the keyboard through the account field if it has focus, otherwise through the password
	 * field.
	 */
	private void showKeyboard(View v) {
		if (accountEdit.hasFocus()) {
        	AppUtils.hideKeyboardIfActive(context, accountEdit);
		} else {
        	AppUtils.hideKeyboardIfActive(context, pwdEdit);
		}
	}

    /**
     * Each watcher rechecks both fields, so a change in either one keeps the button state correct.
     */
    private void refreshPackageInfo() {
    	accountEdit.addTextChangedListener(accountWatcher);
    	pwdEdit.addTextChangedListener(pwdWatcher);
    }
	
    private TextWatcher accountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Enabled only when this field and the password are both non-empty; for example,
			// clearing the account disables the button even with a password typed.
			String str = s.toString();
			if (TextUtils.isEmpty(str)) {
				chargeButton.setEnabled(false);
			} else {
				String pwdstr = pwdEdit.getText().toString();
				if (TextUtils.isEmpty(pwdstr)){
					chargeButton.setEnabled(false);
				} else {
					chargeButton.setEnabled(true);
				}
			}
		}
	};
	
    private TextWatcher pwdWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Mirrors the account watcher: this field and the account must both be non-empty.
			String str = s.toString();
			if (TextUtils.isEmpty(str)) {
				chargeButton.setEnabled(false);
			} else {
				String accountstr = accountEdit.getText().toString();
				if (TextUtils.isEmpty(accountstr)){
					chargeButton.setEnabled(false);
				} else {
					chargeButton.setEnabled(true);
				}
			}
		}
	};
	@Override
	protected void initCallback(PayCallback callback) {
		// The cast throws ClassCastException unless the callback is a CardPayCallback.
		cardPayCallback = (CardPayCallback) callback;
	}
	
	@Override
	protected PayType getPayScale() {
		// Null until scaleConfig has been loaded.
		if (scaleConfig != null) {
			return scaleConfig.findTypeFourPayOption();
		}
		return null;
	}
	
	@Override
	protected boolean loadConfig() {
		super.loadConfig();
	   // moneyAdapter is null if this runs before initViews; otherwise the current grid amount, 0
	   // when none is picked, is applied to the new config.
	   if (moneyAdapter != null) {
	    	selectAmount(moneyAdapter.getSelectedMoney());
	   }
	   return true;
	}
	
	@Override
	protected void onViewClicked(View v) {
		if (v.getId() == R.id.kk_mobile) {
			selectCarrier(0);
			mobileTab.setSelected(true);
			unicomTab.setSelected(false);
			telecomTab.setSelected(false);
			
			EventReporter.reportEvent(context, "114", "11402");
		} else if (v.getId() == R.id.kk_unicom) {
			selectCarrier(1);
			mobileTab.setSelected(false);
			unicomTab.setSelected(true);
			telecomTab.setSelected(false);
			EventReporter.reportEvent(context, "114", "11403");
		} else if (v.getId() == R.id.kk_telecom) {
			selectCarrier(2);
			mobileTab.setSelected(false);
			unicomTab.setSelected(false);
			telecomTab.setSelected(true);
			EventReporter.reportEvent(context, "114", "11404");
		} else if (v.getId() == R.id.charge_btn){
			// A user who is not logged in is sent to login, and this charge is dropped.
			if (SettingCache.getInstance().needLogin()) {
				AppUtils.startUserLogin(context);
				return;
			}
			selectedMoney = moneyAdapter.getSelectedMoney();
			// The adapter gives 0 when no cell is selected, for example right after a carrier
			// switch.
			if (selectedMoney <= 0) {
				// error
				AppUtils.showToastById(context, R.string.set_money_no_card_selected);
				return;
			}
			String account = accountEdit.getText().toString();
			if (TextUtils.isEmpty(account)) {
				AppUtils.showToastById(context, R.string.card_account);
				return;
			}
			String pwd = pwdEdit.getText().toString();
			if (TextUtils.isEmpty(pwd)) {
				AppUtils.showToastById(context, R.string.card_pwd);
				return;
			}
			
			// Both fields are asked to hide the keyboard, since either one may hold it.
			AppUtils.hideKeyboardIfActive(context, pwdEdit);
        	AppUtils.hideKeyboardIfActive(context, accountEdit);
			// 弹框提示是否继续兑换
        if (UserManager.getInstance().isShowCardPayTip()) {
            SpannableString tipMessage = new SpannableString(getStringRes(R.string.kk_mobile_card_pay_tip));
            // Colours characters 7 to 18 of the tip; the string needs at least 19 characters or
            // setSpan throws IndexOutOfBoundsException.
            tipMessage.setSpan(new ForegroundColorSpan(getColorRes(R.color.kk_f52359)), 7, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The no-more-tip button only turns the flag off, so later charges skip this dialog;
            // the continue button pays through submitPayment.
            new ThreeButtonDialog.Builder(context)
                    .setMessage(tipMessage)
                    .setThirdButton(R.string.kk_no_more_tip, CardPayView::disableTipPrompt)
                    .setSecondButton(R.string.kk_return_modify)
                    .setFirstButton(R.string.kk_continue_pay, clickView -> submitPayment(account, pwd, clickView))
                    .create().show();
			} else {
				// pay
                if (cardPayCallback != null) {
					// Both amount arguments carry the grid amount and are equal here, because
					// selectedMoney was just read from the adapter.
					cardPayCallback.pay(selectedMoney, moneyAdapter.getSelectedMoney(), carrierIndex, account, pwd, buildPayBundle());
				}
			}
		}
	}
	
    /**
     * Static because it touches only the UserManager flag; it does not start a payment.
     */
    private static void disableTipPrompt(View v) {
        UserManager.getInstance().setShowCardPayTip(false);
    }

    private void submitPayment(String account, String pwd, View clickView) {
		if (cardPayCallback != null) {
			// selectedMoney was captured before the dialog opened, while the adapter amount is
			// read again when continue is pressed.
			cardPayCallback.pay(selectedMoney, moneyAdapter.getSelectedMoney(), carrierIndex, account, pwd, buildPayBundle());
		}
	}

    private void selectCarrier(int index) {
    	carrierIndex = index;
       moneyAdapter.setCarrier(carrierIndex);
       accountEdit.setFocusable(false);
       // Clearing the text fires both watchers, which disables the charge button.
       accountEdit.setText("");
       pwdEdit.setFocusable(false);
       pwdEdit.setText("");
       // setCarrier reset the selection to -1, so this passes 0.
       selectAmount(moneyAdapter.getSelectedMoney());
    }
	
  
}
