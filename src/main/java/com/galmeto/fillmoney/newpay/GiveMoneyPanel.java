/*
 * Runs a top-up panel where the user picks a preset amount (10 to 1000), types a custom amount, or
 * opens customer service for very large sums, then chooses one of up to three payment buttons and
 * presses charge. Server config arrives through loadConfig, which loads the banner, labels the
 * payment buttons from the sorted PayType list and sets the maximum amount. Taps are handled in
 * onViewClicked, which keeps presets, the custom field and the payment buttons mutually exclusive.
 * It calls updatePaymentEnabled and selectAmount so that only methods whose count covers the
 * amount stay usable. Each payment button's tag holds its PayType, and an untagged button stands
 * for the extra option sent as pay type 4. Results go out through the BundlePayCallback set in
 * initCallback.
 */
package com.galmeto.fillmoney.newpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.payment.PayType;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.fillmoney.newpay.callback.BundlePayCallback;
import com.galmeto.fillmoney.newpay.callback.PayCallback;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class GiveMoneyPanel extends ChargeViewBase{
	private static final String TAG = "b";

	private TextView commitButton;

	private ImageView bannerImage;
	private View payMethodsLayout;

	private View moneyChoiceLayout;

	private TextView rewardTip; //消费奖励提示
	private View rewardFlag; //消费奖励感叹号图标
	/**
	 * Each button's tag holds the PayType it represents, or null for the leftover option that
	 * showPaymentMethods labels but does not tag.
	 */
	private Button[] payMethodButtons; //支付方式
	private LinearLayout largeAmountLayout; //超大额充值
	private View money10View,money50View,money100View,money500View,money1000View,moneyEditPanel;
	private EditText moneyEdit;
	/**
	 * Stays 0 until loadConfig runs, and while it is 0 the text watcher applies no upper limit.
	 */
	private int maxMoney; //最大充值

	/**
	 * Assigned from the PayCallback in initCallback; every use checks it for null before calling
	 * it.
	 */
	private BundlePayCallback payPanelListener;

	/**
	 * Switches the panel to custom-amount mode when the field is tapped, so the preset selections
	 * are cleared and charging stays disabled until commit is pressed.
	 */
	private View.OnTouchListener moneyEditTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				String money = moneyEdit.getText().toString();
				// A committed amount is shown with the unit suffix appended by formatAmount, so it
				// is trimmed back to bare digits before editing resumes.
				if (!TextUtils.isEmpty(money) && money.contains(getStringRes(R.string.kk_yuan))) {
					int len = money.length();
					if (len >= 0) {
						money = money.substring(0, len - 1);
					}
					moneyEdit.setText(money);
				}
				money10View.setSelected(false);
				money50View.setSelected(false);
				money100View.setSelected(false);
				money500View.setSelected(false);
				money1000View.setSelected(false);
				largeAmountLayout.setSelected(false);
				moneyEdit.requestFocus();
				moneyEdit.setBackground(context.getResources().getDrawable(R.drawable.kk_money_selected_shape));
				moneyEdit.setHintTextColor(context.getResources().getColor(R.color.kk_text_disable_gray));
				chargeButton.setEnabled(false);
				AppUtils.toggleKeyboardFromAppContext(context);
			}
			// Returning false leaves the touch unconsumed, so the EditText still handles it
			// normally (focus and cursor placement).
			return false;
		}
	};

	private TextWatcher moneyTextWatcher = new TextWatcher() {

		// Finds the first non-zero character and the digits after it. This strips leading zeros,
		// for example "0050" becomes "50", while "0" or "000" has no match and becomes empty.
		private Pattern pattern = Pattern.compile("[^0]\\d*");
		// setText inside afterTextChanged calls this watcher again. The flag makes that nested
		// call return after it updates the commit button, so the leading-zero cleanup does not run
		// twice.
		private boolean dealWithStringChanges = false;
		private String lastText = "";

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString();
			// Text with the unit suffix was written by formatAmount after commit, so it is left
			// alone and the commit button stays hidden.
			if (text.contains(getStringRes(R.string.kk_yuan))) {
				return;
			}
			if (text.length() > 0) {
				commitButton.setVisibility(View.VISIBLE);
				// Shows the commit button when there is text and reserves 30 density-scaled pixels
				// on the right of the field. Empty text hides the button and removes the padding.
				moneyEdit.setPadding(0, 0, (int) (StoragePaths.density * 30), 0);
			} else {
				commitButton.setVisibility(View.GONE);
				moneyEdit.setPadding(0, 0, 0, 0);
			}
			if (dealWithStringChanges) {
				dealWithStringChanges = false;
				return;
			}
			if (text.startsWith("0")) {
				dealWithStringChanges = true;
				Matcher m = pattern.matcher(text);
				String result = "";
				if (m.find()) {
					result = m.group();
					moneyEdit.setText(result);
				} else {
					moneyEdit.setText("");
				}
			}
			// Reads the field again because the leading-zero step may have replaced the text.
			String money = moneyEdit.getText().toString();
			if (!TextUtils.isEmpty(money) && maxMoney > 0) {
				int inputValue;
				try {
					inputValue = Integer.valueOf(money);
				} catch (NumberFormatException e) {
					// Digits too long for an int are treated as Integer.MAX_VALUE, so they always
					// fall into the over-limit branch and get clamped.
					inputValue = Integer.MAX_VALUE;
				}
				if (maxMoney > 0 && inputValue > maxMoney) {
					AppUtils.showShortToast(context,getFormattedString(R.string.kk_max_money_tip, maxMoney));
					// Example with maxMoney 5000 and input "60000": a toast is shown and the text
					// is set to "5000". The nested watcher call accepts that value and stores it
					// in lastText, so the cursor is placed after the four digits.
					moneyEdit.setText("" + maxMoney);
					moneyEdit.setSelection(lastText.length());
				} else {
					lastText = money;
				}
			}
		}
	};

	public GiveMoneyPanel(Context context, View panelView, PayCallback payCallback) {
		super(context, panelView, payCallback);
		// moneyEdit must already have been found by initViews, or adding the listeners fails.
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		((TextView)findView(R.id.kk_title_text)).setText(R.string.kk_give_money);
		bannerImage = (ImageView)findView(R.id.banner_img);
		bannerImage.setOnClickListener(clickListener);
		mAccountTv = (TextView) findView(R.id.account);
		mLeftMoneyTv = (TextView)findView(R.id.left_money);
		largeAmountLayout = (LinearLayout) findView(R.id.kk_pay_large_amount_layout); // 超大额支付
		largeAmountLayout.setOnClickListener(clickListener);
		moneyChoiceLayout = findView(R.id.money_choice_layout);
		money10View = findView(R.id.money_10_view);
		// The money_tag value is the amount onViewClicked reads when a preset is tapped.
		money10View.setTag(R.id.money_tag,10);
		money50View = findView(R.id.money_50_view);
		money50View.setTag(R.id.money_tag,50);
		money100View = findView(R.id.money_100_view);
		money100View.setTag(R.id.money_tag,100);
		money500View = findView(R.id.money_500_view);
		money500View.setTag(R.id.money_tag,500);
		money1000View = findView(R.id.money_1000_view);
		money1000View.setTag(R.id.money_tag,1000);
		moneyEditPanel = findView(R.id.money_edit_panel);
		money10View.setOnClickListener(clickListener);
		money50View.setOnClickListener(clickListener);
		money100View.setOnClickListener(clickListener);
		money500View.setOnClickListener(clickListener);
		money1000View.setOnClickListener(clickListener);

		rewardFlag = findView(R.id.reward_flag);
		rewardTip = (TextView)findView(R.id.reward_tip);
		payMethodButtons = new Button[3];
		payMethodButtons[0] = (Button) findView(R.id.paymethod_1);
		payMethodButtons[1] = (Button) findView(R.id.paymethod_2);
		payMethodButtons[2] = (Button) findView(R.id.paymethod_3);
		for (int i = 0; i < payMethodButtons.length; i++) {
			payMethodButtons[i].setOnClickListener(clickListener);
		}
		// Button 0 starts selected, so getPayScale returns its PayType unless another button is
		// chosen.
		payMethodButtons[0].setSelected(true);

		moneyEdit = (EditText)findView(R.id.money_edit);
		moneyEdit.setHintTextColor(context.getResources().getColor(R.color.kk_474747));

		commitButton = (TextView)findView(R.id.commit);
		commitButton.setVisibility(View.GONE);
		commitButton.setOnClickListener(clickListener);

		payMethodsLayout = findView(R.id.pay_methods_layout);
		// The charge button stays hidden until selectAmount shows it.
		chargeButton.setVisibility(View.GONE);

		if (hideLeftMoney) {
			bannerImage.setVisibility(View.GONE);
		}
		// Tapping outside the field on the root or scroll area drops focus and hides the keyboard.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moneyEdit.clearFocus();
				AppUtils.hideKeyboardIfActive(context, moneyEdit);
			}
		});

		findView(R.id.scroll_layout).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				moneyEdit.clearFocus();
				AppUtils.hideKeyboardIfActive(context, moneyEdit);
			}
		});
	}

	private void initListeners() {
		moneyEdit.addTextChangedListener(moneyTextWatcher);
		moneyEdit.setOnTouchListener(moneyEditTouchListener);
	}

	@Override
	protected void initCallback(PayCallback payCallback) {
		// The callback passed to the constructor must be a BundlePayCallback, otherwise this cast
		// throws ClassCastException.
		payPanelListener = (BundlePayCallback)payCallback;
	}

	@Override
	protected boolean loadConfig() {
		if(!super.loadConfig())
			return false;
		if(preferOriginPrice && firstChargeInfo != null)
		{
			// The banner uses firstChargeInfo when original price is preferred, otherwise
			// otherChargeInfo. The image is sized to screen width by 98dp.
			GlideApp.with(context).asBitmap().load(firstChargeInfo.imageUrl).override(StoragePaths.screenWidth, AppUtils.dpToPxWithContext(context, 98)).into(bannerImage);
		}
		else if(otherChargeInfo != null)
		{
			GlideApp.with(context).asBitmap().load(otherChargeInfo.imageUrl).override(StoragePaths.screenWidth, AppUtils.dpToPxWithContext(context, 98)).into(bannerImage);
		}
		showPaymentMethods(scaleConfig.getPayOptions());
		maxMoney = scaleConfig.getMaxPayOptionValue();
		if (state > 0) {
			selectAmount(state);
		}

		// Simulates a tap on the 100 preset after any restored state, so 100 is the amount
		// selected when loading finishes, with payment methods re-enabled for it.
		money100View.performClick();
		return true;
	}

	/**
	 * 排序支付方式，并移除id为4的支付方式，
	 * @return 返回下发的支付方式
	 */
	private List<PayType> sortPaymentMethods(List<PayType> payTypes) {
		// Works on the given list in place and returns that same list.
		if (payTypes == null) {
			return payTypes;
		}
		// The highlighted method is the last entry with a non-empty description. If none has one,
		// it is the entry matching the user's current pay type. Null entries are skipped but stay
		// in the list.
		int currentPayId = UserManager.getInstance().getCurrentPayType();
		List<PayType> appSupprotIds = new ArrayList<PayType>();
		PayType highLightWay = null;
		PayType currentPayWay = null;
		for (int i = 0; i < payTypes.size(); i++) {
			PayType p = payTypes.get(i);
			if (p == null) {
				continue;
			}
			if (p.id == 4) {
				appSupprotIds.add(p);
				continue;
			}
			if (!TextUtils.isEmpty(p.description)) {
				highLightWay = p;
			}
			if (p.id == currentPayId) {
				currentPayWay = p;
			}
		}
		if (highLightWay == null) {
			highLightWay = currentPayWay;
		}
		// Example with ids [2, 22 (described), 4, 8] and current type 8: id 4 is removed and 22
		// moves to the front, giving [22, 2, 8].
		for (PayType t : appSupprotIds) {
			payTypes.remove(t);
		}
		if (highLightWay != null) {
			payTypes.remove(highLightWay);
			payTypes.add(0, highLightWay);
		}

		return payTypes;
	}

	/**
	 * Acts only when the first selected button is the untagged leftover option. It then moves the
	 * selection to button 0 if that button's count covers money, otherwise to the first of buttons
	 * 1 and 2 whose PayType id is 2.
	 */
	public void refreshPackageInfo() {
		boolean hasChecked = false;
		for (Button b: payMethodButtons) {
			if (b.isSelected()) {
				if (b.getTag() == null) {
					hasChecked = true;
				}
				break;
			}
		}
		if (hasChecked) {
			Button alipayItem = payMethodButtons[0];
			PayType p = (PayType) alipayItem.getTag();
			if (p != null && p.count >= money) {
				alipayItem.performClick();
			} else {
				Button payMethodItem = null;
				for (int i = 1; i < payMethodButtons.length; i++) {
					payMethodItem = payMethodButtons[i];
					p = (PayType) payMethodItem.getTag();
					if (p != null && p.id == 2) {
						payMethodItem.performClick();
						break;
					}
				}
			}
		}

	}

	private void showPaymentMethods(ArrayList<PayType> payTypes) {
		List<PayType> sortedPayTypes = sortPaymentMethods(payTypes);
		if (sortedPayTypes == null) {
			sortedPayTypes = new ArrayList<PayType>();
		}
		// The reward tip belongs to whichever method sortPaymentMethods moved to the front.
		if (!sortedPayTypes.isEmpty() && !TextUtils.isEmpty(sortedPayTypes.get(0).description)) {
			rewardFlag.setVisibility(View.VISIBLE);
			rewardTip.setVisibility(View.VISIBLE);
			rewardTip.setText(sortedPayTypes.get(0).description);
		}
		boolean autoPayForAppStore = false;

		int currentPayId = UserManager.getInstance().getCurrentPayType();
		final int count = sortedPayTypes.size();
		if (currentPayId == 4) {
			autoPayForAppStore = true;
		}

		// At most three methods are shown. Known ids get localized labels, and any other id uses
		// the name sent by the server.
		int showCount = Math.min(count, payMethodButtons.length);
		for (int i = 0; i < showCount; i++) {
			int payTypeId = sortedPayTypes.get(i).id;
			String text;
			switch (payTypeId) {
			case 2:
				text = getStringRes(R.string.fill_money_alipay);
				break;
			case 8:
				text = getStringRes(R.string.fill_money_china_union);
				break;
			case 22:
				text = getStringRes(R.string.fill_money_wechat);
				break;
			case 39:
				text = getStringRes(R.string.fill_money_qqwallet);
				break;
			case 43:
				text = getStringRes(R.string.fill_money_payeco);
				break;
			default:
				text = sortedPayTypes.get(i).name;
				break;
			}
			payMethodButtons[i].setText(text);
			payMethodButtons[i].setTag(sortedPayTypes.get(i));
		}
		// When the user's current pay type is 4, button 0 is clicked straight away.
		if (autoPayForAppStore) {
			payMethodButtons[0].performClick();
		}

		// With fewer methods than buttons, the first spare button stays untagged and becomes the
		// extra option. Any later spare buttons are made INVISIBLE, so they keep their layout
		// space.
		if (showCount < payMethodButtons.length) {
			payMethodButtons[showCount].setText(context.getResources().getString(R.string.select_payment_shenzhoufu));
			for (int i = showCount+1; i < payMethodButtons.length; i++) {
				payMethodButtons[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onViewClicked(View v) {
		int viewId = v.getId();
		// Before config is loaded, any tap notifies onPayFinish and shows loading instead of
		// acting on the tapped view.
		if (scaleConfig == null && payPanelListener != null) {
			payPanelListener.onPayFinish();
			showLoading();
			return;
		}
		if (viewId == R.id.banner_img) {
			if(preferOriginPrice && payPanelListener != null && firstChargeInfo != null)
			{
				// The banner link is passed through onPayError.
				payPanelListener.onPayError(firstChargeInfo.link);
				EventReporter.reportWithInfo(context, "112", "11202", firstChargeInfo.id, firstChargeInfo.link);
			}
			else if(payPanelListener != null && otherChargeInfo != null)
			{
				payPanelListener.onPayError(otherChargeInfo.link);
				EventReporter.reportWithInfo(context, "112", "11202", otherChargeInfo.id, otherChargeInfo.link);
			}
		} else if (viewId == R.id.money_10_view
				|| viewId == R.id.money_50_view
				|| viewId == R.id.money_100_view
				|| viewId == R.id.money_500_view
				|| viewId == R.id.money_1000_view
				|| viewId == R.id.kk_pay_large_amount_layout) {
			moneyEdit.clearFocus();
			AppUtils.hideKeyboardIfActive(context, moneyEdit);
			// Clears the custom field and marks the tapped preset, before the amount-specific
			// updates below.
			selectAmountView(viewId);

			if (viewId != R.id.kk_pay_large_amount_layout) {
				int amount = (Integer)v.getTag(R.id.money_tag);
				if (amount <= 0) {
					return;
				}
				updatePaymentEnabled(amount);
				chargeButton.setEnabled(true);
				selectAmount(amount);
				EventReporter.reportWithValue(context, "112", "11204", amount);

			} else if(viewId == R.id.kk_pay_large_amount_layout) {
				//超大额支付
				RoomExitHelper.openCustomerService(context);
				chargeButton.setEnabled(false);
			}
		} else if (viewId == R.id.commit) {
			// A committed value may carry the unit suffix, so the last character is dropped before
			// parsing.
			String money = moneyEdit.getText().toString();
			if (!TextUtils.isEmpty(money)) {
				if (money.contains(getStringRes(R.string.kk_yuan))) {
					int len = money.length();
					if (len > 0)
					{
						money = money.substring(0, len - 1);
					}
				}
				try {
					int inputValue = Integer.valueOf(money);
					if (inputValue > maxMoney) {
						AppUtils.showShortToast(context,getFormattedString(R.string.kk_max_money_tip, maxMoney));
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			if (!TextUtils.isEmpty(money)) {
				money10View.setSelected(false);
				money50View.setSelected(false);
				money100View.setSelected(false);
				money500View.setSelected(false);
				money1000View.setSelected(false);
				largeAmountLayout.setSelected(false);
				moneyEdit.setBackground(context.getResources().getDrawable(R.drawable.kk_money_selected_shape));
				int amount = Integer.valueOf(money);
				updatePaymentEnabled(amount);
				selectAmount(amount);

				commitButton.setVisibility(View.GONE);
				// Writing the formatted text makes the watcher skip it because of the suffix, so
				// the commit button stays hidden.
				moneyEdit.setText(formatAmount(money));
				moneyEdit.clearFocus();
				moneyEdit.setPadding(0, 0, 0, 0);
				chargeButton.setEnabled(true);
				EventReporter.reportWithValue(context, "112", "11203", amount);
			}
		} else if (viewId == R.id.charge_btn) {
			// Visitors are sent to login instead of paying.
			if (SettingCache.getInstance().isVisitor()) {
				AppUtils.startUserLogin(context);
				return;
			}
			PayType payScale = getPayScale();
			// No PayType is returned when no button is selected or the selected button is the
			// untagged option, so charging stops.
			if (payScale == null) {
				Logger.d(TAG, "payment is null!!");
				return;
			}
			if (payPanelListener != null) {
				payPanelListener.onPayResult(payScale.id, money, buildPayBundle());
				EventReporter.report(context, "113", "11306");
			}
		} else if (viewId == R.id.paymethod_1) {
			PayType p = (PayType) payMethodButtons[0].getTag();
			if( p != null && !TextUtils.isEmpty(p.description)) {
				rewardTip.setVisibility(View.VISIBLE);
			}
			p = (PayType) payMethodButtons[0].getTag();
			// viewId is paymethod_1 in this branch, so only the check above it can change the tip
			// here.
			if(R.id.paymethod_1 != viewId &&  p != null && !TextUtils.isEmpty(p.description)) {
				rewardTip.setVisibility(View.INVISIBLE);
			}
			moneyEdit.clearFocus();
			for (Button b: payMethodButtons) {
				if (b == v) {
					b.setSelected(true);
				} else {
					b.setSelected(false);
				}
			}
			// The untagged button sends pay type 4 with amount 0 and no bundle.
			if (v.getTag() == null && payPanelListener != null) {
				payPanelListener.onPayResult(4, 0, null);
				EventReporter.report(context, "112", "11307");
			}
		} else if (viewId == R.id.paymethod_2 || viewId == R.id.paymethod_3) {
			PayType p = (PayType) payMethodButtons[0].getTag();
			// Choosing another method hides the reward tip that belongs to button 0's described
			// method.
			if(R.id.paymethod_1 != viewId &&  p != null && !TextUtils.isEmpty(p.description)) {
				rewardTip.setVisibility(View.INVISIBLE);
			}
			moneyEdit.clearFocus();
			for (Button b: payMethodButtons) {
				if (b == v) {
					b.setSelected(true);
				} else {
					b.setSelected(false);
				}
			}
			// For these buttons, visitors are sent to login before the untagged option is
			// reported.
			if (v.getTag() == null) {
				if (SettingCache.getInstance().isVisitor()) {
					AppUtils.startUserLogin(context);
					return;
				}
				if (payPanelListener != null) {
					payPanelListener.onPayResult(4, 0, null);
					EventReporter.report(context, "112", "11307");
				}
			}
		}

	}

	private Spannable formatAmount(String amount) {
		String text = amount + getStringRes(R.string.kk_yuan);
		Spannable span = new SpannableString(text);
		// Example for "200": the digits span [0,3) at 15 density-scaled pixels and the unit starts
		// at index 3 at 12. AbsoluteSizeSpan with an int size uses pixels.
		span.setSpan(new AbsoluteSizeSpan((int) (StoragePaths.density * 15)), 0, amount.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan((int) (StoragePaths.density * 12)), amount.length(), amount.length() + getStringRes(R.string.kk_yuan).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * A method's count acts as its upper limit. Example: count 500 with amount 1000 disables the
	 * button. Untagged buttons are never changed.
	 */
	private void updatePaymentEnabled(int amount) {
		Button p;
		boolean changed = false;
		for (int i = 0; i < payMethodButtons.length; i++) {
			p = payMethodButtons[i];
			PayType payType = (PayType) p.getTag();
			if (payType != null) {
				if (payType.count < amount) {
					p.setEnabled(false);
					if (p.isSelected()) {
						changed = true;
						p.setSelected(false);
					}
				} else {
					p.setEnabled(true);
				}
			}
		}
		// If the selected method was just disabled, the first button with PayType id 2 is
		// selected. If there is none, nothing stays selected and getPayScale returns null.
		if (changed) {
			for (int i = 0; i < payMethodButtons.length; i++) {
				p = payMethodButtons[i];
				PayType payType = (PayType) p.getTag();
				if (payType != null && payType.id == 2) {
					p.setSelected(true);
					return;
				}
			}
		}
	}

	private void selectAmountView(int viewId) {
		if (money10View.isSelected() && viewId != R.id.money_10) {
			money10View.setSelected(false);
		}
		if (money50View.isSelected() && viewId != R.id.money_50) {
			money50View.setSelected(false);
		}
		if (money100View.isSelected() && viewId != R.id.money_100) {
			money100View.setSelected(false);
		}
		if (money500View.isSelected() && viewId != R.id.money_500) {
			money500View.setSelected(false);
		}
		if (money1000View.isSelected() && viewId != R.id.money_1000) {
			money1000View.setSelected(false);
		}
		if (largeAmountLayout.isSelected() && viewId != R.id.kk_pay_large_amount_layout) {
			largeAmountLayout.setSelected(false);
		}
		moneyEdit.setBackground(context.getResources().getDrawable(R.drawable.kk_money_selected_nomal_shape));
		// Clearing the field makes the watcher see empty text, which hides the commit button and
		// removes the padding.
		moneyEdit.setText("");
		moneyEdit.setHintTextColor(context.getResources().getColor(R.color.kk_474747));
		findView(viewId).setSelected(true);
	}

	@Override
	protected PayType getPayScale() {
		for (int i = 0; i < payMethodButtons.length; i++) {
			// Returns the tag of the first selected button, which can be null for the untagged
			// option.
			if (payMethodButtons[i].isSelected()) {
				return (PayType) payMethodButtons[i].getTag();
			}
		}

		return null;
	}

	@Override
	protected void selectAmount(int amount) {
		// Tapping an amount hides the banner and shows the payment methods and charge button, then
		// the base class records the amount.
		payMethodsLayout.setVisibility(View.VISIBLE);
		bannerImage.setVisibility(View.GONE);
		chargeButton.setVisibility(View.VISIBLE);
		AppUtils.hideKeyboardIfActive(context, moneyEdit);

		super.selectAmount(amount);
		EventReporter.report(context, "113", "99");
	}

	public void onPayInfoLoaded(boolean success) {
		hideLoading();
		// A successful load runs loadConfig again, which relabels the buttons and selects the 100
		// preset again.
		if(success)
		{
			loadConfig();
		}
		else
		{
			AppUtils.showToastById(context, R.string.kk_load_failed);
		}
	}
	/**
	 * Amounts other than 10, 50, 100, 500 or 1000 go through the custom path. Example: 200 is
	 * written as "200" plus the unit, and the commit handler strips the suffix and parses 200.
	 * performClick fires even while the commit button is hidden.
	 */
	public void selectPresetAmount(int amount) {
		if(amount <= 0)
			return;
		switch (amount) {
		case 10:
			money10View.performClick();
			break;
		case 50:
			money50View.performClick();
			break;
		case 100:
			money100View.performClick();
			break;
		case 500:
			money500View.performClick();
			break;
		case 1000:
			money1000View.performClick();
			break;
		default:
			moneyEdit.setText(formatAmount(String.valueOf(amount)));
			commitButton.performClick();
			break;
		}
	}
	public void openChargeGiftPage() {
	}

	/**
	 * Returns false whatever the loaded config says.
	 */
	public boolean isLargeAmountEnabled() {
		return false;
	}
}
