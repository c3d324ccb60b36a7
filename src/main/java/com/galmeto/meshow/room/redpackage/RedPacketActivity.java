/*
 * Runs a two-tab screen for sending a red packet in a room and for viewing the room's red-packet
 * history. A ViewPager holds both pages. Tab clicks and swipes move a cursor under the tabs. On
 * creation the screen sends an envelope-info request and a history request. Their callbacks post
 * numbered messages to messageHandler, which updates the views on the main thread. The send page
 * recomputes the total cost whenever the amount, the gold switch or the horn switch changes, and
 * the send button checks a chain of rules before it submits SendRedPacketRequest.
 */
package com.galmeto.meshow.room.redpackage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.net.response.parser.EnvelopeParser;
import com.galmeto.kkcommon.net.response.parser.RedPacketListParser;
import com.galmeto.kkcommon.parser.RedPacketParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.EnvelopeInfoRequest;
import com.galmeto.kkcommon.net.request.task.RedPacketRecordsRequest;
import com.galmeto.kkcommon.net.request.task.SendRedPacketRequest;
import com.galmeto.kkcommon.struct.EnvelopeInfo;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.kkcommon.widget.SwitchButton;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.widget.FirstRechargeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registered with ResponseDispatcher as a global ResponseCallback, so that dispatched
 * CommonResult codes can close the screen or reload the envelope info.
 */
public class RedPacketActivity extends BaseActivity implements ResponseCallback {

	private final static String LOG_TAG = "RedPacketActivity";

	private static ArrayList<Object> sharedList = new ArrayList<>();
	private static Object sharedLock = new Object();

	// title
	/**
	 * 滑动条
	 */
	private ImageView cursor;
	private TextView sendTab, historyTab;

	// data
	private static int hornCost = 10000;
	/**
	 * Used only to fill the minimum-amount hint and toast texts; the checks themselves compare
	 * against the literal 1000.
	 */
	private static int minRedPacketMoney = 1000;
	/**
	 * Mirrors goldSwitch. While true, computeTotalNeed subtracts the room's coffer amount, and the
	 * send request passes part of the coffer as roomMoney.
	 */
	private boolean useGold = false;
	/**
	 * Mirrors hornSwitch. While true, hornCost is added to the total, and the send button shows
	 * the delay text.
	 */
	private boolean useHorn = false;
	/**
	 * Holds the page the cursor was last animated to; PageChangeListener compares against it to
	 * skip re-selecting the same page.
	 */
	private int currentPage = 0; // 默认位于第一页
	private float cursorOffsetStart = 0;// 滑动条开始x坐标
	private float cursorOffsetEnd = 0;// 滑动条结束x坐标
	/**
	 * Set in beforeTextChanged, so onTextChanged can tell a real edit from the text it has just
	 * re-set itself; this is what stops the reformatting loop.
	 */
	private String lastInput = "";// 上次输入的金额

	//Activity 销毁时清空registrations里的回调
	private String registrationId;
	// view of page one and page two
	// 页面list
	private List<View> pageViews;
	private ViewPager viewPager;

	// 发送红包页面相关控件
	private LinearLayout inputLayout;
	private EditText moneyInput;// 红包金额输入
	private EditText numInput;// 红包个数输入
	private TextView treasuryMoney;// 藏宝阁收益
	private TextView treasuryMaxMoney;// 藏宝阁最大收益
	private SwitchButton goldSwitch;// 金猪开关
	private TextView redPacketBox; // 红包礼盒金额
	private ImageView questionIcon; // 问号提示
	private TextView delayTip;
	private SwitchButton delaySwitch;// 从上次结束到本次开始的倒计时显示开关
	private SwitchButton hornSwitch;// 发送红包广播开关
	private TextView validTimeText;// 红包有效时间显示
	private TextView needMoney;//需要的开支
	private Button sendButton;//发送按钮
	private TextView goldHint;

	/**
	 * Starts as a default EnvelopeInfo in onCreate and is replaced when the envelope request
	 * succeeds. The money watcher, refreshUi and computeTotalNeed read its limits, so the early
	 * values are whatever EnvelopeInfo defaults to.
	 */
	private EnvelopeInfo envelopeInfo;//上次返回的红包信息

	// 历史记录页面相关控件
	private ListView historyList;// 历史记录listview
	private RedPacketListAdapter historyAdapter;
	private LinearLayout noneLayout;
	private TextView noneText;// 当前无记录提示
	private AnimProgressBar progressBar;// 加载进度条
	/**
	 * Compared with the logged-in user's id to decide whether the viewer owns the room. A value of
	 * 0 makes both loaders return without sending a request.
	 */
	private long roomId;// 当前房间id
	/**
	 * Sent with the send request; defaults to AppFlags.appId when the intent lacks the extra.
	 */
	private int roomSource;
	private RelativeLayout rootLayout;

