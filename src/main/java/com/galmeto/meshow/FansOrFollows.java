/*
 * Shows one user's fans or follows as a paged list and opens a listed user's room when a row is
 * tapped. onCreate and onNewIntent read the static functionTag and userId from the intent, set the
 * title, and either show a no-network notice or send message 1 to ListHandler, which shows the
 * loading state and queues the first-page ServerTask on the static DeferredDispatcher. Replies
 * arrive through MessageBus in onMsg, which keeps only the type matching functionTag, appends
 * pages to FansAdapter and sends ListHandler messages 2 to 4 to switch among the error, empty and
 * list states. FansAdapter adds a footer row while pages remain, and binding that footer requests
 * the next page through loadNextPage, which reads the same static userId and functionTag.
 */
package com.galmeto.meshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.activity.BaseListActivity;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.url.ServerTask;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.room.data.RoomDataSource;
import com.galmeto.meshow.room.sns.DeferredDispatcher;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FansOrFollows extends BaseListActivity implements MessageBus.MessageListener {
	/**
	 * Static, so ListHandler and the static FansAdapter can build requests from it; it is
	 * overwritten by each onCreate and onNewIntent, and is -1 when the "userid" extra is missing.
	 */
	private static long userId;
	/**
	 * Set in onPause and cleared in onResume and onNewIntent; while it is set, onMsg drops list
	 * replies, but token-failure replies are still handled.
	 */
	private boolean paused = false;
	private FansAdapter adapter;
	private ListView listView;
	private ProgressBar progressBar;
	private ImageView errorInfoImage;
	private TextView errorInfoText;
	private TextView titleText;
	private ListHandler handler;
	/**
	 * 10003004 selects the fans titles, requests and report codes, and 10003003 selects the
	 * follows ones; any other value, including -1 for a missing extra, selects neither.
	 */
	private static int functionTag;
	/**
	 * The id returned by MessageBus.register, kept so onDestroy can unregister this listener.
	 */
	private String msgListenerId;
	/**
	 * True when the listed user is the signed-in user from SettingCache; onCreate uses it to
	 * choose the "my" titles.
	 */
	private boolean isMine = false;
	/**
	 * Static, so every request from this screen, its handler and its adapter goes into one queue
	 * that outlives any single activity instance; onDestroy calls flush on it.
	 */
	private static DeferredDispatcher friendManager = new DeferredDispatcher();
	private static final int highlightColor = Color.parseColor("#ff6c00");

	/**
	 * The handler holds the activity weakly, so a queued message does not keep a finished screen
	 * alive. Message 1 shows loading and requests page 1, 2 shows an error with a retry link, 3
	 * shows the empty state, and 4 shows the list.
	 */
	private static class ListHandler extends Handler {
		WeakReference<FansOrFollows> activityRef;

		public ListHandler(FansOrFollows inst) {
			activityRef = new WeakReference<FansOrFollows>(inst);
		}

		public void dispatchMessage(Message msg) {
			// Once the activity has been collected, messages are dropped.
			FansOrFollows thisApp = activityRef.get();
			if (thisApp == null)
				return;

			switch (msg.what) {
			// This always asks for page 1, so callers reset the adapter first (onMsg does), or
			// rely on a fresh adapter as in onCreate.
			case 1:
				thisApp.listView.setVisibility(View.GONE);
				thisApp.progressBar.setVisibility(View.VISIBLE);
				thisApp.errorInfoImage.setVisibility(View.GONE);
				thisApp.errorInfoText.setVisibility(View.VISIBLE);
				thisApp.errorInfoText.setText(R.string.kk_loading);
				if (functionTag == 10003004) {
					ServerTask task = HttpManager.getInstance().requestUpdateField(userId, 1);
					if (task != null) {
						friendManager.add(task);
					}
				}
				else if (functionTag == 10003003) {
					ServerTask task = HttpManager.getInstance().requestSetFlag(userId, 1, false);
					if (task != null) {
						friendManager.add(task);
					}
				}
				break;
			// The text is msg.obj followed by the retry string, and the clickable span ends at the
			// text's end.
			case 2:
				thisApp.listView.setVisibility(View.GONE);
				thisApp.progressBar.setVisibility(View.GONE);
				thisApp.errorInfoImage.setVisibility(View.GONE);
				thisApp.errorInfoText.setVisibility(View.VISIBLE);
				String txt = thisApp.getString(R.string.kk_please_retry);
				SpannableString spText = new SpannableString(msg.obj + txt);
				spText.setSpan(new ClickableSpan() {
					public void onClick(View widget) {
						Logger.info("FansOrFollows", "txt onClick and retry");
						thisApp.listView.setVisibility(View.GONE);
						thisApp.errorInfoImage.setVisibility(View.GONE);
						thisApp.progressBar.setVisibility(View.VISIBLE);
						thisApp.errorInfoText.setVisibility(View.VISIBLE);
						thisApp.errorInfoText.setText(R.string.kk_loading);
						// The retry asks for pageIndex + 1: page 1 when the first load failed
						// (pageIndex 0), or page 3 when two pages were already shown.
						if (functionTag == 10003004) {
							ServerTask task = HttpManager.getInstance().requestUpdateField(userId, thisApp.adapter.getPageIndex() + 1);
							if (task != null) {
								friendManager.add(task);
							}
						}
						else if (functionTag == 10003003) {
							ServerTask task = HttpManager.getInstance().requestSetFlag(userId, thisApp.adapter.getPageIndex() + 1, false);
							if (task != null) {
								friendManager.add(task);
							}
						}
					}
				}, RoomExitHelper.adjustPositionForLocale(thisApp, spText.length()), spText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				thisApp.errorInfoText.setText(spText);
				// Without LinkMovementMethod the TextView would not pass taps to the
				// ClickableSpan.
				thisApp.errorInfoText.setMovementMethod(LinkMovementMethod.getInstance());
				break;
			case 3:
				thisApp.listView.setVisibility(View.GONE);
				thisApp.progressBar.setVisibility(View.GONE);
				// A negative arg1 shows only the image, and the follows empty case sends -1.
				// Otherwise arg1 is a string resource id shown as text, such as kk_meshow_no_fans
				// for fans.
				if (msg.arg1 < 0) {
					thisApp.errorInfoImage.setVisibility(View.VISIBLE);
					thisApp.errorInfoText.setVisibility(View.GONE);
				} else {
					thisApp.errorInfoImage.setVisibility(View.GONE);
					thisApp.errorInfoText.setVisibility(View.VISIBLE);
					thisApp.errorInfoText.setText(msg.arg1);
				}
				break;
			case 4:
				thisApp.listView.setVisibility(View.VISIBLE);
				thisApp.progressBar.setVisibility(View.GONE);
				thisApp.errorInfoImage.setVisibility(View.GONE);
				thisApp.errorInfoText.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * initViews runs before any handler message because ListHandler touches the views. The bus
	 * listener is registered before message 1 is sent, so the reply cannot arrive unheard.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info("FansOrFollows", "fansorfollows oncreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_meshow_my_fans);
		this.initViews();
		msgListenerId = MessageBus.getInstance().register(this);
		handler = new ListHandler(this);
		functionTag = getIntent().getIntExtra("functionTag", -1);
		userId = getIntent().getLongExtra("userid", -1);
		Logger.info("FansOrFollows", "mUserId=" + userId + " , functionTag->" + functionTag);
		// With a missing extra this shows a dialog and returns before any request, leaving the
		// layout's initial views.
		if (userId == -1 || functionTag == -1) {
			AppUtils.showMessageDialogRes(FansOrFollows.this, R.string.kk_no_this_user);
			return;
		}
		Logger.info("FansOrFollows", "functionTag->" + functionTag);
		isMine = (userId == SettingCache.getInstance().getUserId());
		if (functionTag == 10003004) {
			if(isMine) {
				titleText.setText(R.string.kk_my_fans_title);
			} else {
				titleText.setText(R.string.kk_friend_fans);
			}
		} else if (functionTag == 10003003) {
			if(isMine){
				titleText.setText(R.string.kk_my_follows_title);
			} else {
				titleText.setText(R.string.kk_friend_follows);
			}
		}
		int errorDescId = -1;
		// A network type of 0 is treated as no network; errorDescId stays -1 when there is no
		// error to show.
		if (AppUtils.getNetworkType(this) == 0) {
			errorDescId = R.string.kk_error_no_network;
		}
		if (errorDescId != -1) {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			errorInfoImage.setVisibility(View.GONE);
			errorInfoText.setVisibility(View.VISIBLE);
			errorInfoText.setText(errorDescId);
		} else {
			// Sent rather than run inline, so the first request starts after onCreate returns.
			handler.sendEmptyMessage(1);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		if(adapter != null) {
			adapter.onShow();
		}
		// The report uses "120" for the fans tag and "119" for anything else. Resume sends "99",
		// the system back key "97", and the title back button "98".
		EventReporter.report(this, functionTag == 10003004 ? "120":"119", "99");
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		EventReporter.report(this, functionTag == 10003004 ? "120":"119", "97");
	}
	
	@Override
	protected void onStop() {
		// Marks the adapter hidden and redraws it; the rows are kept for a later onResume.
		super.onStop();
		if(adapter != null) {
			adapter.onHide();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.info("FansOrFollows", "fansorfollows onNewIntent...");
		paused = false;
		functionTag = 0;
		if (null != adapter) {
			adapter.reset();
		}
		functionTag = intent.getIntExtra("functionTag", -1);
		userId = intent.getLongExtra("userid", -1);
		Logger.info("FansOrFollows", "mUserId=" + userId + " , functionTag->" + functionTag);
		if (userId == -1 || functionTag == -1) {
			AppUtils.showMessageDialogRes(FansOrFollows.this, R.string.kk_no_this_user);
			return;
		}
		Logger.info("FansOrFollows", "functionTag->" + functionTag);
		// Titles here come from the boolean "mine" extra (default false), not from comparing ids
		// as onCreate does; isMine keeps its earlier value.
		boolean mine = intent.getBooleanExtra("mine", false);
		if (functionTag == 10003004) {
			if(mine) {
				titleText.setText(R.string.kk_my_fans_title);
			} else {
				titleText.setText(R.string.kk_friend_fans);
			}
		} else if (functionTag == 10003003) {
			if(mine){
				titleText.setText(R.string.kk_my_follows_title);
			} else {
				titleText.setText(R.string.kk_friend_follows);
			}
		}
		int errorDescId = -1;
		if (AppUtils.getNetworkType(this) == 0) {
			errorDescId = R.string.kk_error_no_network;
		}
		if (errorDescId != -1) {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			errorInfoImage.setVisibility(View.GONE);
			errorInfoText.setVisibility(View.VISIBLE);
			errorInfoText.setText(errorDescId);
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * The adapter is created here, so onResume, onStop and onDestroy can reach it. The right title
	 * button stays invisible, which keeps its space in the layout.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.kk_title_text);
		ImageView leftBt = (ImageView) findViewById(R.id.left_bt);
		leftBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onBackPressed already reports "97", so a tap on this button reports both "97"
				// and "98".
				onBackPressed();
				EventReporter.report(FansOrFollows.this, functionTag == 10003004 ? "120":"119", "98");
			}
		});
		findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);

		listView = getListView();
		adapter = new FansAdapter(this);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		errorInfoImage = (ImageView) findViewById(R.id.error_info_img);
		errorInfoText = (TextView) findViewById(R.id.error_info);
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageBus.getInstance().unregister(msgListenerId);
		msgListenerId = null;
		if(adapter != null) {
			adapter.onDismiss();
		}
		adapter = null;
		if (listView != null) {
			listView.setAdapter(null);
		}
		listView = null;
		progressBar = null;
		errorInfoImage = null;
		errorInfoText = null;
		handler = null;

		friendManager.flush();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (adapter.isLoadMoreItem(position)) {
			return;
		}
		if (AppUtils.getNetworkType(this) == 0) {
			AppUtils.showToastById(FansOrFollows.this, R.string.kk_error_no_network);
			return;
		}
		this.openUserRoom((RankItem)adapter.getItem(position), position);
	}

	private void openUserRoom(RankItem fans, int position) {
		// Tapping yourself while SettingCache's remaining count is 0 or less does nothing, and no
		// click is reported.
		if(fans.userId == SettingCache.getInstance().getUserId() && SettingCache.getInstance().getRemainingCount() <= 0) {
			return;
		}
		try {
			// sessionCount is 6 for the fans tag and 7 for anything else; the channel tag is set
			// only for the two known tags.
			StoragePaths.sessionCount = (functionTag == 10003004 ? 6 : 7);
			if (functionTag == 10003004) {
				fans.channelTag = AppUtils.buildChannelTag(null, "File.Fans");
			} else if (functionTag == 10003003) {
				fans.channelTag = AppUtils.buildChannelTag(null, "File.Follow");
			}
			Intent intent = AppUtils.buildRoomIntent(this, fans.userId, fans.roomId,
					fans.roomType, fans.liveType, fans.channelTag);
			// No flags are added while lastRoomId is 0. After that the same user reorders the
			// existing room to the front, and a different one uses single-top. Either way the
			// clicked userId is stored.
			if (StoragePaths.lastRoomId != 0) {
				if(StoragePaths.lastRoomId == fans.userId) {
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					StoragePaths.lastRoomId = fans.userId;
				} else if(StoragePaths.lastRoomId != fans.userId) {
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					StoragePaths.lastRoomId = fans.userId;
				}
			}
			// This stores the owner of the list, not the tapped user, together with the tapped
			// row's position.
			RoomDataSource.ME.userId = userId;
			RoomDataSource.position = position;
			SettingCache.getInstance().getRoomCache().put(fans);
			AppUtils.enterRoomFromBean(this, fans);
			ResponseDispatcher.getInstance().sendEvent(-65496);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// The report carries the tapped user's id and the row position as a string, for example
		// "4" for the fifth row.
		if (functionTag == 10003004) {
			EventReporter.reportWithUser(this, "120", "12003", fans.userId, null, position + "");
		} else {
			EventReporter.reportWithUser(this, "119", "11903", fans.userId, null, position + "");
		}
	}

	@Override
	public void onMsg(AppMessage msg) {
		Logger.debug("FansOrFollows", "onMsg->" + msg.getMessageType());
		if (msg.getReturnCode() == 30001005L
				|| msg.getReturnCode() == 30001007L) {
			if (!this.isFinishing()) {
				AppUtils.showReloginDialogForContext(this,
						getString(R.string.app_name),
						getString(R.string.kk_error_http_invalid_token), true);
			}
			return;
		}

		if (paused) {
			return;
		}

		switch (msg.getMessageType()) {
		// Falls through on purpose: a fans response goes on to the shared handling only when this
		// screen shows fans. Follows responses go on only when this screen shows follows.
		case 10003004:
			if (functionTag != 10003004) {
		    	return;
			}
		case 10003003:
			if (msg.getMessageType() != functionTag) {
				return;
			}
			// Replies that carry a string H parameter are ignored by this screen.
			if (msg.getStringHParam() != null) {
				return;
			}

			long errorCode = msg.getReturnCode();
			if (errorCode == 0) {
				@SuppressWarnings("unchecked")
				ArrayList<RankItem> items = (ArrayList<RankItem>) msg.getData();
				Logger.info("FansOrFollows", "get fans size=" + (items == null ? 0 : items.size()));
				// An empty or null page during paging still goes through appendItems, which sets
				// loadFailed so the footer reports a failure. An empty first load shows the empty
				// state instead.
				if (items == null || items.size() == 0) {
					if (adapter.isLoading()) {
						adapter.setMaxPage(msg.getIntLParam());
						adapter.appendItems(items);
						if(handler != null){
							handler.sendEmptyMessage(4);
						}
						if (items != null) {
							items.clear();
						}
						return;
					}

					Message hmsg = handler.obtainMessage(3);
					hmsg.what = 3;
					if (functionTag == 10003004) {
						hmsg.arg1 = R.string.kk_meshow_no_fans;
					} else if (functionTag == 10003003) {
						hmsg.arg1 = -1;
					}
					
					if (handler != null) {
						handler.sendMessage(hmsg);
					}
				} else {
					// The page count comes from the reply's L parameter. addAll copies the
					// elements into the adapter's list, so clearing the reply list afterwards
					// leaves the rows in place.
					adapter.setMaxPage(msg.getIntLParam());
					adapter.appendItems(items);
					if(handler != null){
						handler.sendEmptyMessage(4);
					}
					items.clear();
				}
			} else {
				Logger.error("FansOrFollows", "get fans failed->" + errorCode);
				String err_msg = ErrorCodes.getErrorMessage(errorCode);
				// A failure while paging keeps the rows shown and only toasts. The footer shows the
				// failure before it asks for the page again.
				if (adapter.isLoading()) {
					adapter.loadFailed = true;
					adapter.stopLoading();
					AppUtils.showShortToast(FansOrFollows.this, err_msg);
					return;
				}
				// A failure on the first load replaces the screen with the error text and a retry
				// link.
				Message hmsg = handler.obtainMessage(2);
				hmsg.what = 2;
				hmsg.obj = err_msg;
				if (handler != null) {
					handler.sendMessage(hmsg);
				}
			}
			break;
		// These message types discard all rows and reload from page 1.
		case 10001006:
		case 10001013:
		case 40000010:
		case 40000021:
		case 40000022:
		case 40001011:
			adapter.reset();
			handler.sendEmptyMessage(1);
			break;
		case 202:
			// A successful 202 reply only rebinds the visible rows, and nothing is requested
			// again.
			if (null == adapter || msg.getReturnCode() != 0) {
				return;
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Rows are the loaded items plus, while pageIndex < maxPage, one footer at index items.size().
	 * For example, with maxPage 3 and a first page of 20, pageIndex becomes 1, itemCount 21, and
	 * position 20 is the footer.
	 */
	public static class FansAdapter extends BaseAdapter implements LifecycleListener {
		protected Context context;
		/**
		 * True from a next-page request until its reply; the footer click and footer bind do not
		 * send another request while it is set.
		 */
		protected boolean loadingMore;
		/**
		 * Set by a failed or empty page. The footer's next bind shows the failure text, and the
		 * bind after that retries when there is a network.
		 */
		protected boolean loadFailed;
		/**
		 * Changed only by appendItems, reset and onDismiss, so redraws alone never add or remove
		 * the footer.
		 */
		protected int itemCount;
		/**
		 * The number of pages loaded; the next request asks for pageIndex + 1.
		 */
		protected int pageIndex = 0;
		protected int maxPage;
		protected boolean paused;
		protected ArrayList<RankItem> items;

		public FansAdapter(Context context) {
			super();
			this.context = context;
			items = new ArrayList<RankItem>();
		}

		class FansAdapterHolder {
			View loadingMoreLayout;
			LinearLayout contentLayout;
			CircleImageView headImage;
			ImageView richOrActorIcon;
			TextView nickName;
			TextView onlineCount;
			TextView fansCount;
			TextView lastPlayTime;
			ImageView itemArrow;
			ImageView divideLine;
			ProgressBar loadingMoreProgress;
			TextView loadingMoreInfo;
		}

		/**
		 * When all pages are in there is no footer, so nothing counts as one. Otherwise only
		 * position items.size() does, for example 20 after a 20-row page.
		 */
		protected boolean isLoadMoreItem(int position) {
			if (pageIndex >= maxPage) {
				return false;
			}
			return position == items.size();
		}

		public void setMaxPage(int maxPage) {
			this.maxPage = maxPage;
		}

		boolean isLoading() {
			return loadingMore;
		}

		int getPageIndex() {
			return pageIndex;
		}

		/**
		 * A null or empty page leaves the rows and counters alone and sets loadFailed. Either way,
		 * loadingMore is cleared and the list is redrawn. Example: with maxPage 2, pageIndex 1 and
		 * 15 rows, 15 more make pageIndex 2 and itemCount 30, so the footer disappears.
		 */
		protected void appendItems(ArrayList<RankItem> items) {
			if (items == null || items.size() == 0) {
				loadFailed = true;
			} else {
				this.items.addAll(items);
				pageIndex++;
				Logger.info("FansOrFollows", "pageIdx=" + pageIndex + ",maxPage=" + maxPage);
				if (pageIndex >= maxPage) {
					itemCount = this.items.size();
				} else {
					itemCount = this.items.size() + 1;
				}
				Logger.info("FansOrFollows", "mCount=" + itemCount + ",mFans.size=" + this.items.size());
			}
			loadingMore = false;
			notifyDataSetChanged();
		}

		/**
		 * Ends the loading state without adding rows; onMsg calls it after setting loadFailed on a
		 * paging error.
		 */
		void stopLoading() {
			loadingMore = false;
			notifyDataSetChanged();
		}

		/**
		 * Does not redraw; onMsg follows it with message 1, which hides the list.
		 */
		void reset() {
			// items is null after onDismiss, hence the check.
			if (items != null) {
				items.clear();
			}
			itemCount = 0;
			maxPage = 0;
			pageIndex = 0;
			loadingMore = false;
			loadFailed = false;
		}

		@Override
		public int getCount() {
			return itemCount;
		}

		@Override
		public Object getItem(int position) {
			// No item exists at the footer position, so onListItemClick checks isLoadMoreItem
			// first.
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FansAdapterHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.kk_activity_me_body_item, parent, false);
				holder = new FansAdapterHolder();
				holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
				holder.headImage = (CircleImageView) convertView.findViewById(R.id.head);
				holder.headImage.setDrawBackground(false);
				holder.richOrActorIcon = (ImageView) convertView.findViewById(R.id.rich_or_actor_lv);
				holder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
				holder.itemArrow = (ImageView) convertView.findViewById(R.id.item_arrow);
				holder.onlineCount = (TextView) convertView.findViewById(R.id.online_count);
				holder.fansCount = (TextView) convertView.findViewById(R.id.fans_count);
				holder.divideLine = (ImageView) convertView.findViewById(R.id.divide_line);
				holder.lastPlayTime = (TextView) convertView.findViewById(R.id.last_play_time);
				holder.loadingMoreLayout = convertView.findViewById(R.id.loading_more_layout);
				// Marks loading, asks for the next page and redraws. The footer bind does not
				// request while loadingMore is set.
				holder.loadingMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.info("FansOrFollows", "load more click");
						if (loadingMore) {
							Logger.error("FansOrFollows", "has add task to load more");
							return;
						}
						loadFailed = false;
						loadingMore = true;
						loadNextPage();
						notifyDataSetChanged();
					}
				});
				holder.loadingMoreInfo = (TextView) convertView.findViewById(R.id.loading_more_info);
				holder.loadingMoreProgress = (ProgressBar) convertView.findViewById(R.id.loading_more_progress);
				convertView.setTag(holder);
			} else {
				holder = (FansAdapterHolder) convertView.getTag();
			}
			// The footer has three states: failure, loading in progress, or idle. An idle footer
			// starts loading on its first bind when a network is present.
			if (position >= items.size()) {
				Logger.warn("FansOrFollows",
						"lll  position(" + position + ") > = " + items.size() + "is true");
				holder.headImage.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.itemArrow.setVisibility(View.GONE);
				holder.loadingMoreLayout.setVisibility(View.VISIBLE);
				holder.loadingMoreInfo.setVisibility(View.VISIBLE);
				if (loadFailed) {
					// The progress bar's visibility records whether the failure has been shown.
					// After a failed page, stopLoading rebinds with the spinner showing, so the
					// failure text appears. The next rebind, such as on scroll or onShow, finds
					// the spinner gone and retries.
					if (holder.loadingMoreProgress.getVisibility() == View.VISIBLE) {
						holder.loadingMoreProgress.setVisibility(View.GONE);
						holder.loadingMoreInfo.setText(R.string.kk_load_failed);
					} else {
						if (AppUtils.getNetworkType(context) > 0) {
							// reload mark
							loadFailed = false;
							loadingMore = true;
							holder.loadingMoreProgress.setVisibility(View.VISIBLE);
							holder.loadingMoreInfo.setText(R.string.kk_loading);
							loadNextPage();
						} else {
							holder.loadingMoreProgress.setVisibility(View.GONE);
							holder.loadingMoreInfo.setText(R.string.kk_error_no_network);
						}
					}
				} else if (loadingMore) {
					holder.loadingMoreProgress.setVisibility(View.VISIBLE);
					holder.loadingMoreInfo.setText(R.string.kk_loading);
				} else {
					if (AppUtils.getNetworkType(context) > 0) {
						holder.loadingMoreProgress.setVisibility(View.VISIBLE);
						holder.loadingMoreInfo.setText(R.string.kk_loading);
						loadingMore = true;
						loadNextPage();
					} else {
						holder.loadingMoreProgress.setVisibility(View.GONE);
						holder.loadingMoreInfo.setText(R.string.kk_error_no_network);
					}
				}

				return convertView;
			} else {
				holder.loadingMoreLayout.setVisibility(View.GONE);
				holder.headImage.setVisibility(View.VISIBLE);
				holder.contentLayout.setVisibility(View.VISIBLE);
			}
			RankItem item = items.get(position);
			holder.nickName.setText(item.nickname);
			// A gender of 1 picks the men avatar and any other value the women avatar; it also
			// serves as the placeholder and the error image.
			int headIconResId = (item.gender == 1) ? R.drawable.kk_head_avatar_men
					: R.drawable.kk_head_avatar_women;
			String url = item.avatarUrl;
			if (TextUtils.isEmpty(url)) {
				holder.headImage.setImageResource(headIconResId);
			} else {
				CircleImageView imageView = holder.headImage;
                // The bitmap is requested at 50 dp in pixels, for example 150 by 150 at a density
                // of 3.
                GlideApp.with(context)
                        .asBitmap()
						.load(url)
						.placeholder(headIconResId)
						.override((int)(50 * StoragePaths.density), (int)(50 * StoragePaths.density))
						.error(headIconResId)
						.into(imageView);
			}
			
			// A live user who is online shows the online count and an animated play drawable. One
			// who is offline shows how long ago they last played, or nothing when RoomExitHelper
			// returns empty text.
			if (item.liveStatus == 1) {
				if (item.onlineStatus > 0) {
					holder.lastPlayTime.setVisibility(View.GONE);
					holder.onlineCount.setVisibility(View.VISIBLE);
					holder.itemArrow.setVisibility(View.VISIBLE);
					AnimationDrawable playAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.kk_rank_play_img);
					holder.itemArrow.setBackground(playAnim);
					playAnim.start();
				} else if (item.onlineStatus == 0) {
					String timeAgo = RoomExitHelper.getTimeDistance(context, item.lastPlayTime);
					if (!TextUtils.isEmpty(timeAgo)) {
						holder.lastPlayTime.setVisibility(View.VISIBLE);
						holder.lastPlayTime.setText(String.format(context.getString(R.string.last_play_time), timeAgo));
					} else {
						holder.lastPlayTime.setVisibility(View.GONE);
					}
					holder.onlineCount.setVisibility(View.GONE);
					holder.itemArrow.setVisibility(View.GONE);
				}
			} else {
				holder.lastPlayTime.setVisibility(View.GONE);
				holder.onlineCount.setVisibility(View.GONE);
				holder.itemArrow.setVisibility(View.GONE);
			}
			
			// The icon's size is restored to wrap_content before either path below sets it.
			ViewGroup.LayoutParams lp = holder.richOrActorIcon.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// A liveStatus of 1 shows a rank-level icon; other users get a badge from
			// ResourceUtil.
			if (item.liveStatus == 1) {
				int resId = AppUtils.scaleForDevice(item.rankLevel);
				holder.richOrActorIcon.setVisibility(View.VISIBLE);
				holder.richOrActorIcon.setImageResource(resId);
			} else {
				ResourceUtil.showBadge(item.badgeId, item.userId, holder.richOrActorIcon);
			}
			
			// The count text is always set, but it is visible only in the live and online case
			// above.
			holder.onlineCount.setText(String.format(context.getString(R.string.online_count_num), item.onlineCount + ""));
			// The fans count shows only when it is non-zero and the user is online.
			if (item.fansCount == 0) {
				holder.fansCount.setVisibility(View.GONE);
			} else if (item.onlineStatus > 0) {
				holder.fansCount.setVisibility(View.VISIBLE);
				holder.fansCount.setText(String.format(context.getString(R.string.fans_count_num), item.fansCount + ""));
			} else {
				holder.fansCount.setVisibility(View.GONE);
			}
			
			// The last data row has no divider; the others indent it by 69 dp converted to pixels.
			if (position == items.size() - 1) {
				holder.divideLine.setVisibility(View.GONE);
			} else {
				holder.divideLine.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.divideLine.getLayoutParams();
				layoutParams.setMargins(AppUtils.dpToPxWithContext(context, 69.0F), 0, 0, 0);
			}
			
			return convertView;
		}

		/**
		 * Uses the activity's static userId and functionTag and asks for pageIndex + 1; any other
		 * tag requests nothing. Replies come back through onMsg.
		 */
		protected void loadNextPage() {
			if (functionTag == 10003004) {
				ServerTask task = HttpManager.getInstance().requestUpdateField(userId, pageIndex + 1);
				if (task != null) {
					friendManager.add(task);
				}
			}
			else if (functionTag == 10003003) {
				ServerTask task = HttpManager.getInstance().requestSetFlag(userId, pageIndex + 1, false);
				if (task != null) {
					friendManager.add(task);
				}
			}
		}
		
		@Override
		public void onShow() {
			paused = false;
			this.notifyDataSetChanged();
		}

		@Override
		public void onHide() {
			paused = true;
			this.notifyDataSetChanged();
		}

		@Override
		public void onDismiss() {
			paused = true;
			if (items != null) {
				items.clear();
			}
			items = null;
			itemCount = 0;
			context = null;
		}
	}
}
