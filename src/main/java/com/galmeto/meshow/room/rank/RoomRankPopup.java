/*
 * Shows a contribution-ranking popup with three pages (today, week, month) in a ViewPager, plus
 * tab labels and a sliding indicator. Tab clicks and page swipes both go through the select*Tab
 * methods, which recolour the tabs, animate the indicator from lastTab and move the pager. Week
 * and month lists are fetched on demand through RankRequest and cached with loaded flags. The
 * today list comes in through setRankList. Every UI state change (loading, empty, error with
 * retry, data shown, list refresh, money update) is posted as a numbered message to RankHandler,
 * which applies it to the popup's views.
 */
package com.galmeto.meshow.room.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;
import com.galmeto.meshow.room.poplayout.PopupLayout;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.httpparser.HotRoomInfoParser;
import com.galmeto.meshow.room.sns.model.RankUserMessage;
import com.galmeto.meshow.room.sns.request.LongUserRequest;
import com.galmeto.meshow.room.sns.request.RankRequest;
import com.galmeto.meshow.room.struct.RankInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RoomRankPopup extends PopupLayout implements RoomEventListener.PageListener {

	/**
	 * This evaluates to 0 at any density, so the fallback indicator offsets in moveIndicator use
	 * the full screen width.
	 */
	private static final int HOT_PADDING_UNUSED = (int) (StoragePaths.density * 0.0F);

	/**
	 * Only stores the context and root view; the rest of the setup is done by the public
	 * constructor.
	 */
	public RoomRankPopup(Context context, View contentView) {
		super(contentView);
		this.context = context;
		this.rootView = contentView;
	}

	private ViewPager rankPager;
	private List<View> pageViews;
	private RankPagerAdapter pagerAdapter;

	private int pendingTab = 0;
	private int lastTab;// 上一个（日，周，月）
	/**
	 * 0 is today, 1 is week, 2 is month. Tab handlers, loadRankData and updatePadding all branch
	 * on this value.
	 */
	private int currentTab = 0;
	private RankInfo rankInfo;
	// 贡献榜：日
	public ContributionRankAdapter todayAdapter;
	private List<RankItem> rankItems = new ArrayList<RankItem>();

	public ListView todayList; // 日排行
	private ListView weekList; // 周排行
	private ListView monthList; // 月排行

	/**
	 * Scratch list used to pass a response into an adapter; it is cleared both before and after
	 * each use.
	 */
	private ArrayList<RankItem> items;

	private int animFarom;
	private int animTo;

	private long roomId;
	private long anchorId;
	private int roomType;
	private int rankMode;

	// 贡献榜：周
	public ContributionRankAdapter weekAdapter;

	// 贡献榜：月
	public ContributionRankAdapter monthAdapter;
	private TextView todayTab;
	private TextView weekTab;
	private TextView monthTab;
	/**
	 * Indicator width in pixels; at density 3 it is (int)(3 * 82) = 246.
	 */
	private int indicatorSize = (int) (StoragePaths.density * 82.0F);
	/**
	 * These defaults apply until layoutTabs runs. With screenWidth 1080 and indicatorSize 246,
	 * todayMargin is (360 - 246) / 2 = 57 and weekMargin is (540 - 246) / 2 = 147.
	 */
	private int todayMargin = (StoragePaths.screenWidth / 3 - indicatorSize) / 2;
	private int weekMargin = (StoragePaths.screenWidth / 2 - indicatorSize) / 2;
	private int selectedColor;
	private int normalColor;

	private ImageView backButton;

	private KKLoadingDialog loadingDialog;
	/**
	 * Created in initViews; methods that post messages before that point would find it null.
	 */
	private RankHandler handler;
	private RelativeLayout.LayoutParams indicatorParams;
	private View indicatorView;
	/**
	 * Collects the ServerTask started by the retry link in the error message.
	 */
	private DeferredDispatcher cacheLoader = new DeferredDispatcher();
	private int pageSize = 8;
	private boolean needReload;
	private RoomFragment roomManager;
	private TextView errorText;
	private RoomInfo roomInfo;
	/**
	 * Last list given to setRankList. When today's page settles with this null or empty, the empty
	 * state is shown.
	 */
	private ArrayList<RankItem> cachedList;
	/**
	 * Set once a non-empty week or month response has been applied. While set, loadRankData skips
	 * the request and only posts the data-shown message; setRoomId clears both flags.
	 */
	private boolean weekLoaded;
	private boolean monthLoaded;
	private ChatPanelManager.RankClickListener clickListener;
	private ImageView hotIcon;
	private Context context;
	private View rootView;
	/**
	 * Both start false, so hot info stays hidden and hot data is still fetched until setHotFlags
	 * is called.
	 */
	private boolean hotEnabled = false;
	private boolean hotDisabled = false;
	private TextView hotRightText;
	private TextView hotRankNumText;
	/**
	 * Stays false until setLayoutReady. Until then layoutTabs does nothing, moveIndicator uses the
	 * even-thirds fallback and updatePadding applies no padding.
	 */
	private boolean layoutReady;
	/**
	 * Width of the anchor view passed to show, used by layoutTabs.
	 */
	private int layoutWidth;
	private View hotView;

	public RoomRankPopup(Context context, RoomInfo roomInfo, ChatPanelManager.RankClickListener listener, RoomFragment roomManager, int rankMode) {
		// Order matters here. initViews creates the handler and tab views, and initPager builds
		// pageViews, which the three init*Page methods index into. refreshTodayRank needs the
		// handler.
		this(context, LayoutInflater.from(context).inflate(R.layout.kk_room_rank_list, null));

		this.roomId = roomInfo.getUserId();
		this.anchorId = roomInfo.getUserId();
		this.roomType = roomInfo.getRoomType();
		this.clickListener = listener;
		this.roomInfo = roomInfo;
		this.roomManager = roomManager;
		this.rankMode = rankMode;
		initViews();

		initPager();
		initHotPage();
		initWeekPage();
		initMonthPage();

		refreshTodayRank();

		// Dismissal is forwarded to the listener so the caller can react when the popup closes.
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (clickListener != null) {
					clickListener.onDismissed();
				}
			}
		});

	}

	@Override
	public void onAttach() {
		// Removes any pending message 6 before posting a new one 400 ms later, so repeated
		// attaches leave at most one queued.
		if (handler != null){
			handler.removeMessages(6);
			handler.sendEmptyMessageDelayed(6, 400L);
		}
	}

	@Override
	public void onDetach() {
		// Clears the animation style, and update() applies the change to the popup that is already
		// showing.
		setAnimationStyle(0);
		update();
	}

    @Override
    public void show(View view) {
        super.show(view);
        // Tabs are laid out against the anchor's width. Any cached hot info is shown at once, and
        // a fresh copy is then requested.
        layoutWidth = view.getWidth();
        layoutTabs();
        updateHotInfo(rankInfo);
        loadHotData();
    }

    public void initHotPage() {
		// Page 0 holds the today list together with the hot-rank header views. A tap on the page's
		// root view dismisses the popup.
		View view = pageViews.get(0);

		hotView = view.findViewById(R.id.kk_meshow_room_rank_hot);
		hotRankNumText = (TextView) view.findViewById(R.id.kk_meshow_room_rank_hot_rank_num);
		hotRightText = (TextView) view.findViewById(R.id.kk_meshow_room_rank_hot_right);
		hotIcon = (ImageView) view.findViewById(R.id.kk_meshow_room_rank_hot_icon);

		todayList = (ListView) view.findViewById(R.id.kk_meshow_room_rank_lv);
		todayAdapter = new ContributionRankAdapter(context, roomInfo, rankMode);
		todayList.setAdapter(todayAdapter);

		View.OnClickListener onClickListener = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				dismiss();
			}
		};
		view.findViewById(R.id.kk_meshow_room_rank_list_rootview).setOnClickListener(onClickListener);
	}

	public void setRankInfo(RankInfo info) {
		rankInfo = info;
	}

	public void setHotFlags(boolean hotDisabled, boolean hotEnabled) {
		this.hotDisabled = hotDisabled;
		this.hotEnabled = hotEnabled;
	}

	private void initWeekPage() {

		// Same layout as the today page, minus the hot header; tapping the root view dismisses.
		View view = pageViews.get(1);
		weekList = (ListView) view.findViewById(R.id.kk_meshow_room_rank_lv);
		weekAdapter = new ContributionRankAdapter(context, roomInfo, rankMode);
		weekList.setAdapter(weekAdapter);

		View.OnClickListener onClickListener = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				dismiss();
			}
		};
		view.findViewById(R.id.kk_meshow_room_rank_list_rootview).setOnClickListener(onClickListener);

	}

	private void initMonthPage() {

		View view = pageViews.get(2);
		monthList = (ListView) view.findViewById(R.id.kk_meshow_room_rank_lv);
		monthAdapter = new ContributionRankAdapter(context, roomInfo, rankMode);
		monthList.setAdapter(monthAdapter);

		View.OnClickListener onClickListener = new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				dismiss();
			}
		};
		view.findViewById(R.id.kk_meshow_room_rank_list_rootview).setOnClickListener(onClickListener);

	}

	private void initPager() {

		rankPager = (ViewPager) rootView.findViewById(R.id.rank_viewpager);
		pageViews = new ArrayList<>();

		// The context must be an Activity, because the cast here would otherwise fail. All three
		// pages inflate the same layout, so each page's lookups must start from its own view.
		LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
		pageViews.add(mInflater.inflate(R.layout.kk_meshow_room_rank_list, null)); // 日榜
		pageViews.add(mInflater.inflate(R.layout.kk_meshow_room_rank_list, null)); // 周榜
		pageViews.add(mInflater.inflate(R.layout.kk_meshow_room_rank_list, null)); // 月榜

		pagerAdapter = new RankPagerAdapter(pageViews);

		rankPager.setAdapter(pagerAdapter);

		rankPager.setCurrentItem(0);
		// Swipes reach select*Tab through PageChangeListener, the same way tab clicks do.
		rankPager.setOnPageChangeListener(new PageChangeListener());
	}

	public void updateHotInfo(RankInfo info) {
		// Hot info is hidden when the feature is off or there is no data. Room types 12 and 13
		// return without changing visibility.
		if (!hotEnabled) {
			hideHotInfo();
			return;
		}

		if (info == null) {
			hideHotInfo();
			return;
		}

		if (roomType == 12 || roomType == 13) {
			return;
		}

		if (hotView == null) {
			return;
		}

		if (hotRankNumText != null) {
			hotRankNumText.setText(info.position + "");
		}

		if (hotRightText != null) {
			long diff = 0;
			long absDiff = 0;
			// Position 1 has nobody ahead, so the gap text is hidden. Otherwise the gap is |score
			// - preScore|, raised to at least 1; for example, score 500 and preScore 800 show 300,
			// and equal scores show 1.
			if (info.position == 1) {
				hotRightText.setVisibility(View.GONE);
			}
			else {
				diff = info.score - info.preScore;
				absDiff = Math.abs(diff);
				absDiff = absDiff == 0 ? 1 : absDiff;
				hotRightText.setText(context.getResources().getString(R.string.kk_room_hot_info_unlight, AppUtils.formatCountShort(absDiff), String.valueOf(info.prePosition)));
				hotRightText.setVisibility(View.VISIBLE);
			}
		}

		hotView.setVisibility(View.VISIBLE);
	}

	public void hideHotInfo() {
		if (hotView == null) {
			return;
		}

		hotView.setVisibility(View.GONE);
	}

	public void setRoomId(long roomId) {
		// A new room invalidates everything cached: the loaded flags, all three adapters and the
		// today cache are reset, and the view returns to the today tab.
		if(this.roomId != roomId) {
			this.roomId = roomId;
			anchorId = roomId;

			needReload = true;
			weekLoaded = false;
			monthLoaded = false;

			weekAdapter.clear();
			monthAdapter.clear();
			todayAdapter.clear();
			cachedList = null;

			selectTodayTab();
		}

		// A negative room id hides the whole popup content; otherwise the content is shown and the
		// today tab is selected again.
		if (this.roomId < 0) {
			rootView.setVisibility(View.GONE);
		}else{
			if(rootView == null){
				initViews();
			}
			rootView.setVisibility(View.VISIBLE);
			selectTodayTab();
		}
	}

    public void setLayoutReady() {
        layoutReady = true;
    }

    private void layoutTabs() {
        // This does nothing until setLayoutReady has been called. Before that, the field defaults
        // based on screenWidth apply.
        if (!layoutReady) {
            return;
        }

        indicatorParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();

        // Unlike the field defaults, these margins are not halved. With layoutWidth 1080 and
        // indicatorSize 246, todayMargin is 360 - 246 = 114 and weekMargin is 540 - 246 = 294.
        todayMargin = (this.layoutWidth / 3 - indicatorSize);
        weekMargin = (this.layoutWidth / 2 - indicatorSize);
        indicatorParams.leftMargin = todayMargin;

        indicatorView.setLayoutParams(indicatorParams);

        // The outer tabs are aligned toward the centre tab, and updatePadding then pads the
        // current page.
        todayTab.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        monthTab.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        updatePadding();
    }

	private void initViews() {
		// The handler and scratch list are created here, before any tab or load can post a
		// message.
		this.handler = new RankHandler(this);
		this.items = new ArrayList<>();

		// 添加标题
		final TextView titleTv = (TextView) rootView.findViewById(R.id.kk_title_text);
		titleTv.setText(R.string.kk_room_rank_all);
		// The title gets a hover-enter accessibility event after it has been laid out, first
		// through AppUtils.runTask and then through the view's own post queue.
		AppUtils.runTask(() -> focusAfterLayout(titleTv));

		selectedColor = rootView.getResources().getColor(R.color.kk_fans_rak_pink);
		normalColor = rootView.getResources().getColor(R.color.kk_ffffff);

		// 返回键
		this.backButton = (ImageView) rootView.findViewById(R.id.left_bt);
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		this.todayTab = (TextView) rootView.findViewById(R.id.rank_tab_today);
		this.weekTab = (TextView) rootView.findViewById(R.id.rank_tab_week);
		this.monthTab = (TextView) rootView.findViewById(R.id.rank_tab_month);

		this.errorText = (TextView) rootView.findViewById(R.id.error_info);

		todayTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTodayClick(v);
			}
		});

		weekTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onWeekClick(v);
			}
		});

		monthTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMonthClick(v);
			}
		});

		indicatorView = rootView.findViewById(R.id.tab_room_idx_view);
		// Places the indicator at todayMargin before any layout pass.
		resetIndicatorMargin();
	}

	private static void focusAfterLayout(final TextView textView) {
		textView.post(() -> requestAccessibilityFocus(textView));
	}

	private static void requestAccessibilityFocus(final TextView view) {
		view.sendAccessibilityEvent(
				AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
	}

	private void moveIndicator(int tabIndex) {

		// 防此View的动画已存在，若存在前取消
		if (indicatorView.getAnimation() != null) {
			if (!indicatorView.getAnimation().hasEnded()) {
				indicatorView.getAnimation().cancel();
			}
		}

		// moveIndicator must run before lastTab is updated, because lastTab is the animation's
		// start. Offsets are relative to the laid-out margin. Without a layout, the fallback is an
		// even third, e.g. tab 2 with screenWidth 1080 gives 720.
		if (layoutReady) {
			animFarom = indicatorOffset(lastTab);
			animTo = indicatorOffset(tabIndex);
		} else {
			animFarom = lastTab * (StoragePaths.screenWidth - HOT_PADDING_UNUSED) / 3;
			animTo = tabIndex * (StoragePaths.screenWidth - HOT_PADDING_UNUSED) / 3;
		}

		// fillAfter together with fillEnabled keeps the indicator at animTo after the 250 ms slide
		// instead of snapping back.
		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
				animFarom, animTo, 0, 0);// 平移动画

		mTranslateAnimation.setDuration(250L);// 动画持续时间
		// 设置动画结束之后的状态是否是动画的最终状态，true，表示是保持动画结束时的最终状态
		mTranslateAnimation.setFillAfter(true);
		// 设置是否忽略偏移
		mTranslateAnimation.setFillEnabled(true);

		indicatorView.startAnimation(mTranslateAnimation);// 开始动画
	}

	/**
	 * Gives the indicator's x offset for a tab index once layout is ready: 0 for today, 150 dp for
	 * week and 150 + 130 dp for month.
	 */
	private int indicatorOffset(int index) {
		int padding = 0;
		switch (index) {
			case 1:
				padding = AppUtils.dpToPx(150.0F);
				break;
			case 2:
				padding = AppUtils.dpToPx(150.0F) + AppUtils.dpToPx(130.0F);
				break;
			default:
				break;
		}

		return padding;
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Returns when the page is already the last selected tab. select*Tab sets lastTab
			// before calling setCurrentItem, so a page change started by a tab click ends here
			// instead of selecting the tab a second time.
			if (position == lastTab) {
				return;
			}

			switch (position) {
				case 0:
					selectTodayTab();
					break;
				case 1:
					selectWeekTab();
					break;
				case 2:
					selectMonthTab();
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			Logger.info("RoomRankLayout", state + "== s" + currentTab + " == c");

			// When scrolling stops on today with no cached list, the empty state is shown and the
			// list is cleared. On week or month, the loading dialog is shown and loadRankData
			// runs; loadRankData answers from the loaded flags when it can.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (currentTab == 0) {
					if (handler != null && (cachedList == null || cachedList.size() == 0)) {
						handler.sendEmptyMessage(2);
						handler.sendMessage(handler.obtainMessage(5, new ArrayList<RankItem>()));
					}

					return;
				}

				handler.sendEmptyMessage(1);
				loadRankData();
				return;
            }

			if (state == ViewPager.SCROLL_STATE_SETTLING) {
				// When both other pages are already loaded, the loading and error views are
				// cleared as soon as a swipe starts settling.
				if (weekLoaded && monthLoaded) {
					handler.sendEmptyMessage(4);
				}
			}

		}

	}

	protected void updatePadding() {
		if (layoutReady) {
			// Only the current tab's list gets horizontal padding. The hot-rank views are padded
			// only on the today tab.
			if (currentTab == 0 && todayList != null) {
				if (hotRightText != null) {
					hotRightText.setPadding(0, 0, AppUtils.dpToPx(30.0F), 0);
					hotIcon.setPadding(AppUtils.dpToPx(60.0F), 0, 0, 0);
				}

				todayList.setPadding(AppUtils.dpToPx(60.0F), 0, AppUtils.dpToPx(60.0F), 0);
			} else if (currentTab == 1 && weekList != null) {
				weekList.setPadding(AppUtils.dpToPx(60.0F), 0, AppUtils.dpToPx(60.0F), 0);
			} else if (currentTab == 2 && monthList != null) {
				monthList.setPadding(AppUtils.dpToPx(60.0F), 0, AppUtils.dpToPx(60.0F), 0);
			}
		}
	}

	private void resetIndicatorMargin() {
		indicatorParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
		indicatorParams.leftMargin = todayMargin;
		indicatorView.setLayoutParams(indicatorParams);
	}

	/**
	 * 选中日排行
	 */
	protected void selectTodayTab() {
		todayTab.setTextColor(selectedColor);
		weekTab.setTextColor(normalColor);
		monthTab.setTextColor(normalColor);

		// currentTab must be set before moveIndicator, and lastTab updated after it, because the
		// animation runs from lastTab to the new tab.
		currentTab = 0;
		moveIndicator(currentTab);
		lastTab = currentTab;

		rankPager.setCurrentItem(0);
		updatePadding();
	}

	/**
	 * 选中周排行
	 */
	protected void selectWeekTab() {
		todayTab.setTextColor(normalColor);
		weekTab.setTextColor(selectedColor);
		monthTab.setTextColor(normalColor);

		currentTab = 1;
		moveIndicator(currentTab);
		lastTab = currentTab;

		rankPager.setCurrentItem(1);
		updatePadding();
	}

	/**
	 * 选中月排行
	 */
	protected void selectMonthTab() {
		todayTab.setTextColor(normalColor);
		weekTab.setTextColor(normalColor);
		monthTab.setTextColor(selectedColor);

		currentTab = 2;
		moveIndicator(currentTab);
		lastTab = currentTab;

		rankPager.setCurrentItem(2);
		updatePadding();

	}

	private void loadRankData() {
		if (handler == null) {
			return;
		}

		// A network type of 0 posts message 3 with the no-network text, which hides the lists and
		// offers a retry link.
		if (AppUtils.getNetworkType(context) == 0) {
			Message msg = handler.obtainMessage(3);
			msg.arg1 = R.string.kk_error_no_network;
			if (handler != null) {
				handler.sendMessage(msg);
			}
			return;
		}

		if (currentTab == 1 && weekLoaded) {
			handler.sendEmptyMessage(4);
			return;
		}

		if (currentTab == 2 && monthLoaded) {
			handler.sendEmptyMessage(4);
			return;
		}

		// The tab is captured when the request is sent, so a response that arrives after the user
		// has switched tabs still fills the list it was requested for.
		final int requestTab = currentTab;
		TaskManager.getInstance().submitTask(new RankRequest(context, roomId, currentTab, new ResponseCallback(){
			@Override
			public void onResponse(BaseResponse response) throws Exception {
				handleRankList((RoomListParser) response);
			}

			public void handleRankList(RoomListParser response) throws Exception {
				ArrayList<RankItem> rankItems = response.getRooms();
				// A non-empty response clears the loading and error views and then fills the
				// requested tab. An empty or null list shows the no-data message and leaves the
				// loaded flag unset, so the next visit asks again.
				if (rankItems != null && rankItems.size() > 0) { // 有数据，有更新
					handler.sendEmptyMessage(4);
					// The target list is picked by the tab that was current when the request was
					// sent.
					if (requestTab == 1) {
						// The adapter is set again before the new rows go in, and the selection is
						// reset to the top.
						weekList.setAdapter(weekAdapter);
						weekLoaded = true;
						items.clear();
						items.addAll(rankItems);
						weekAdapter.setRankList(items);
						weekList.setSelection(0);
						items.clear();
						weekAdapter.setOnUserClickListener(new ContributionRankAdapter.OnUserClickListener() {
							@Override
							public void onUserClick(long userId) {
								clickListener.onUserClick(userId);
							}
						});
					}
					if (requestTab == 2) {
						monthList.setAdapter(monthAdapter);
						monthLoaded = true;
						items.clear();
						items.addAll(rankItems);
						monthAdapter.setRankList(items);
						monthList.setSelection(0);
						items.clear();
						monthAdapter.setOnUserClickListener(new ContributionRankAdapter.OnUserClickListener() {
							@Override
							public void onUserClick(long userId) {
								clickListener.onUserClick(userId);
							}
						});
					}
				} else { // 没有数据
					if (handler != null) {
						handler.sendEmptyMessage(2);
					}
				}
			}
		}));
	}

	private void loadHotData() {
		if (hotDisabled) {
			return;
		}

		// No request is made while hot data is disabled or there is no positive anchor id.
		if (anchorId <= 0) {
			return;
		}

		TaskManager.getInstance().submitTask(new LongUserRequest(context, this::onHotResponse, anchorId));
	}

	private void onHotResponse(HotRoomInfoParser response) throws Exception {
		// Only a successful response replaces rankInfo; a failure keeps whatever was last shown.
		if (response.isSuccess()) {
			rankInfo = response.roomInfo;
			updateHotInfo(rankInfo);
		}
	}

	/**
	 * 1. 贡献榜-日排行
	 */
	public void refreshTodayRank() {
		// Only the today tab is refreshed here. Loading is shown first, and the presenter is asked
		// to load the rank URL.
		if (currentTab != 0) {
			return;
		}

		handler.sendEmptyMessage(1);

		String url = RankUrls.getRankUrl();
		roomManager.getPresenter().loadRankList(url);
	}

	/**
	 * 日排行 第一个选中
	 */
	public void onTodayClick(View v) {
		if (currentTab == 0) {
			return;
		}

		selectTodayTab();

		// Programmatic calls pass null, so only real taps are reported.
		if (v != null) {
			EventReporter.report(context, "15", "30701");
		}
	}

	/**
	 * 周排行
	 */
	public void onWeekClick(View v) {
		// The error text is hidden even when week is already the current tab.
		errorText.setVisibility(View.GONE);

		if (currentTab == 1) {
			return;
		}

		selectWeekTab();
		loadRankData();

		EventReporter.report(context, "15", "30702");
	}

	/**
	 * 月排行 第三个选中
	 */
	public void onMonthClick(View v) {
		if (currentTab == 2) {
			return;
		}

		selectMonthTab();
		loadRankData();

		EventReporter.report(context, "15", "30703");
	}

	/**
	 * 刷新榜单信息
	 */
	public void setRankList(ArrayList<RankItem> lstItems) {
		// The list is kept even when it is null or empty, so a later idle on the today page can
		// tell that there is no data. An empty result posts an empty list, so rows from an earlier
		// room do not stay on screen.
		cachedList = lstItems;
		if (lstItems != null && lstItems.size() > 0) { // 有数据，有更新
			handler.sendEmptyMessage(4);
			handler.sendMessage(handler.obtainMessage(5, lstItems));
			todayAdapter.setOnUserClickListener(new ContributionRankAdapter.OnUserClickListener() {
				@Override
				public void onUserClick(long userId) {
					clickListener.onUserClick(userId);
				}
			});
		} else { // 没有数据
			if (handler != null) {
				handler.sendEmptyMessage(2);
				handler.sendMessage(handler.obtainMessage(5, new ArrayList<RankItem>()));
			}
		}
	}

	public void postUserMessage(RankUserMessage m) {
		if (m != null) {
			// The update is routed through the handler, so it is applied to the today adapter on
			// the handler's thread.
			handler.obtainMessage(7, m).sendToTarget();
		}
	}

	/**
	 * 显示加载图
	 */
	public void showLoading(int msg) {
		// Any dialog that is showing is dismissed first, and the dialog is created only once. A
		// msg of 0 uses the default loading text; any other value is treated as a string resource
		// id.
		hideLoading();

		if (loadingDialog == null) {
			loadingDialog = new KKLoadingDialog(context);
		}
		if (msg == 0) {
			loadingDialog.setMessage(context.getString(R.string.kk_loading));
		} else {
			loadingDialog.setMessage(context.getString(msg));
		}
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	/**
	 * 隐藏加载图
	 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Holds the popup through a weak reference, so queued messages do not keep it alive; a message
	 * that arrives after the popup is collected is dropped.
	 */
	private static class RankHandler extends Handler {
		private WeakReference<RoomRankPopup> outerRef;

		public RankHandler(RoomRankPopup outClz) {
			outerRef = new WeakReference<>(outClz);
		}

		@Override
		public void dispatchMessage(Message msg) {
			final RoomRankPopup outClz = outerRef.get();
			if(outClz == null){
				return;
			}
			// Message codes: 1 loading, 2 empty, 3 error with retry, 4 data shown, 5 replace the
			// today list, 7 money update.
			switch (msg.what) {
				//更新日榜信息
				case 5:
					outClz.todayAdapter.setRankList((ArrayList<RankItem>) msg.obj);
					outClz.todayList.setSelection(0);
					break;

				// 显示加载中
				case 1:
					outClz.errorText.setVisibility(View.GONE);
					outClz.showLoading(0);
					break;
				// 无数据显示
				case 2:
					outClz.hideLoading();
					outClz.errorText.setVisibility(View.VISIBLE);
					// The empty-state text depends on whether the anchor is the signed-in user.
					if(outClz.anchorId == SettingCache.getInstance().getUserId()){
						outClz.errorText.setText(R.string.kk_my_no_data);
					}else{
						outClz.errorText.setText(R.string.kk_no_data);
					}
					break;
				// 提示并可点击重试
				case 3:
					outClz.hideLoading();
					// All three lists are hidden, and the error text is appended with a retry
					// label. Only the part of the text from the locale-adjusted position to its
					// end is clickable.
					outClz.todayList.setVisibility(View.GONE);

					outClz.weekList.setVisibility(View.GONE);
					outClz.monthList.setVisibility(View.GONE);

					outClz.errorText.setVisibility(View.VISIBLE);
					String txt = outClz.context.getString(R.string.kk_please_retry);
					SpannableString ss = new SpannableString(outClz.context.getString(msg.arg1) + txt);
					Logger.debug("RoomRankLayout", "length=" + ss.length());

					ss.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							Logger.debug("RoomRankLayout", "txt onClick");

							outClz.showLoading(0);
							outClz.errorText.setVisibility(View.VISIBLE);
							outClz.errorText.setText(R.string.kk_loading);

							// A retry asks for the current room and tab again and adds the
							// returned task to cacheLoader.
							ServerTask stask = HttpManager.getInstance()
									.requestUserSlotRankList(outClz.roomId, outClz.currentTab);

							if (stask != null) {
								outClz.cacheLoader.add(stask);
							}
						}
					}, RoomExitHelper.adjustPositionForLocale(outClz.context, ss.length()), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					outClz.errorText.setText(ss);
					outClz.errorText.setMovementMethod(LinkMovementMethod.getInstance());
					break;
				// 有数据显示
				case 4:
					outClz.errorText.setVisibility(View.GONE);
					outClz.rankPager.setVisibility(View.VISIBLE);
					outClz.hideLoading();
					break;
				// 贡献值更新
				case 7:
					RankUserMessage m = (RankUserMessage) msg.obj;
					if (m != null) {
						outClz.todayAdapter.updateUserMoney(m.getUserId(), m.getType(), m.getMoney());
					}
					break;
			}
		}
	}
}
