/*
 * Popup showing two rankings in a two-page ViewPager, artists on page 0 and fans on page 1,
 * switched by two tab labels and a sliding indicator. Switching tabs sends a rank request through
 * the room session's presenter. The public setters take results and post numbered messages to
 * RankHandler, which updates the adapters, the loading dialog and the error text on the handler's
 * thread. The constructor has to run initViews before initPagers, because initViews creates the
 * handler and the page list that initPagers fills. Once wide layout is enabled, it is applied in
 * onContentAttached using the attached panel's width.
 */
package com.galmeto.meshow.room.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.poplayout.PopupLayout;
import com.galmeto.meshow.room.sns.socket.MessageBuilder;
import com.galmeto.meshow.room.sns.socketparser.ArtistReceiverInfo;
import com.galmeto.meshow.room.sns.model.RankUserMessage;
import com.galmeto.meshow.room.struct.ArtistRankItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RankListPopup extends PopupLayout implements ViewPager.OnPageChangeListener
{
	/**
	 * StoragePaths.density times 0 is always 0, so subtracting it in moveIndicator leaves the
	 * widths unchanged.
	 */
	private final static int indicatorInset = (int)(StoragePaths.density * 0);

	private RankPagerAdapter pagerAdapter;
	private ViewPager viewPager;

	private ListView firstListView, secondListView;
	private View firstRootView, secondRootView;
	private ArtistRankAdapter artistAdapter;
	private RoomRankAdapter fansAdapter;

	private TextView artistTab, fansTab;
	private View indicatorView;
	private RelativeLayout.LayoutParams indicatorParams;
	/**
	 * 82 times density in pixels, e.g. 246 at density 3.
	 */
	private int indicatorWidth = (int)(82f * StoragePaths.density);
	/**
	 * Centres the indicator inside half of screenWidth. For example, screenWidth 1080 at
	 * density 3 gives indicatorWidth 246 and leftMargin (540 - 246) / 2 = 147.
	 */
	private int leftMargin = (StoragePaths.screenWidth / 2 - indicatorWidth) / 2;
	/**
	 * Pixel offsets of the last indicator slide, measured from the indicator's laid-out position.
	 */
	private int fromX, toX;
	private int selectedColor, unselectedColor;

	private List<View> pageViews;
	/**
	 * Index of the tab the indicator last moved to; it starts at 0, the artist page.
	 */
	private int currentTab;

	/**
	 * Guards the fans request in showFansTab so it is sent once until reset.
	 */
	private boolean dataLoaded = false;

	private long anchorId;
	private RoomFragment roomSession;

	private TextView errorText;

	private View contentView;
	private View contentLayout;

	/**
	 * Width of the attached panel in pixels; it stays 0 until onContentAttached runs.
	 */
	private int popupWidth;

	/**
	 * Set by enableWideLayout and read in layoutWithWidth, moveIndicator and setFansList.
	 */
	private boolean useWideLayout;

	private Context context;

	/**
	 * Holds the popup only through a WeakReference, so queued messages do not keep a discarded
	 * popup alive, and messages handled after it is collected are dropped.
	 */
	private static class RankHandler extends Handler
	{
		private WeakReference<RankListPopup> ownerRef;

		public RankHandler(RankListPopup owner)
		{
			ownerRef = new WeakReference<RankListPopup>(owner);
		}

		@Override
		public void dispatchMessage(Message msg)
		{
			// The base dispatch runs first, so Runnables posted by updateScore still execute; they
			// carry what 0 and fall to the default case below.
			super.dispatchMessage(msg);

			RankListPopup owner = ownerRef.get();

			if (owner == null)
			{
				return;
			}

			// Codes: 1 shows loading, 2 and 5 set fans and artist data, 3 applies a self-rank
			// update, 4 and 8 show the no-data error for fans and artists, 7 hides loading and the
			// error and shows the pager, 6 requests the artist rank again.
			switch (msg.what)
			{
				case 1:
					owner.showLoading(0);
					break;
				case 2:
					owner.fansAdapter.setData((ArrayList<RankItem>) msg.obj, true);
					owner.fansAdapter.refresh();
					break;
				case 3:
					RankUserMessage message = (RankUserMessage) msg.obj;
					if (message != null)
					{
						owner.fansAdapter.updateMoney(message.getUserId().longValue(), message.getRank(), message.getMoney());
					}
					break;
				case 4:
					owner.hideLoading();
					owner.errorText.setVisibility(View.VISIBLE);
					owner.errorText.setText(R.string.kk_no_data);
					break;
				case 5:
					owner.artistAdapter.setData((ArrayList<ArtistRankItem>) msg.obj, true);
					owner.artistAdapter.refresh();
					break;
				case 8:
					owner.hideLoading();
					owner.errorText.setVisibility(View.VISIBLE);
					owner.errorText.setText(R.string.kk_room_gusest_pop_artist_data_null);
					break;
				case 7:
					owner.hideLoading();
					owner.viewPager.setVisibility(View.VISIBLE);
					owner.errorText.setVisibility(View.GONE);
					break;
				case 6:
					owner.requestArtistRank();
					break;
				default:
					break;
			}
		}

	}

	private RankHandler handler;

	private ChatPanelManager.RankClickListener itemClickHandler;

	public RankListPopup(Context context, RoomInfo roomInfo, ChatPanelManager.RankClickListener rankClickHandler,RoomFragment roomSession)
	{
		// Inflates the popup layout without a parent and hands it to the two-argument constructor,
		// which stores contentView and context before the init steps below use them.
		this(LayoutInflater.from(context).inflate(R.layout.kk_room_rank_list, null), context);
		this.anchorId = roomInfo.getAnchorId();
		this.roomSession = roomSession;
		this.itemClickHandler = rankClickHandler;
		// initViews creates the handler, pageViews and the indicator view that initIndicator and
		// initPagers read, so it has to come first.
		initViews();
		initIndicator();
		initPagers();
		// set popup window to default tab
		selectArtistTab();

		setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Tells the rank click listener whenever the popup is dismissed.
				rankClickHandler.onDismiss();
			}
		});
	}

	public RankListPopup(View contentView, Context context)
	{
		super(contentView);
		this.contentView = contentView;
		this.context = context;
	}

	@Override
	public void onContentAttached(View panelRootView) {
		super.onContentAttached(panelRootView);
		// Records the panel width for layoutWithWidth and for indicator slides in wide layout.
		popupWidth = panelRootView.getWidth();
		layoutWithWidth();
	}

	private void layoutWithWidth() {
		// Only wide layout changes anything here: content is padded 104 dp on each side, each page
		// 60 dp, and the indicator is centred in half of popupWidth and then shifted 52 dp left;
		// popupWidth 1080 at density 3 gives (540 - 246) / 2 = 147 before the shift.
		if(useWideLayout) {
			contentLayout.setPadding(AppUtils.dpToPx(104.0F), 0, AppUtils.dpToPx(104.0F), 0);
			indicatorParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
			leftMargin = (int)((popupWidth / 2 - 82f * StoragePaths.density) / 2);
			indicatorParams.leftMargin = leftMargin - AppUtils.dpToPx(52.0F);
			indicatorView.setLayoutParams(indicatorParams);

			for(View pageView:pageViews) {
				pageView.setPadding(AppUtils.dpToPx(60.0F), 0, AppUtils.dpToPx(60.0F), 0);
			}
		}
	}

	private void initPagers()
	{
		viewPager = (ViewPager) contentView.findViewById(R.id.rank_viewpager);
		// Casts context to Activity to get its inflater, so the popup needs an Activity context.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		// Both pages inflate the same list layout; the first holds artists and the second fans.
		pageViews.add(inflater.inflate(R.layout.kk_meshow_room_rank_list, null));
		pageViews.add(inflater.inflate(R.layout.kk_meshow_room_rank_list, null));

		firstRootView = pageViews.get(0).findViewById(R.id.kk_meshow_room_rank_list_rootview);
		// Tapping a page's root view dismisses the popup.
		firstRootView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		secondRootView = pageViews.get(1).findViewById(R.id.kk_meshow_room_rank_list_rootview);
		secondRootView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		firstListView = (ListView) pageViews.get(0).findViewById(R.id.kk_meshow_room_rank_lv);

		secondListView = (ListView)pageViews.get(1).findViewById(R.id.kk_meshow_room_rank_lv);

		// pager adapter
		pagerAdapter = new RankPagerAdapter(pageViews);
		artistAdapter = new ArtistRankAdapter(context);
		fansAdapter = new RoomRankAdapter(context);
		firstListView.setAdapter(artistAdapter);
		secondListView.setAdapter(fansAdapter);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// Registered after setCurrentItem(0), so the initial selection does not reach
		// onPageSelected.
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * The padding and indicator margin are applied only in onContentAttached, so enabling this
	 * after attachment affects only moveIndicator and the fans click setup.
	 */
	public void enableWideLayout() {
		useWideLayout = true;
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
		// showArtistTab and showFansTab set currentTab in moveIndicator before calling
		// setCurrentItem, so the page change they cause returns here instead of repeating the
		// request and the slide; swipes reach the switch.
		if (arg0 == currentTab)
		{
			return;
		}
		switch (arg0)
		{
			case 0:
				showArtistTab();
				break;
			case 1:
				showFansTab();
				break;
		}
	}


	private void initViews()
	{
		// The no-argument Handler binds to the looper of the constructing thread, where all of
		// RankHandler's UI updates then run.
		handler = new RankHandler(this);
		pageViews = new ArrayList<View>();
		// init views
		ImageView backBtn = (ImageView) contentView.findViewById(R.id.left_bt);
		backBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		TextView titleText = (TextView) contentView.findViewById(R.id.kk_title_text);
		titleText.setText(R.string.kk_room_gusest_rank_tip);
		// The layout's month tab is hidden; the today and week tabs are relabelled as the artist
		// and fans tabs.
		contentView.findViewById(R.id.rank_tab_month).setVisibility(View.GONE);
		ImageView leftBtn = (ImageView) contentView.findViewById(R.id.left_bt);
		leftBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dismiss();
			}
		});

		selectedColor = contentView.getResources().getColor(R.color.kk_fans_rak_pink);
		unselectedColor = contentView.getResources().getColor(R.color.kk_ffffff);

		artistTab = (TextView) contentView.findViewById(R.id.rank_tab_today);
		artistTab.setText(R.string.kk_room_gusest_pop_title_artist);
		artistTab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				selectArtistTab();
			}
		});

		fansTab = (TextView) contentView.findViewById(R.id.rank_tab_week);
		fansTab.setText(R.string.kk_room_gusest_pop_title_fans);
		fansTab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				selectFansTab();
			}
		});

		indicatorView = contentView.findViewById(R.id.tab_room_idx_view);

		errorText = (TextView) contentView.findViewById(R.id.error_info);

		contentLayout = contentView.findViewById(R.id.rrl_layout);
	}

	private void selectArtistTab()
	{
		showArtistTab();
	}

	private void selectFansTab()
	{
		showFansTab();
	}

	public void setFansList(ArrayList<RankItem> fansList)
	{
		// A null or empty list shows the no-data error; otherwise 7 is queued before 2, so loading
		// is hidden and the pager shown before the fans data is set.
		if (fansList == null || fansList.size() <= 0)
		{
			handler.sendEmptyMessage(4);
		} else
		{
			handler.sendEmptyMessage(7);
			handler.sendMessage(handler.obtainMessage(2, fansList));
			// In wide layout, fans rows get no item click listener.
			if (!useWideLayout) {
				secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
					{
						// Maps the tapped position to the fans adapter's data and reports that
						// user's id.
						itemClickHandler.onUserClick(fansAdapter.getData().get(position).userId);
					}
				});
			}
		}
	}

	public void setSelfRank(RankUserMessage message)
	{
		if (message != null)
		{
			// Null messages are ignored; others are queued so updateMoney runs on the handler's
			// thread.
			handler.obtainMessage(3, message).sendToTarget();
		}
	}

	public void setArtistList(ArtistReceiverInfo receiverInfo)
	{
		// Follows the same pattern as setFansList: 8 when there are no artists, otherwise 7 and
		// then 5 with the artist list.
		if (receiverInfo == null || receiverInfo.getArtistList().size() <= 0)
		{
			handler.sendEmptyMessage(8);
		}
		else
		{
			handler.sendEmptyMessage(7);
			handler.sendMessage(handler.obtainMessage(5, receiverInfo.getArtistList()));
		}
	}

	public void updateScore(final long userId, final long score)
	{
		// Posted as a Runnable so the adapter's in-place sort and redraw happen on the handler's
		// thread; calls made before initPagers find no adapter and do nothing.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (artistAdapter != null)
					artistAdapter.updateScore(userId, score);
			}
		});
	}

	/**
	 * Only sends the request through the room session's presenter; no reply is read here.
	 */
	public void requestArtistRank()
	{
		String url = MessageBuilder.buildArtistInfoRequest();
		roomSession.getPresenter().send(url);
	}

	public void requestFansRank()
	{
		final String url = RankUrls.buildFansRankUrl();

		roomSession.getPresenter().send(url);
	}

	/**
	 * Uses the screenWidth-based margin; layoutWithWidth replaces it later in the wide layout.
	 */
	private void initIndicator()
	{
		indicatorParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
		indicatorParams.leftMargin = leftMargin;
		indicatorView.setLayoutParams(indicatorParams);
	}

	private void showArtistTab()
	{
		artistTab.setTextColor(selectedColor);
		fansTab.setTextColor(unselectedColor);
		moveIndicator(0);
		viewPager.setCurrentItem(0);
		// Unlike the fans tab, the artist rank is requested and loading shown on every visit to
		// this tab.
		requestArtistRank();
		handler.sendEmptyMessage(1);
	}

	private void showFansTab()
	{
		artistTab.setTextColor(unselectedColor);
		fansTab.setTextColor(selectedColor);
		moveIndicator(1);
		viewPager.setCurrentItem(1);
		// Fans are requested on the first visit only. refreshForAnchor clears dataLoaded when
		// the anchor changes.
		if (!dataLoaded)
		{
			requestFansRank();
			handler.sendEmptyMessage(1);
			dataLoaded = true;
		}
	}

	private void moveIndicator(int toTab)
	{
		// stop ongoing animation.
		if (indicatorView.getAnimation() != null && !indicatorView.getAnimation().hasEnded())
		{
			indicatorView.getAnimation().cancel();
		}

		// currentTab holds the last tab moved to, so each slide starts at that tab's offset.
		// For tab 1, screenWidth 1080 gives toX 540; in the wide layout, width 1080 at density
		// 3 gives (1080 - 630) / 2 = 225.
		if (useWideLayout) {
			fromX = currentTab * (popupWidth - indicatorInset) / 2;
			toX = toTab * (popupWidth - AppUtils.dpToPx(210.0F) - indicatorInset) / 2;
		} else {
			fromX = currentTab * (StoragePaths.screenWidth - indicatorInset) / 2;
			toX = toTab * (StoragePaths.screenWidth - indicatorInset) / 2;
		}
		currentTab = toTab;

		// Fill-after keeps the indicator drawn at toX once the 250 ms slide ends, while its layout
		// position stays at leftMargin, which is why both offsets are measured from there.
		TranslateAnimation ta = new TranslateAnimation(fromX, toX, 0, 0);
		ta.setDuration(250);
		ta.setFillAfter(true);
		ta.setFillEnabled(true);
		indicatorView.startAnimation(ta);
	}

	public void refreshForAnchor(long anchorId)
	{
		// A different anchor empties both lists and resets dataLoaded, so the next fans visit
		// fetches again; the same anchor keeps the loaded data.
		if (this.anchorId != anchorId)
		{
			this.anchorId = anchorId;
			if (artistAdapter != null) {
				artistAdapter.clear();
				artistAdapter.refresh();
			}
			if (fansAdapter != null) {
				fansAdapter.clear();
				fansAdapter.refresh();
			}
			dataLoaded = false;
		}
		if (this.anchorId > 0 && contentView == null) {
			initViews();
		}
		// Runs for an unchanged anchor too, so the popup returns to the artist page and requests
		// its rank again.
		showArtistTab();
	}

	public KKLoadingDialog loadingDialog;


	/**
	 * Creates the dialog on first use; resId 0 selects the default loading text, and any other
	 * value is read as a string resource.
	 */
	public void showLoading(int resId)
	{
		if (loadingDialog == null)
			loadingDialog = new KKLoadingDialog(context);
		if (resId == 0)
			loadingDialog.setMessage(context.getString(R.string.kk_loading));
		else
			loadingDialog.setMessage(context.getString(resId));
		loadingDialog.setCanceledOnTouchOutside(false);
		// The back key can cancel the dialog, but a tap outside it cannot.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	public void hideLoading()
	{
		// Does nothing when no dialog has been created or it is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
		}
	}

}