	private KKLoadingDialog loadingDialog;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_redpacket_acty);
		// The returned id is kept so onDestroy can unregister this activity; without that, later
		// dispatched responses would reach a finished activity.
		registrationId = ResponseDispatcher.getInstance().addCallback(this);

		// Created before initViews, because initViews posts message 1 and refreshUi and the text
		// watchers need a non-null envelopeInfo.
		envelopeInfo = new EnvelopeInfo();
		if (getIntent() != null) {
			// If the extras are missing, roomId is 0 and roomSource falls back to
			// AppFlags.appId.
			roomId = getIntent().getLongExtra("roomId", 0);
			roomSource = getIntent().getIntExtra("roomSource", AppFlags.appId);
		}
		initViews(); // 初始化页面

	}

	@Override
	protected void onResume() {
		// Assigned before the base class's onResume runs.
		BaseActivityCallback.pendingMessage = "18";
		super.onResume();
	}

	/**
	 * Wires the title bar, tabs, cursor, pager and both pages. It then warns when there is no
	 * network, but still starts both loads either way.
	 */
	private void initViews(){
		( (TextView)findViewById(R.id.kk_title_text)).setText(R.string.kk_redpacket);
		( (ImageView)findViewById(R.id.left_bt)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((BaseActivityCallback)callback).needRetry.set(true);
				onBackPressed();
			}
		});
		findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);
		// 找到相应控件
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		sendTab = (TextView) findViewById(R.id.send_redpacket);
		sendTab.setTypeface(Typeface.DEFAULT_BOLD);
		historyTab = (TextView) findViewById(R.id.redpacket_history);
		cursor = (ImageView) findViewById(R.id.cursor);

		// 设置点击事件
		sendTab.setOnClickListener(new TabClickListener(0));
		historyTab.setOnClickListener(new TabClickListener(1));

		// 初始化滑动条
		initCursorAnimation();
		// 初始化viewpager
		initPager();

		// 初始化发送红包页面
		initSendPage();
		// 初始化历史记录页面
		initHistoryPage();

		int netWorkType = AppUtils.getNetworkType(this);
		// A network type of 0 shows a dialog whose button leaves the screen, plus a toast; the
		// loads below are still attempted.
		if (netWorkType == 0) {
			new MessageDialog.Builder(RedPacketActivity.this)
					.setMessage(R.string.kk_net_error_exit_retry)
					.setOkButton(R.string.kk_s_i_know, this::onNetErrorDialogClick).hideCancelButton().create().show();
			AppUtils.showToastById(RedPacketActivity.this, R.string.kk_net_error_exit_retry);
		}
		loadEnvelopeInfo();// 加载红包信息
		loadHistory();// 加载历史记录
	}
	
	private void onNetErrorDialogClick(MessageDialog dialog) {
		onBackPressed();
	}

	/**
	 * Creates the dialog lazily on first use and reuses it for later sends.
	 */
	private void showLoading(){
		createLoadingDialog();
		loadingDialog.show();
	}

	private void dismissLoading(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	private void createLoadingDialog()
	{
		if (loadingDialog == null)
		{
			loadingDialog = new KKLoadingDialog(this);
			loadingDialog.setMessage(getString(R.string.kk_discovery_uploading));
			loadingDialog.setCanceledOnTouchOutside(false);
			// The dialog can be dismissed with back but not by tapping outside; handleSend
			// dismisses it once the request answers.
			loadingDialog.setCancelable(true);
		}
	}

	/**
	 * 初始化游标动画
	 */
	private void initCursorAnimation() {
		// 计算滑动条在两个tab下的起止偏移量
		float miXOffset = StoragePaths.density*18;
		// Centres the cursor under each half of the screen. For example, with screenWidth 1080 and
		// density 2, miXOffset is 36, the start is (540 − 36) / 2 = 252, and the end is 252 × 3 +
		// 36 = 792.
		cursorOffsetStart = (StoragePaths.screenWidth/2-miXOffset)/2;
		Logger.debug(LOG_TAG,"miXAnimationOffset=="+cursorOffsetStart);
		cursorOffsetEnd = cursorOffsetStart*3+miXOffset;
		// 设置默认位于第一页，即第一个tab
		Animation anim = new TranslateAnimation(0, cursorOffsetStart, 0, 0);
		// Fill-after keeps the cursor at the animation's end point, because a TranslateAnimation
		// does not move the view itself.
		anim.setFillAfter(true);
		anim.setDuration(200);
		cursor.startAnimation(anim);
	}

	/**
	 * 初始化两个页面
	 */
	private void initPager() {
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = this.getLayoutInflater();

		// Page 0 is the send page and page 1 the history page; initSendPage and initHistoryPage
		// rely on these indexes.
		pageViews.add(inflater.inflate(R.layout.kk_redpacket_page_one, null));
		pageViews.add(inflater.inflate(R.layout.kk_redpacket_page_two, null));
		viewPager.setAdapter(new PageAdapter(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageChangeListener());

	}

	/**
	 * 初始化发送红包页面
	 */
	private void initSendPage() {
		View sendView = pageViews.get(0);
		inputLayout = (LinearLayout) sendView.findViewById(R.id.root_ll);
		moneyInput = (EditText) sendView.findViewById(R.id.redpacket_money);
		numInput = (EditText) sendView.findViewById(R.id.redpacket_num);
		treasuryMoney = (TextView) sendView
				.findViewById(R.id.redpacket_treasury_money);
		treasuryMaxMoney = (TextView) sendView
				.findViewById(R.id.redpacket_treasury_max_money);
		goldSwitch = (SwitchButton) sendView.findViewById(R.id.switch_gold);
		redPacketBox = (TextView) sendView.findViewById(R.id.red_packet_box);
		questionIcon = (ImageView) sendView.findViewById(R.id.question);
		delayTip = (TextView) sendView.findViewById(R.id.delay_tip);
		hornSwitch = (SwitchButton) sendView
				.findViewById(R.id.switch_horn_btn);
		validTimeText = (TextView) sendView
				.findViewById(R.id.redpacket_validtime);
		needMoney = (TextView) sendView.findViewById(R.id.need_money);
		sendButton = (Button) sendView.findViewById(R.id.send_btn);
		delaySwitch = (SwitchButton) sendView.findViewById(R.id.switch_delay);
		// Delay display is on by default. While the horn switch is on, the listeners below keep it
		// on.
		delaySwitch.setChecked(true);//默认打开从上次红包到这次开始的倒计时显示

		// 添加点击事件，点击键盘以外区域收起键盘
		inputLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 收起键盘
				if (moneyInput != null)
					AppUtils.hideKeyboardIfActive(
							RedPacketActivity.this, moneyInput);
			}
		});

		// 初始化控件状态
		useGold = goldSwitch.isChecked();
		useHorn = hornSwitch.isChecked();

		// 输入框事件监听
		moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean f) {
				// Validates only when the field loses focus. Commas added by the formatter are
				// stripped before parsing, and amounts below 1000 just get a toast; the field is
				// left as typed.
				if (!moneyInput.hasFocus()) {
					String input = moneyInput.getText().toString();
					if (TextUtils.isEmpty(input)){
						return;
					}

					// 输入金额带有千分逗号情况
					if (input.contains(",")) {
						input = input.replace(",", "");
					}
					final int amount = Integer.valueOf(input);
					// 输入金额低于1000，需提示，不能发红包
					if (amount < 1000) {
						String hintStr = getResources().getString(R.string.kk_redpacket_min_money, AppUtils.formatWithSeparators(minRedPacketMoney));
						AppUtils.showShortToast(RedPacketActivity.this, hintStr);
					}
				}
			}
		});

		moneyInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 输入红包金额或个数不能为空

				if(envelopeInfo == null){
					return;
				}

				if (!TextUtils.isEmpty(moneyInput.getText().toString())
						&& !TextUtils.isEmpty(numInput.getText().toString())) {
					sendButton.setEnabled(true);
				} else {
					sendButton.setEnabled(false);
				}

				// Calling setText inside this watcher fires it again. Typing "12345" sets
				// "12,345". The nested call sees "12,345", which differs from lastInput "12345",
				// and sets "12,345" again. The next call finds s equal to lastInput, so it stops.
				if (s != null && !s.toString().equals(lastInput)) {
					long amount = 0;
					try {
						String input = "";
						if (!TextUtils.isEmpty(s)) {
							input = s.toString();
							if (input.contains(",")) {
								input = input.replace(",", "");
							}
						}
						// Empty or unparsable text throws here, and the exception is swallowed,
						// leaving amount at 0, so the field is cleared below.
						amount = Long.valueOf(input);
					} catch (Exception e) {}

					// 输入金额高于红包金额上限时显示规则，并回退至金额上限
					if (amount > envelopeInfo.maxMoney) {
						moneyInput.setText(AppUtils
								.formatWithSeparators(envelopeInfo.maxMoney));
						String hintStr = getResources().getString(R.string.kk_redpacket_max_money,
									AppUtils.formatWithSeparators(envelopeInfo.maxMoney));
						AppUtils.showShortToast(
								RedPacketActivity.this, hintStr);
					}else if(amount == 0) {//输入清空时，set空
						moneyInput.setText("");
					}else {// 千分符
						moneyInput.setText(AppUtils.formatWithSeparators(amount));
					}

					// Each setText puts the cursor at the start, so it is moved back to the end to
					// keep typing natural.
					if (moneyInput.getText() != null) {// 光标移到末尾
						moneyInput.setSelection(moneyInput.getText().length());
					}
					// The total needed is refreshed after every accepted change, using the text as
					// just reformatted.
					needMoney.setText(AppUtils.getFormattedString(R.string.kk_redpacket_total_need, AppUtils.formatWithSeparators(computeTotalNeed())));
					EventReporter.report(RedPacketActivity.this, "18","1802");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (s != null) {
					lastInput = s.toString();
				} else {
					lastInput = "";
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Enables send only when both fields are filled. A count of 0, such as "0" or "00", or an
		// unparsable count, clears the field.
		numInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 输入红包金额或个数不能为空
				if (!TextUtils.isEmpty(moneyInput.getText().toString())
						&& !TextUtils.isEmpty(numInput.getText().toString())) {
					sendButton.setEnabled(true);
				} else {
					sendButton.setEnabled(false);
				}
				if (s != null && !TextUtils.isEmpty(s)) {
					long num = 0;
					try {
						num = Long.valueOf(s.toString());
					} catch (Exception e) {}
					if (num == 0) {
						numInput.setText("");
					}
					EventReporter.report(RedPacketActivity.this, "18","1803");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
		});

		// 金猪开关监听
		goldSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The total is recomputed at once, because computeTotalNeed reads useGold.
				useGold = isChecked;
				needMoney.setText(AppUtils.getFormattedString(R.string.kk_redpacket_total_need, AppUtils.formatWithSeparators(computeTotalNeed())));
			}
		});

		// 发射红包广播开关监听
		hornSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				useHorn = isChecked;
				needMoney.setText(AppUtils.getFormattedString(R.string.kk_redpacket_total_need, AppUtils.formatWithSeparators(computeTotalNeed())));
				EventReporter.report(RedPacketActivity.this, "18",useHorn?"1804":"1805");
				// Turning the horn on forces the delay switch on. Together with the delay listener
				// below, the horn cannot be on while the delay is off.
				if(isChecked && !delaySwitch.isChecked()){//选中了广播发送，则不能选不要计时
					delaySwitch.setChecked(true);
				}
			}
		});

		delaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if(hornSwitch.isChecked() && !isChecked){//选中广播发送时不可取消倒计时
					//不可操作的 强制勾选
					delaySwitch.setChecked(true);
				}
			}
		});
		sendButton.setEnabled(false);
		// messageHandler is a field initializer, so it already exists here. Message 1 runs
		// refreshUi with the default envelope values until the request answers.
		if (messageHandler != null) {
			messageHandler.sendEmptyMessage(1);
		}

		goldHint = (TextView) sendView.findViewById(R.id.gold_hint);
		redPacketBox.setOnClickListener(this::onRedBoxClick);
		questionIcon.setOnClickListener(this::onQuestionClick);
	}

	private void onRedBoxClick(View v){
		showGoldHint();
	}

	private void onQuestionClick(View v){
		showGoldHint();
	}

	// 显示红包上限规则
	private void showGoldHint() {
		// Drops any pending hide from an earlier tap, so the hint's new 3-second timer is not cut
		// short.
		messageHandler.removeMessages(7);
		int[] location = new int[2];
		questionIcon.getLocationOnScreen(location);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goldHint.getLayoutParams();
		params.topMargin = location[1] - AppUtils.dpToPx(93f);
		params.leftMargin = location[0] - AppUtils.dpToPx(70f);
		goldHint.setLayoutParams(params);
		goldHint.setVisibility(View.VISIBLE);
		messageHandler.sendEmptyMessageDelayed(7, 3*1000);
		// The limit text is filled only when envelope info exists; otherwise the hint keeps its
		// previous text.
		if(envelopeInfo != null){
			goldHint.setText(AppUtils.getFormattedString(R.string.kk_gold_redpacket_up_limit, envelopeInfo.maxCofferAmount));
		}
	}

	private void initHistoryPage() {
		View historyView = pageViews.get(1);
		historyList = (ListView) historyView.findViewById(R.id.history_listview);
		// The adapter receives the root view, the list and roomId along with the activity.
		historyAdapter = new RedPacketListAdapter(findViewById(R.id.root),historyList, this, roomId);
		historyList.setAdapter(historyAdapter);

		progressBar = (AnimProgressBar) historyView.findViewById(R.id.progress);
		noneLayout = (LinearLayout) historyView.findViewById(R.id.none_layout);
		noneText = (TextView) historyView.findViewById(R.id.none_tv);
	}

	/**
	 * TabClickListener  Class
	 */
	public class TabClickListener implements View.OnClickListener {
		private int position = 0;

		/**
		 * constructor
		 */
		public TabClickListener(int pos) {
			// position is the page index this tab selects; the swipe listener then updates the
			// cursor and tab styles.
			position = pos;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(position);

		}
	}

	/**
	 * Page Adapter  Class
	 */
	public class PageAdapter extends PagerAdapter {
		/**
		 * The same two views are reused for the pager's lifetime. Pages are added on instantiate
		 * and removed on destroy, and never re-inflated.
		 */
		public List<View> pages = null;

		/**
		 * constructor
		 */
		public PageAdapter(List<View> arrayList) {
			pages = arrayList;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pages.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pages.get(arg1), 0);
			return pages.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returns null, so the pager saves no state for this adapter.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	/**
	 * Page Change Listener  Class
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Ignores re-selecting the current page, so the cursor does not animate from the wrong
			// start.
			if (position == currentPage) {
				return;
			}

			Animation anim = null;
			switch (position) {
				case 0:// 页面一
					anim = new TranslateAnimation(cursorOffsetEnd, cursorOffsetStart, 0, 0);
					sendTab.setTextColor(getResources().getColor(R.color.kk_333333));
					sendTab.setTypeface(Typeface.DEFAULT_BOLD);
					historyTab.setTextColor(getResources().getColor(R.color.kk_999999));
					historyTab.setTypeface(Typeface.DEFAULT);
					break;
				case 1:// 页面二
					// 收起键盘
					if (moneyInput != null)
						AppUtils.hideKeyboardIfActive(
								RedPacketActivity.this, moneyInput);

					anim = new TranslateAnimation(cursorOffsetStart, cursorOffsetEnd, 0, 0);
					sendTab.setTextColor(getResources().getColor(R.color.kk_999999));
					sendTab.setTypeface(Typeface.DEFAULT);
					historyTab.setTextColor(getResources().getColor(R.color.kk_333333));
					historyTab.setTypeface(Typeface.DEFAULT_BOLD);
					break;
				default:
					anim = null;
					break;
			}

			// 超出范围则不可滑动
			if (null == anim)
				return;

			currentPage = position;

			anim.setFillAfter(true);
			anim.setDuration(300);
			cursor.startAnimation(anim);
			// Reports a tab-switch event with one code per destination page.
			EventReporter.report("18",position==1?"1807":"1808",roomId, null);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

	}

	/**
	 * Needs a non-zero roomId. On success it replaces envelopeInfo and posts message 1, so
	 * refreshUi runs on the handler's thread. A failed parse changes nothing here.
	 */
	private void loadEnvelopeInfo() {
		Logger.info(LOG_TAG, "getActorEvelopeCoffers");
		if (roomId == 0) {
			return;
		}
		TaskManager.getInstance().submitTask(new EnvelopeInfoRequest(this,roomId, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse resp) throws Exception {
				handleEnvelope((EnvelopeParser) resp);
			}

			public void handleEnvelope( EnvelopeParser parser) {
				if (parser.isSuccess()) {
					envelopeInfo = parser.getEnvelopeInfo();
					messageHandler.sendEmptyMessage(1);


				}
			}
		}));
	}

	/**
	 * Starts the request before posting message 3, so the list is hidden and the progress bar
	 * spins until message 4, 5 or 6 replaces that state.
	 */
	private void loadHistory() {
		Logger.info(LOG_TAG, "getRoomRedEvelopeRecords");
		if (roomId == 0) {
			return;
		}
		requestRecords(roomId);
		// 每次打开页面默认显示进度条
		if (messageHandler != null) {
			Message msg = messageHandler.obtainMessage(3);
			msg.arg1 = R.string.kk_loading;
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Also used by the retry view's click listener in message 5. A null or empty list shows the
	 * empty text through message 6; any other list goes to the adapter and shows through message
	 * 4; a failed parse shows a retry view through message 5.
	 */
	private void requestRecords(long roomId) {
		TaskManager.getInstance().submitTask(new RedPacketRecordsRequest(roomId, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse resp) throws Exception {
				handleRecords((RedPacketListParser) resp);
			}

			public void handleRecords(RedPacketListParser parser) {
				if (parser.isSuccess()) {
					ArrayList<RedPacketInfo> packets = parser.getRecords();
					if ((packets == null || packets.size() == 0)) {
						if (messageHandler != null) {
							Message msg = messageHandler.obtainMessage(6);
							messageHandler.sendMessage(msg);
						}
					} else if (historyAdapter != null) {
						// The returned list is cleared right after it is handed to setItems.
						historyAdapter.setItems(packets);
						Message msg = messageHandler.obtainMessage(4);
						msg.what = 4;
						messageHandler.sendMessage(msg);
						if (packets != null) {
							packets.clear();
						}
					}
				} else {
					showStateMessage(R.string.kk_load_failed);
				}
			}
		}));
	}

	/**
	 * 设置各部分UI显示文字
	 */
	private void refreshUi() {
		if (envelopeInfo != null) {
			String hintStr = getResources().getString(R.string.kk_redpacket_min_amount, AppUtils.formatWithSeparators(minRedPacketMoney));
			moneyInput.setHint(hintStr);
			numInput.setHint(envelopeInfo.minCount + "~" + envelopeInfo.maxCount);

			// The viewer owns the room only when roomId equals their user id. Everyone else has
			// the gold switch unchecked, disabled and hidden, and sees the coffer amount with the
			// anchor-only note.
			if (roomId != UserManager.getInstance().getUserId()) {
				treasuryMoney.setTextColor(getResources().getColor(R.color.kk_text_disable_gray));
				goldSwitch.setEnabled(false);
				goldSwitch.setChecked(false);
				goldSwitch.setVisibility(View.GONE);
				String only = getResources().getString(R.string.kk_redpacket_only_anchor);
				hintStr = getResources().getString(R.string.kk_redpacket_treasury,
						AppUtils.formatWithSeparators(envelopeInfo.cofferAmount));

				treasuryMoney.setText(hintStr + only);
			} else {
				goldSwitch.setVisibility(View.VISIBLE);
				// For the owner, a coffer of 0 turns off and disables both gold and horn.
				// setChecked fires their listeners, which update useGold, useHorn and the total
				// shown.
				if (envelopeInfo.cofferAmount == 0) {
					treasuryMoney.setTextColor(getResources().getColor(R.color.kk_text_disable_gray));
					goldSwitch.setEnabled(false);
					goldSwitch.setChecked(false);
					hornSwitch.setChecked(false);
					hornSwitch.setEnabled(false);
				} else {
					treasuryMoney.setTextColor(getResources().getColor(R.color.kk_474747));
					goldSwitch.setEnabled(true);
					// A non-zero coffer turns gold on by default for the owner.
					goldSwitch.setChecked(true);
					hornSwitch.setEnabled(true);
				}

				hintStr = getResources().getString(R.string.kk_redpacket_treasury,
						AppUtils.formatWithSeparators(envelopeInfo.cofferAmount));
				treasuryMoney.setText(hintStr);
			}

			hintStr = getResources().getString(R.string.kk_redpacket_max_treasury, AppUtils.formatWithSeparators(envelopeInfo.maxCofferAmount));
			treasuryMaxMoney.setText(hintStr);

			hintStr = getResources().getString(R.string.kk_redpacket_box_amount,
					AppUtils.formatWithSeparators(envelopeInfo.cofferAmount));
			redPacketBox.setText(hintStr);

			String duartion = AppUtils.formatDurationText(envelopeInfo.delayTime);
			delayTip.setText(AppUtils.getFormattedString(R.string.kk_delay_red_packet_tip, duartion)) ;

			hintStr = getResources().getString(R.string.kk_redpacket_validity, envelopeInfo.validTime + "");
			validTimeText.setText(hintStr);
			// The total is recomputed after the switch changes above, so it matches the new
			// useGold and useHorn.
			needMoney.setText(AppUtils.getFormattedString(R.string.kk_redpacket_total_need, AppUtils.formatWithSeparators(computeTotalNeed())));

			// Uses useHorn as the switches left it just above.
			if (useHorn) {
				sendButton.setText(getResources().getString(R.string.kk_redpacket_send_delay, envelopeInfo.delayTime + ""));
			} else {
				sendButton.setText(getResources().getString(R.string.kk_redpacket_send));
			}

			// Checks run in this order, and the first failure stops the send: login, stealth mode,
			// the one-time first-recharge guide, amount of at least 1000, count within minCount to
			// maxCount, amount at least minCount and at least the count, balance covering
			// computeTotalNeed, and, for non-owners, the level limit.
			sendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 未登录账户没有权限
					if (!UserManager.getInstance().isLogin()) {
						openLogin();
						return;
					}

					// 隐身用户没有权限
					if (UserManager.getInstance().isStealth()) {
						AppUtils.showToastById( RedPacketActivity.this, R.string.kk_redpacket_send_stealth_hint);
						return;
					}

					if (showFirstSendGuide()) {
						return;
					}

					// 红包个数下限
					int currMin = envelopeInfo.minCount;
					// 红包个数上限
					int currMax = envelopeInfo.maxCount;
					// 设置红包等级
					int lvLimit = envelopeInfo.levelLimit;

					int num = 0;
					long money = 0;
					try {
						num = Integer.valueOf(numInput.getText().toString());
					} catch (Exception e) {}
					try {
						if (moneyInput.getText() != null && !TextUtils.isEmpty(moneyInput.getText().toString())) {
							// 输入金额带有千分逗号情况
							if (moneyInput.getText().toString().contains(",")) {
								// Strips the formatter's commas before parsing; for example,
								// "5,000" becomes 5000.
								money = Long.valueOf(moneyInput.getText().toString().replace(",", ""));
							}else{
								money = Long.valueOf(moneyInput.getText().toString());
							}
						}
					} catch (Exception e) {
						money = 0;
					}
					// 最小红包等于1000
					if (money < 1000) {
						String hintStr = getResources().getString(R.string.kk_redpacket_min_money, AppUtils.formatWithSeparators(minRedPacketMoney));
						AppUtils.showShortToast(RedPacketActivity.this, hintStr);
						return;
					}

					// 红包个数应在最大最小范围内
					if (num < currMin || num > currMax) {
						String hintStr = getResources()
								.getString(R.string.kk_redpacket_num_toast, String.valueOf(currMin), String.valueOf(currMax));
						AppUtils.showShortToast(RedPacketActivity.this, hintStr);
						return;
					}
					// 红包最小不能小于房间设定的最小金额，并且不能小于红包个数
					if (money < currMin || money < num) {
						String hintStr = getResources().getString(R.string.kk_redpacket_money_less);
						AppUtils.showShortToast(RedPacketActivity.this, hintStr);
						return;
					}

					// 用户余币不足，引导充值
					if (computeTotalNeed() > UserManager.getInstance()
							.getBalance()) {
						showNotEnoughMoney();
						return;
					}

					if (UserManager.getInstance().getUserId() != roomId) {
						if (UserManager.getInstance().getUserLevel() < lvLimit) {
							String hintStr = getResources().getString(R.string.kk_redpacket_un_lv, String.valueOf(lvLimit));
							AppUtils.showSingleButtonDialog(RedPacketActivity.this, hintStr);
							return;
						}
					}

					// 发送红包请求
					if (roomId > 0) {
						long roomMoney;

						// The coffer covers at most the whole amount. For example, an amount of
						// 5000 with a coffer of 3000 gives a roomMoney of 3000, and with a coffer
						// of 8000 it gives 5000.
						if (useGold) {
							if (envelopeInfo.cofferAmount > money) {
								roomMoney = money;
							} else {
								roomMoney = envelopeInfo.cofferAmount;
							}
						} else {
							roomMoney = 0;
						}

						int useHornValue = 0;
						if (useHorn) {
							useHornValue = 1;
						}
						showLoading();
						int showDelay = delaySwitch.isChecked()? 1:0;

						TaskManager.getInstance().submitTask(new SendRedPacketRequest( RedPacketActivity.this, roomId,
								roomSource,  money,  num,  roomMoney,  useHornValue, showDelay, new ResponseCallback() {
							@Override
							public void onResponse(BaseResponse resp) throws Exception {
								handleSend((RedPacketParser) resp);
							}

							public void handleSend(RedPacketParser parser) {
								// Dismissed before the result is checked, so the dialog closes on
								// failure too. On success the returned balance is stored and
								// message 2 closes the screen.
								dismissLoading();
								if (parser.isSuccess()) {
									long balance = parser.getBalance();
									UserManager.getInstance().setBalance(balance);
									messageHandler.sendEmptyMessage(2);
									EventReporter.report(RedPacketActivity.this, "18","1806");

								}
							}
						}) {
							@Override
							public String getErrorMessage(RedPacketParser parser) {
								// Two specific error codes get local messages; the first shows the
								// level limit. All other codes use the request's default message.
								if (parser.getErrorCode() == 31060004L){
									return getResources().getString(R.string.kk_redpacket_un_lv, String.valueOf(envelopeInfo.levelLimit));
								}else if(parser.getErrorCode() == 2003100601L){
									return AppUtils.getStringRes(R.string.kk_horn_redpacket_cant_immediately);
								}else{
									return super.getErrorMessage(parser);
								}

							}
						});
					}
				}
			});
		}
	}

	/**
	 * Shows the first-recharge dialog once, only when the cached package id and status are both 0
	 * and the guide flag is set. It then clears the flag and returns true, which aborts the
	 * current send.
	 */
	public boolean showFirstSendGuide() {
		if (SettingCache.getInstance().getFirstRechargePackageId() == 0
				&& SettingCache.getInstance().getFirstRechargeStatus() == 0
				&& SettingCache.getInstance().isFirstRechargeGuide()) {
			FirstRechargeDialog mDialog = new FirstRechargeDialog(this, -1,roomId);
			mDialog.show();
			SettingCache.getInstance().setFirstRechargeGuide(false);
			return true;
		} else {
			return false;
		}
	}

	private void showNotEnoughMoney(){
		new MessageDialog.Builder(RedPacketActivity.this)
				.setMessage(getString(R.string.kk_not_enough_money))
				.setOkButton(R.string.kk_give_money, this::onGiveMoneyClick)
				.create()
				.show();
	}

	private void onGiveMoneyClick(MessageDialog dialog){
		// The recharge source is set before the payment screen opens.
		UserManager.getInstance().setRechargeSource("18");
		AppUtils.openPaymentMethodsForRoom(RedPacketActivity.this, roomId);
	}

	/**
	 * Looks up the login activity by class name at run time. If the class cannot be loaded, the
	 * error is printed and no screen opens.
	 */
	public void openLogin() {
		Intent intent;
		try {
			intent = new Intent(this, Class.forName("com.galmeto.meshow.account.UserLogin"));
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return;
		}

		startActivity(intent);
	}

	/**
	 * Computes what the user pays from the amount field, without the commas. With gold on, the
	 * coffer is subtracted, floored at 0. With the horn on, hornCost is added. For example, 5000
	 * with a coffer of 3000 and the horn on gives 2000 + 10000 = 12000. Empty or unparsable text
	 * counts as 0.
	 */
	private Long computeTotalNeed(){
		long money = 0;
		try {
			if (moneyInput.getText() != null && !TextUtils.isEmpty(moneyInput.getText().toString())) {
				// 输入金额带有千分逗号情况
				if (moneyInput.getText().toString().contains(",")) {
					money = Long.valueOf(moneyInput.getText().toString().replace(",", ""));
				} else {
					money = Long.valueOf(moneyInput.getText().toString());
				}
			}
		} catch (Exception e) {
			money = 0;
		}

		if (useGold) {// 使用藏宝阁资金
			// envelopeInfo is dereferenced only while useGold is true; onCreate makes it non-null
			// from the start.
			if(money >= envelopeInfo.cofferAmount){
				money = money - envelopeInfo.cofferAmount;
			}else{
				money = 0;
			}
		}
		if (useHorn) {//发射红包广播
			money = money + hornCost;
		}

		return money;
	}

	/**
	 * Created with the no-argument Handler constructor, so messages run on the thread that built
	 * the activity. Network callbacks use it to touch views: 1 refreshes the send page, 2 closes
	 * the screen, 3 to 6 switch the history page between loading, list, retry and empty, and 7
	 * hides the gold hint.
	 */
	Handler messageHandler = new Handler() {
		/*
		 * handle the messages sent to UI controls
		 */
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
				case 1:
					refreshUi();
					break;
				case 2:
					RedPacketActivity.this.onBackPressed();
					break;
				case 3:
					historyList.setVisibility(View.GONE);
					noneLayout.setVisibility(View.GONE);
					progressBar.startLoading();
					break;
				case 4:
					historyList.setVisibility(View.VISIBLE);
					noneLayout.setVisibility(View.GONE);
					progressBar.stopLoading();
					break;
				case 5:
					historyList.setVisibility(View.GONE);
					noneLayout.setVisibility(View.GONE);
					// arg1 carries the message shown on the retry view; showStateMessage fills it.
					progressBar.setRetryView(msg.arg1);
					progressBar.setRetryClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The retry click re-requests history and restarts the spinner; a
							// roomId of 0 makes it do nothing.
							if(roomId == 0) {
								return;
							}
							requestRecords(roomId);
							progressBar.startLoading();

						}
					});
					break;
				case 6:
					historyList.setVisibility(View.GONE);
					noneLayout.setVisibility(View.VISIBLE);
					noneText.setVisibility(View.VISIBLE);
					String hintStr = getResources().getString(R.string.kk_redpacket_none);
					noneText.setText(hintStr);
					progressBar.stopLoading();
					break;
				case 7:
					goldHint.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * 显示加载失败的重试提示
	 * @param msgResId
	 */
	private void showStateMessage(int msgResId) {
		Message msg = messageHandler.obtainMessage(5);
		msg.arg1 = msgResId;
		messageHandler.sendMessage(msg);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Hides the keyboard before the activity finishes, on every exit path, including message 2 and
	 * the dispatcher codes.
	 */
	@Override
	public void finish() {
		// 收起键盘
		if (moneyInput != null)
			AppUtils.hideKeyboardIfActive(this, moneyInput);
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(registrationId != null){
			ResponseDispatcher.getInstance().removeCallback(registrationId);
			registrationId = null;
		}

		// Clears pending messages, including a delayed 7 and late refreshes, so none of them touch
		// views after destruction.
		if (messageHandler != null) {
			messageHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onResponse(BaseResponse resp) throws Exception {
		// Only CommonResult responses are acted on: one code finishes the screen, another reloads
		// envelope info, and every other code is ignored.
		if (resp instanceof CommonResult) {
			switch (resp.getCode()) {
				case -65516:
					finish();
					break;
				case -65501:
					loadEnvelopeInfo();
					break;
			}
		}
	}
}
