/*
 * Abstract room controller that drives the vertical gift panel: choosing who gets a gift, sending
 * gifts to the room, and a combo button that resends the last gift. The current recipient, recent
 * recipient history and backup gift live in the GiftSelectionManager singleton; edits to its
 * history lock on VertGiftPanel.class. Room setup starts in onRoomInfo, which builds views once on
 * the main thread and then rebuilds the history. sendGift records the recipient, sends a URL from
 * RankUrls through the RankAction and may show the combo button. Combo clicks resend and push a
 * 2700 ms hide timer back, and UI work funnels through GiftHandler messages; subclasses supply
 * onPanelHidden and onUserInfo.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.net.message.PanelTracker;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.json.GiftStockParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.popup.RoomPopup;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftCategory;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.GiftTarget;
import com.galmeto.kkcommon.struct.GiftTargetList;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.RoundProgressBar;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.GiftAnimationController;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomGiftState;
import com.galmeto.meshow.room.chat.GiftComboManager;
import com.galmeto.meshow.room.chat.GiftWinMessage;
import com.galmeto.meshow.room.guide2.GiftGuideDialog;
import com.galmeto.meshow.room.poplayout.GiftPopLayout;
import com.galmeto.meshow.room.sns.request.GetUserIdReq;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.room.widget.ComboNumberLayout;
import com.galmeto.meshow.room.widget.GiftComboBtn;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class VertGiftPanel extends BaseRoomController implements RoomListeners.PanelVisibilityListener, RoomListeners.FocusListener, RoomListeners.LifecycleListener {
	/**
	 * Tag for the combo debug logs written in showComboButton's listener.
	 */
	private static final String logTag = "g";
	public static String keepGiftKey = "keep_gift";
	/**
	 * Static, so every panel instance shares it; setCurrentGift moves a user to its end and
	 * onReset empties it; unlike the selection history it is updated outside the class lock.
	 */
	protected static ArrayList<UserInfo> recentGifts = new ArrayList<UserInfo>();
	
	/**
	 * Built lazily in initScrollHelper with roomSender; stopped by stopScroll and onReset,
	 * released in onDestroy.
	 */
	private GiftAnimationController scrollHelper;
	private GiftAnimationController.AnimationCallback scrollListener;
	
	/* common properties */
	protected int roomType;
	/**
	 * Stays 0 until a successful GetUserIdReq response in loadSnsInfo stores the id and passes it
	 * to onUserInfo.
	 */
	protected long userId = 0;

	/* manager class */
	protected ChatPanelManager.GiftCallback callback;
	/**
	 * Created first in initialize; popup dismissals, combo hiding, toasts and onPanelHidden calls
	 * are queued on it rather than run inline.
	 */
	protected GiftHandler giftHandler;
	
	/* common utilities */
	protected Context context;
	private Dialog dialog;
	protected RoomPopup popupHolder;
	protected GiftComboManager chatView;
	protected RankAction roomSender;
	/**
	 * Created in setupViews; onComboEnd reads isChanged and getState from it through
	 * getGiftManager.
	 */
	RoomGiftState giftManager;
	
	/* widgets */
	protected View rootView;
	protected LinearLayout giftNumLayout;
	protected EditText giftNumEdit;
	protected Button giftNumSureButton;

	/* animations */
	protected Animation fadeInAnim;
	protected Animation fadeOutAnim;
	
	/**
	 * Null until showComboButton inflates the ViewStub; the MSG_HIDE_GIFT branch checks it so a
	 * hide before the first combo does nothing.
	 */
	protected View giftLayout;

	/**
	 * Set only by onRoomInfo; clearGiftState and the runway message in onComboEnd read the owner
	 * from it.
	 */
	protected RoomInfo currentRoom;
	/**
	 * Fallback recipient when the chosen user id is 0, and the id removeOtherRoomGifts keeps
	 * history entries for.
	 */
	protected long roomId;
	
	/**
	 * False until setupViews runs on the first onRoomInfo; onResumeRoom and onRoomState do nothing
	 * before then.
	 */
	protected boolean initialized = false;
	/**
	 * When set, the next hideGiftPanel clears it and calls onPanelHidden with that call's action
	 * id.
	 */
	protected boolean pendingGift = false;
	protected boolean panelHidden = false;
	/**
	 * Set by onSendClick only when a callback is present, read through isSent.
	 */
	protected boolean sent;
	/**
	 * Gift id reused by each combo click, taken from the last sendGift call.
	 */
	private int comboGiftId;
	/**
	 * Running number of gifts in the current combo: sendGift adds its count and each combo click
	 * adds comboGiftCount, e.g. sending 10 then clicking twice gives 30; onComboEnd resets it only
	 * when a backup gift exists.
	 */
	private int comboCount = 0;
	/**
	 * Count each combo click resends, equal to the count of the last sendGift.
	 */
	private int comboGiftCount;
	private GiftComboBtn comboButton;
	private ImageView giftImage;
	private RoundProgressBar comboProgress;
	/**
	 * Runway threshold: onComboEnd sends a runway message when backup price times comboCount
	 * reaches it, e.g. price 2000 with 30 gifts gives 60000, which qualifies.
	 */
	private long minRunWayPrice = 50000L;

	/**
	 * -1 means no pending gift type; the MSG_HANDLE_GIFT_READY branch copies any value of 0 or
	 * more into the selection index, then resets it.
	 */
	protected int pendingGiftType = -1;
	/**
	 * Price times count of the latest sendGift, compared with the cached combo price limit to
	 * decide on the combo button.
	 */
	private long comboTotalPrice;
	/**
	 * True between onStop2 and the next onRoomInfo; onGiftMessage drops incoming messages
	 * meanwhile.
	 */
	private boolean stopped = false;

	/**
	 * Login check comes first; a Boolean tag of true routes to onCustomClick, a null or false tag
	 * dismisses the popup, sets page id 309 and reports an event only for a valid room; a
	 * non-Boolean tag would fail the cast.
	 */
	protected View.OnClickListener giftClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (callback != null && callback.checkNeedLogin()) {
				return;
			}
			if (view.getTag() != null ? ((Boolean) view.getTag()).booleanValue() : false) {
				if (callback != null) {
					callback.onCustomClick();
				}
			} else {
				popupHolder.dismiss();
				UserManager.getInstance().setPageId("309");
				if (AppUtils.isRoomValid(context, roomId)) {
					EventReporter.report(context, "309", "30906");
				}
			}
		}
	};

	public boolean isSent() {
		return sent;
	}

	@Override
	public void onPanelToggle(boolean showPanel) {
		// chatView is null until setupViews, so toggles before room info are ignored.
		if (chatView != null) {
			chatView.setFullScreen(showPanel);
		}
	}



	public void setChatPosition(int offset) {
		if (chatView != null) {
			chatView.moveDown(offset);
		}
	}
	
	@Override
	public void onExit() {
		// Posted so the ready flag is cleared on the handler's thread after messages already
		// queued.
		giftHandler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.setGiftReady(false);
				}
			}
		});
	}

	/**
	 * Copies id, nickname and portrait; fromId is copied only when the source is a UserInfo,
	 * otherwise the target keeps its old fromId. A null on either side makes it a no-op.
	 */
	protected void copyFields(UserInfo target, BasicUserInfo source) {
		if (target ==null || source ==null) return;
		target.setUserId(source.getUserId());
		target.setNickName(source.getNickName());
		target.setPortraitUrl(source.getPortraitUrl());
		if (source instanceof UserInfo) {
			target.fromId = ((UserInfo)source).fromId;
		}
	}

	/**
	 * Walks backwards so removing index i never shifts entries still to be visited; null and sent
	 * entries stay.
	 */
	protected void removeUnsentGifts() {
		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history != null && GiftSelectionManager.getInstance().history.size() > 0) {
				for (int i = GiftSelectionManager.getInstance().history.size() - 1; i >= 0; i--) {
					if (GiftSelectionManager.getInstance().history.get(i) != null) {
						if (!GiftSelectionManager.getInstance().history.get(i).sent) {
							GiftSelectionManager.getInstance().history.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Drops unsent entries for anyone but the room owner, keeping nulls and sent ones; e.g. roomId
	 * 100 with history [100 unsent, 200 unsent, 300 sent] leaves [100, 300].
	 */
	private void removeOtherRoomGifts() {
		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history != null && GiftSelectionManager.getInstance().history.size() > 0) {
				for (int i = GiftSelectionManager.getInstance().history.size() - 1; i >= 0; i--) {
					if (GiftSelectionManager.getInstance().history.get(i) == null ||
							roomId != GiftSelectionManager.getInstance().history.get(i).getUserId()) {
						if (GiftSelectionManager.getInstance().history.get(i) != null) {
							if (!GiftSelectionManager.getInstance().history.get(i).sent)
								GiftSelectionManager.getInstance().history.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Appends up to five ranked targets, building each portrait URL as portraitPrefix plus
	 * portraitPath; a target already present by UserInfo equality is not added twice. Returns
	 * early without giftInfo.
	 */
	private void addComboGifts() {
		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history == null || giftInfo == null) return;
			GiftTarget pl1 = giftInfo.first;
			GiftTarget pl2 = giftInfo.second;
			GiftTarget pl3 = giftInfo.third;
			GiftTarget pl4 = giftInfo.fourth;
			GiftTarget pl5 = giftInfo.fifth;
			if (pl1 != null) {
				UserInfo userInfo = new UserInfo(pl1.userId, pl1.nickName, giftInfo.portraitPrefix + pl1.portraitPath);
				if (!GiftSelectionManager.getInstance().history.contains(userInfo)) {
					GiftSelectionManager.getInstance().history.add(userInfo);
				}
			}
			if (pl2 != null) {
				UserInfo userInfo = new UserInfo(pl2.userId, pl2.nickName, giftInfo.portraitPrefix + pl2.portraitPath);
				if (!GiftSelectionManager.getInstance().history.contains(userInfo)) {
					GiftSelectionManager.getInstance().history.add(userInfo);
				}
			}
			if (pl3 != null) {
				UserInfo userInfo = new UserInfo(pl3.userId, pl3.nickName, giftInfo.portraitPrefix + pl3.portraitPath);
				if (!GiftSelectionManager.getInstance().history.contains(userInfo)) {
					GiftSelectionManager.getInstance().history.add(userInfo);
				}
			}
			if (pl4 != null) {
				UserInfo userInfo = new UserInfo(pl4.userId, pl4.nickName, giftInfo.portraitPrefix + pl4.portraitPath);
				if (!GiftSelectionManager.getInstance().history.contains(userInfo)) {
					GiftSelectionManager.getInstance().history.add(userInfo);
				}
			}
			if (pl5 != null) {
				UserInfo userInfo = new UserInfo(pl5.userId, pl5.nickName, giftInfo.portraitPrefix + pl5.portraitPath);
				if (!GiftSelectionManager.getInstance().history.contains(userInfo)) {
					GiftSelectionManager.getInstance().history.add(userInfo);
				}
			}
		}
	}

	protected GiftTargetList giftInfo;
	/**
	 * Null input keeps the old list; pruning runs before adding so the fresh targets land after
	 * the surviving entries.
	 */
	public void setGiftInfo(GiftTargetList giftInfo) {
		if (giftInfo == null) return;
		this.giftInfo = giftInfo;
		removeOtherRoomGifts();
		addComboGifts();
	}

	/**
	 * Drops the ranked list, prunes other users' unsent entries, and points an unsent selection
	 * back at the room owner before adding the owner to history; currentRoom must be set, as its
	 * fields are read unconditionally.
	 */
	public void clearGiftState() {
		giftInfo = null;
		removeOtherRoomGifts();
		if (currentRoom != null && GiftSelectionManager.getInstance().info != null && !GiftSelectionManager.getInstance().info.sent) {
			copyFields(GiftSelectionManager.getInstance().info, currentRoom);
		}
		UserInfo userinfo = new UserInfo(currentRoom.getUserId(), currentRoom.getNickName(), currentRoom.getPortraitUrl());
		synchronized (VertGiftPanel.class) {
			if (!GiftSelectionManager.getInstance().history.contains(userinfo)) {
				GiftSelectionManager.getInstance().history.add(userinfo);
			}
		}
	}

	public VertGiftPanel(Context context, View rootView, ChatPanelManager.GiftCallback callback, RoomPopup popupHolder, Dialog dialog, long roomId, int roomType, RankAction roomSender) {
		initialize(context, rootView, callback, popupHolder, dialog, roomId, roomType, roomSender);
	}

	public RoomGiftState getGiftManager() {
		return giftManager;
	}

	protected void initialize(Context context, View rootView, ChatPanelManager.GiftCallback callback, RoomPopup popupHolder, Dialog dialog, long roomId, int roomType, RankAction roomSender) {
		// The handler is made before anything else because several callbacks post to it even
		// before setupViews.
		giftHandler = new GiftHandler(this);
		this.context = context;
		this.rootView = rootView;
		this.callback = callback;
		this.popupHolder = popupHolder;
		this.dialog = dialog;
		this.roomId = roomId;
		this.roomType = roomType;
		this.roomSender = roomSender;
		initialized = false;
		// Starts the panel timing that setupViews ends and onDestroy finishes with the class name.
		PanelTracker.begin();
	}

	/**
	 * Runs once, from onRoomInfo while initialized is false; the fade animations loaded here are
	 * used later by the combo button and MSG_HIDE_GIFT.
	 */
	protected void setupViews(Context context, View rootView) {
		fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.kk_fade_in);
		fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.kk_fade_out);

		giftManager = new RoomGiftState();

		// init gift scroll helper
		initScrollHelper();
		chatView = new GiftComboManager(context, rootView, isHorizontal());
		// Resets the shared selection so a previous room's state does not leak into this panel.
		GiftSelectionManager.getInstance().clearAll();
		
		// get sns info
		loadSnsInfo();

		// initialize done
		PanelTracker.end();
		initialized = true;
	}

	/**
	 * Requests only when the panel is visible; a failed response is ignored and userId stays as it
	 * was.
	 */
	protected void loadSnsInfo() {
		if (isVisibleToUser()) {
			TaskManager.getInstance().submitTask(new GetUserIdReq(context, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse response) throws Exception {
                    handleResponse((GetUserIdReq.Parser)response);
                }

                public void handleResponse(GetUserIdReq.Parser response) throws Exception {
                    if (response.isSuccess()) {
                        userId = response.getUserId();
                        onUserInfo(userId);
                    }
                }
            }));
		}
	}

	@Override
	public void onStop2() {
		super.onStop2();
		stopped = true;
		if (chatView != null) {
			chatView.clearQueues();
			chatView.stopCombos();
		}
		giftInfo = null;
		ready = false;
		
		GiftSelectionManager.getInstance().clearAll();
		GiftManager.getInstance().clearUnlockList();
		GiftManager.getInstance().clearUnlockRules();
	}
	
	@Override
	public void onDestroy() {
		// Teardown also drops type 2 gifts and the unlock data from the shared GiftManager and
		// marks the panel not ready.
		super.onDestroy();
		if (giftHandler != null) {
			// The dismiss is queued rather than run inline.
			giftHandler.sendEmptyMessage(GiftHandler.MSG_DISMISS_POPUP);
		}
		if (scrollHelper != null) {
			scrollHelper.release();
		}
		if (chatView != null) {
			chatView.stopAll();
		}

		GiftManager.getInstance().clearByType(2);
		GiftSelectionManager.getInstance().clearAll();
		GiftManager.getInstance().clearUnlockList();
		GiftManager.getInstance().clearUnlockRules();
		ready = false;
		PanelTracker.finish(getClass().getSimpleName());
	}

	@Override
	public void onRoomInfo(final RoomInfo info) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (!initialized)
					setupViews(context, rootView);

				stopped = false;
				GiftSelectionManager.getInstance().info.setUserId(-1L);
				synchronized (VertGiftPanel.class) {
					if (GiftSelectionManager.getInstance().history != null)
						GiftSelectionManager.getInstance().history.clear();
				}
				addComboGifts();
				if (info != null) {
					// Compared before roomId is overwritten, so only a switch to a different owner
					// marks the selection unsent.
					if (roomId != info.getUserId()) {
						GiftSelectionManager.getInstance().info.sent = false;
					}

					currentRoom = info;
					roomId = info.getUserId();
					roomType = info.getRoomType();

					saveRoomInfo(info);
				}

				hideGiftPanel(1);
			}
		});
	}

	/**
	 * Under the lock, copies the owner into the current selection and appends the owner to history
	 * when absent.
	 */
	protected void saveRoomInfo(BasicUserInfo info) {
		synchronized (VertGiftPanel.class) {
			if (info != null) {
				copyFields(GiftSelectionManager.getInstance().info, info);
				UserInfo currentUser = new UserInfo(info.getUserId(), info.getNickName(), info.getPortraitUrl());
				if (!GiftSelectionManager.getInstance().history.contains(currentUser)) {
					GiftSelectionManager.getInstance().history.add(currentUser);
				}
			}
		}
	}

	/**
	 * receive gift message notify
	 */
	public void onGiftMessage(final GiftWinMessage message) {
		// Logged before the stopped check, so dropped messages still appear in the log.
		Logger.info("kkdev", "Receive Gift hitTimes=" + message.hitTimes);
		if (stopped) return;
		// A gift sent by the user closes any open popup before the message is queued in chatView.
		if (message.isSelfGift() && popupHolder != null && popupHolder.isShowing()) {
			popupHolder.dismiss();
		}

		if (message == null) return;

		if (chatView != null) {
			chatView.addMessage(message);
		}
	}

	/**
	 * Delayed 50 ms on the handler; chatView is checked when the runnable runs, not when posted.
	 */
	public void showChatDelayed(final String text, final int count, final int type) {
		giftHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (chatView != null)
					chatView.showGiftWin(text, count, type);
			}
		}, 50L);
	}

	private boolean isConnected() {
		return UserManager.getInstance().isLiveOn();
	}

	/**
	 * The event param is 2 when the guide was dismissed by the user, otherwise 1; MSG_SHOW_GIFT
	 * leads to onPanelHidden(0). The first-payment flag is cleared after one attempt whether or
	 * not tryShowTip showed anything.
	 */
	public void onSendClick() {
		// update gift send flag
		if (giftHandler != null) {
			EventReporter.reportWithParam("300", "30016", "param", (GiftGuideDialog.guideDismissedByUser ? "2" : "1"));
			giftHandler.sendEmptyMessage(GiftHandler.MSG_SHOW_GIFT);

			if (callback != null) {
				sent = true;
				callback.onSendGift();
			}
		}

		// first payment tip
		if (!SettingCache.getInstance().isPayTipDisabled() && RoomExitHelper.canShowTip() && SettingCache.getInstance().isFirstLoginShowFirstPayment() && !GiftGuideDialog.giftGuideShown) {
			tryShowTip();
			SettingCache.getInstance().setFirstLoginShowFirstPayment(false);
		}
	}

	/**
	 * Marks the panel hidden, tells the callback, hides the number layout when shown, runs
	 * onPanelHidden only for a pending gift, and empties the number input.
	 */
	protected void hideGiftPanel(int actionId) {
		panelHidden = true;

		if (callback != null) {
			callback.onHideGiftPanel();
		}
		if (giftNumLayout != null && giftNumLayout.isShown()) {
			giftNumLayout.setVisibility(View.GONE);
		}
		if (pendingGift) {
			pendingGift = false;
			onPanelHidden(actionId);
		}
		if (giftNumEdit != null) giftNumEdit.setText("");
	}

	/**
	 * The popup's send always asks sendGift for an automatic combo.
	 */
	protected GiftPopLayout.OnGiftSendListener createPopListener() {
		return new GiftPopLayout.OnGiftSendListener() {
			@Override
			public void onSendGift(Gift gift, UserInfo userInfo, int count) {
				sendGift(gift, userInfo, count, true);
			}
		};
	}

	/**
	 * Login, null gift and missing callback each stop the send before any state changes.
	 */
	public void sendGift(Gift giftItem, UserInfo userInfo, int count, boolean autoCombo) {
		if (callback != null && callback.checkNeedLogin()) return;

		if(giftItem==null) {
			return;
		}
		if(callback == null) {
			return;
		}

		// Price times count in long, e.g. price 100 with count 10 gives 1000; a negative result
		// shows the not-enough-money toast and nothing is sent.
		long balance = giftItem.getPrice()*(long)count;
		if (balance < 0) {
			AppUtils.showToastById(context, R.string.kk_not_enough_money);
			return;
		}
		// save gift
		copyFields(GiftSelectionManager.getInstance().info, userInfo);
		GiftSelectionManager.getInstance().info.sent = true;

		// save to recent list
		UserInfo userInfoForHistory = new UserInfo(GiftSelectionManager.getInstance().info.getUserId(), GiftSelectionManager.getInstance().info.getNickName(), GiftSelectionManager.getInstance().info.getPortraitUrl());
		userInfoForHistory.fromId = GiftSelectionManager.getInstance().info.fromId;
		userInfoForHistory.sent = true;
		saveGiftItem(userInfoForHistory);

		// send gift message
		int giftId = giftItem.getId();
		// A recipient id of 0 means the room owner. Stock gifts set the play flag, and gift type 2
		// selects channel 1.
		long toId = userInfo.getUserId() == 0 ? roomId : userInfo.getUserId();
		sendGiftMessage(giftId, toId, count, giftItem instanceof GiftPlayTimer, false, userInfo.fromId, giftItem.getGiftType() == 2 ? 1 : 0);

		// update combo status
		comboTotalPrice = giftItem.getPrice() * (long)count;
		comboGiftId = giftId;
		comboGiftCount = count;
		comboCount += count;
		// The combo button appears only for autoCombo sends where the selection's current gift is
		// a GiftPlayTimer or the total stays within the combo price limit, and the user level
		// meets the gift's minimum.
		if ((GiftSelectionManager.getInstance().current instanceof GiftPlayTimer || comboTotalPrice <= SettingCache.getInstance().getComboPriceLimit()) && autoCombo) {
			if (UserManager.getInstance().getLevel() >= giftItem.getMinLevel()) {
				showComboButton();
			}
		}
	}

	/**
	 * Builds the send URL from all arguments and hands it to roomSender; hitGift is false for a
	 * first send and true for a combo resend.
	 */
	protected void sendGiftMessage(int giftId, long toId, int count, boolean pgflag, boolean hitGift, long fromId, int channelType) {
		String url = RankUrls.buildSendGift(giftId, toId, count, pgflag, hitGift, fromId, channelType);
		roomSender.sendMessage(url);
	}

	/**
	 * Removing before adding moves an existing equal entry to the end instead of duplicating it.
	 */
	protected void saveGiftItem(UserInfo userInfo) {
		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history.contains(userInfo)) {
				GiftSelectionManager.getInstance().history.remove(userInfo);
			}
			GiftSelectionManager.getInstance().history.add(userInfo);
		}
	}

	/**
	 * Returns true only when both first-pay and recharge counts are 0 and a callback exists to
	 * show the tip.
	 */
	private boolean tryShowTip() {
		if (SettingCache.getInstance().getFirstPayCount() == 0 && SettingCache.getInstance().getRechargeCount() == 0) {
			if (callback != null) {
				callback.showFirstPayTip();
				return true;
			}
		}
		return false;
	}

	private void showComboButton() {
		// inflate 使用到的时候再加载
		if (giftLayout == null) {
			// The stub is inflated once; later calls reuse the views. The 2700 ms countdown
			// matches queueComboEnd's hide delay.
			ViewStub _ViewStub = rootView.findViewById(R.id.stub_continue_gift);
			_ViewStub.inflate();
			giftLayout = rootView.findViewById(R.id.continue_gift_layout);
			comboButton = (GiftComboBtn) giftLayout.findViewById(R.id.gift_combo_btn);
			comboButton.setCountdown(2700L).setFrontColor(ResourceUtil.getColor(R.color.kk_feab14));
			comboProgress = giftLayout.findViewById(R.id.gift_combo_propgress);
			giftImage = giftLayout.findViewById(R.id.gift);
		}

		// Cancels a pending hide so a fade-out already queued does not remove the button being
		// shown again.
		giftHandler.removeMessages(GiftHandler.MSG_HIDE_GIFT);
		fadeInAnim.setDuration(250L);
		// Layout, icon and click listener are set only when both backup gift and selection exist;
		// start and queueComboEnd below run either way.
		if (GiftSelectionManager.getInstance().backup != null && GiftSelectionManager.getInstance().info != null) {
			giftLayout.setVisibility(View.VISIBLE);
			giftLayout.clearAnimation();
			giftLayout.startAnimation(fadeInAnim);
			fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (callback != null) {
						callback.onComboShow();
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			if (GiftSelectionManager.getInstance().backup != null) {
				String giftIconUrl = GiftManager.getInstance().getGiftIconUrl(GiftSelectionManager.getInstance().backup.getId());
				GlideApp.with(context.getApplicationContext()).asBitmap().load(giftIconUrl).into(giftImage);
			}

			comboButton.setListener(new GiftComboBtn.OnComboListener() {
				@Override
				public void onComboClick() {
					// The base isComboEnabled returns false, so clicks go on; a subclass returning
					// true makes every click return here.
					if (isComboEnabled())
						return;
					if (GiftSelectionManager.getInstance().backup == null || GiftSelectionManager.getInstance().info == null) return;
					// For stock gifts: stock must cover comboGiftCount, and when a stock category
					// exists its list must hold the backup gift's id; with no category this list
					// check is skipped.
					if (GiftSelectionManager.getInstance().backup instanceof GiftPlayTimer) {
						if (((GiftPlayTimer) GiftSelectionManager.getInstance().backup).getStockCount() < comboGiftCount) {
							AppUtils.showToastById(context, R.string.kk_stock_gift_not_enough);
							return;
						}
						GiftCategory _GiftCategory = GiftManager.getInstance().getStockCategory();
						if (_GiftCategory != null) {
							List<Gift> _GiftList = _GiftCategory.getGiftList();
							if (_GiftList == null) {
								AppUtils.showToastById(context, R.string.kk_stock_gift_not_enough);
								return;
							}
							if (_GiftList.size() <= 0) {
								AppUtils.showToastById(context, R.string.kk_stock_gift_not_enough);
								return;
							}
							boolean _NoSendGift = true;
							for (Gift _Gift : _GiftList) {
								if (_Gift.getId() == GiftSelectionManager.getInstance().backup.getId()) {
									_NoSendGift = false;
									break;
								}
							}
							if (_NoSendGift) {
								AppUtils.showToastById(context, R.string.kk_stock_gift_not_enough);
								return;
							}
						}
					}
					// Same sign check as sendGift, e.g. price 500 times 4 gives 2000 and passes,
					// while a negative product shows the toast.
					if (GiftSelectionManager.getInstance().backup.getPrice() * comboGiftCount < 0) {
						AppUtils.showToastById(context, R.string.kk_not_enough_money);
						return;
					}

					// Resends to the selection, falling back to the room owner for id 0, with
					// hitGift true, then restarts the countdown and pushes the hide back.
					long toId = GiftSelectionManager.getInstance().info.getUserId() == 0 ? roomId : GiftSelectionManager.getInstance().info.getUserId();
					sendGiftMessage(comboGiftId, toId, comboGiftCount,
							GiftSelectionManager.getInstance().backup instanceof GiftPlayTimer, true,
							GiftSelectionManager.getInstance().info.fromId, GiftSelectionManager.getInstance().backup.getGiftType() == 2 ? 1 : 0);

					comboCount += comboGiftCount;
					Logger.debug(logTag, "mTotalCount->" + comboCount);
					comboButton.restart();
					queueComboEnd();
				}

				@Override
				public void onComboEnd() {
					// 隐藏动画播放内容
					try {
						// Pushes the panel's ready state to the callback only when RoomGiftState
						// reports a change.
						if (getGiftManager().isChanged()) {
							if(callback!=null) {
								callback.setGiftReady(getGiftManager().getState());
							}
						}
						giftHandler.sendEmptyMessage(GiftHandler.MSG_HIDE_GIFT);
						Logger.debug(logTag, "mGift->" + GiftSelectionManager.getInstance().backup);
						Logger.debug(logTag, "mMinRunWay->" + minRunWayPrice);
						if (GiftSelectionManager.getInstance().backup != null) {
							Logger.debug(logTag, "mGift.getPrice()->" + GiftSelectionManager.getInstance().backup.getPrice());
							// Total over the whole combo, e.g. price 1000 with comboCount 60 gives
							// 60000, above the 50000 threshold, so a runway message for the owner
							// and gift is sent.
							long totalPrice = GiftSelectionManager.getInstance().backup.getPrice() * comboCount;
							Logger.debug(logTag, "totalPrice->" + totalPrice);
							if (totalPrice >= minRunWayPrice) {
								roomSender.sendMessage(RankUrls.buildRunway(currentRoom.getUserId(), GiftSelectionManager.getInstance().backup.getId()));
							}
							comboCount = 0;
						}
					} catch (Exception e) {
					}
				}

				@Override
				public void onComboCancel() {

				}
			});
		}

		comboButton.start();
		queueComboEnd();
	}

	/** The combo's end also waits on giftHandler, where the gift panel's dismiss looks for a running combo. */
	private void queueComboEnd() {
		// Removing first keeps one pending hide, so each click moves the hide to 2700 ms after
		// itself.
		giftHandler.removeMessages(GiftHandler.MSG_HIDE_GIFT);
		giftHandler.sendEmptyMessageDelayed(GiftHandler.MSG_HIDE_GIFT, 2700L);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible && !GiftManager.getInstance().isGiftLoaded()) {
			Message msg = giftHandler.obtainMessage(GiftHandler.MSG_GIFT_READY);
			msg.obj = false;
			giftHandler.sendMessage(msg);
		}
	}
	
	/**
	 * notify gift is ready
	 */
	Action pendingTask = null;
	private boolean ready = false;
	/**
	 * When ready, acts at once and only if gifts are loaded: marks an open GiftPopLayout loaded
	 * and queues MSG_GIFT_READY with true. Otherwise it stores the same work in pendingTask,
	 * overwriting any earlier one.
	 */
	public void notifyGiftReady() {
		if (ready) {
			if (GiftManager.getInstance().isGiftLoaded()) {
				if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
					((GiftPopLayout) popupHolder.getContentLayout()).setGiftLoaded(true);
				}
				Message msg = giftHandler.obtainMessage(GiftHandler.MSG_GIFT_READY);
				msg.obj = true;
				giftHandler.sendMessage(msg);
			}
		} else {
			pendingTask = new Action() {
				@Override
				public void execute() {
					if (GiftManager.getInstance().isGiftLoaded()) {
						if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
							((GiftPopLayout) popupHolder.getContentLayout()).setGiftLoaded(true);
						}
						Message msg = giftHandler.obtainMessage(GiftHandler.MSG_GIFT_READY);
						msg.obj = true;
						giftHandler.sendMessage(msg);
					}
					pendingTask = null;
				}
			};
		}
	}

	/**
	 * Clears the selected mark on every history entry, under the lock, before setCurrentGift marks
	 * a new one.
	 */
	protected void resetGiftFlags() {
		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history != null) {
				for (int i = 0; i < GiftSelectionManager.getInstance().history.size(); i++) {
					GiftSelectionManager.getInstance().history.get(i).selected = false;
				}
			}
		}
	}

	public void setComboProgress(int combo, int progress) {
		// Clamps to the last color, e.g. with 5 colors a combo of 7 uses index 4; progress is
		// drawn only once the combo views exist.
		if (combo >= ComboNumberLayout.COMBO_COLORS.length)
			combo = ComboNumberLayout.COMBO_COLORS.length - 1;
		if (comboProgress != null) {
			comboProgress.setCricleProgressColor(ComboNumberLayout.COMBO_COLORS[combo]);
			comboProgress.setProgress(progress);
		}
	}

	/**
	 * Selects a user built from id, name and image, then queues MSG_SHOW_GIFT to open the panel.
	 */
	public void addUserGift(final long id, final String name, final String image) {
		UserInfo userinfo = new UserInfo(id, name, image);
		setCurrentGift(userinfo);
		if (giftHandler != null) {
			giftHandler.sendEmptyMessage(GiftHandler.MSG_SHOW_GIFT);
		}
	}
	
	/**
	 * The user is marked selected and sent, the selection info is set from userinfo.copy(), and
	 * the user moves to the end of both history and recentGifts.
	 */
	public void setCurrentGift(UserInfo userinfo) {
		resetGiftFlags();
		userinfo.selected = true;
		userinfo.sent = true;
		GiftSelectionManager.getInstance().info = userinfo.copy();

		synchronized (VertGiftPanel.class) {
			if (GiftSelectionManager.getInstance().history.contains(userinfo)) {
				GiftSelectionManager.getInstance().history.remove(userinfo);
			}
			GiftSelectionManager.getInstance().history.add(userinfo);
		}
		if (recentGifts.contains(userinfo)) {
			recentGifts.remove(userinfo);
		}
		recentGifts.add(userinfo);
	}
	
	public void dismissPopup() {
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).onDismissPopup();
		}
		// MSG_HANDLE_GIFT_READY follows so a pending gift type can open the panel once the popup
		// closes.
		giftHandler.sendEmptyMessage(GiftHandler.MSG_HANDLE_GIFT_READY);
	}
	
	public void hidePopupContent() {
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).hideContent();
		}
	}
	
	/**
	 * set ready flag to true
	 */
	public void setReady(boolean delay) {
		ready = true;
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).refresh();
			if (delay) giftHandler.sendEmptyMessage(GiftHandler.MSG_DISMISS_POPUP);
		}
		// check pending action and execute
		if (pendingTask != null) {
			pendingTask.execute();
		}
	}
	
	public void updatePopupState() {
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).refresh();
		}
	}
	
	/**
	 * Reuses an existing helper and callback, so repeat calls only re-register the callback; each
	 * tick forwards to an open GiftPopLayout.
	 */
	private void initScrollHelper() {
		if (scrollHelper == null) {
			scrollHelper = new GiftAnimationController(roomSender);
		}
		if (scrollListener == null) {
			scrollListener = new GiftAnimationController.AnimationCallback() {
				
				@Override
				public void onTick() {
					if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
						((GiftPopLayout) popupHolder.getContentLayout()).onScrollTick();
					}
				}
			};
		}
		scrollHelper.setCallback(scrollListener);
	}
	
	public void stopScroll() {
		if (scrollHelper != null) scrollHelper.stop();
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).refresh();
		}
	}
	
	/**
	 * on gift or awardGift not enough
	 */
	public void onGiftNotEnough(GiftStockParser gift) {
		// The toast text includes the gift name and travels in obj with arg1 at 0, so the handler
		// takes its String branch.
		if (popupHolder != null && popupHolder.isShowing() && popupHolder.getContentLayout() instanceof GiftPopLayout) {
			((GiftPopLayout) popupHolder.getContentLayout()).refresh();
		}
		if (gift != null) {
			Message msg = giftHandler.obtainMessage(GiftHandler.MSG_GIFT_NOT_ENOUGH);
			msg.obj = context.getString(R.string.kk_room_gift_not_enough, gift.getGiftName());
			giftHandler.sendMessage(msg);
		}
	}

	public void sendMessageWithArg(int flag) {
		// The flag travels in arg1 and is read by the MSG_IMPL_BUFF branch.
		Message msg = giftHandler.obtainMessage(GiftHandler.MSG_IMPL_BUFF);
		msg.arg1 = flag;
		giftHandler.sendMessage(msg);
	}

	/**
	 * Built with the no-argument Handler constructor, so it uses the Looper of the creating
	 * thread. The weak reference lets a queued message outlive the panel, and messages arriving
	 * after it is collected are ignored.
	 */
	public static class GiftHandler extends Handler {
		public static final int MSG_GIFT_READY = 1;
		public static final int MSG_HIDE_GIFT = 2;
		public static final int MSG_SHOW_GIFT = 3;
		public static final int MSG_HANDLE_GIFT_READY = 4;
		public static final int MSG_DISMISS_POPUP = 5;
		public static final int MSG_GIFT_NOT_ENOUGH = 6;
		public static final int MSG_IMPL_BUFF = 7;

		private WeakReference<VertGiftPanel> roomRef;
		
		public GiftHandler(VertGiftPanel room) {
			roomRef = new WeakReference<VertGiftPanel>(room);
		}

		@Override
		public void dispatchMessage(Message msg) {
			// Runs posted runnables and any message callback first, then applies the panel logic
			// for msg.what.
			super.dispatchMessage(msg);
			final VertGiftPanel room = roomRef.get();
			if (room == null) return;
			
			switch (msg.what) {
			case MSG_GIFT_READY:
				// The Boolean in obj is passed as-is to setGiftReady: true from notifyGiftReady,
				// false from onVisibilityChanged.
				Boolean failed = (Boolean) msg.obj;
				if (room.callback != null)
					room.callback.setGiftReady(failed);
				break;
			case MSG_HIDE_GIFT:
				room.fadeOutAnim.setDuration(400L);
				// When giftLayout hasn't been inflate, try not run this code
				if (room.giftLayout != null) {
					// The layout goes GONE before the fade-out starts; it is unclickable while the
					// animation runs, and onComboHide fires at the end.
					room.giftLayout.setVisibility(View.GONE);
					room.giftLayout.clearAnimation();
					room.giftLayout.startAnimation(room.fadeOutAnim);
					room.fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
							if (room.giftLayout != null) {
								room.giftLayout.setClickable(false);
							}
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							if (room.giftLayout != null) {
								room.giftLayout.setClickable(true);
							}
							if (room.callback != null) {
								room.callback.onComboHide();
							}
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
							
						}
					});
				}
				// Drops other queued hides so one hide pass is not followed by another.
				room.giftHandler.removeMessages(GiftHandler.MSG_HIDE_GIFT);
				break;
			case MSG_SHOW_GIFT:
				room.onPanelHidden(0);
				break;
			case MSG_HANDLE_GIFT_READY:
				// Acts only when not live and a gift type is pending: the type becomes the
				// selection index, onPanelHidden(0) opens the panel, and the type is reset.
				if (!room.isConnected() && room.pendingGiftType >= 0) {
					GiftSelectionManager.getInstance().index = room.pendingGiftType;
					room.onPanelHidden(0);
					room.pendingGiftType = -1;
				}
				break;
			case MSG_DISMISS_POPUP:
				if (room.popupHolder != null && room.popupHolder.isShowing() && room.popupHolder.getContentLayout() instanceof GiftPopLayout) {
					// The empty listener replaces any earlier one, so this dismiss runs no earlier
					// dismiss callback.
					room.popupHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							
						}
					});
					room.popupHolder.dismiss();
				}
				break;
			case MSG_GIFT_NOT_ENOUGH:
				if (msg.arg1 > 0) {
					// arg1 is a string resource id; with 0, a String in obj is shown instead. The
					// not-logged-in string triggers the login check instead of a toast.
					if (msg.arg1 == R.string.kk_not_login_room_yet && room.callback != null) {
						room.callback.checkNeedLogin();
					} else {
						AppUtils.showToastById(room.context, msg.arg1);
					}
				} else if (msg.obj instanceof String) {
					AppUtils.showToastById(room.context, (String) msg.obj);
				}
				break;
			case MSG_IMPL_BUFF:
				// Nothing is done while the callback reports the panel not ready.
				if (room.callback != null && !room.callback.isPanelReady()) {
					return;
				}
				int index = msg.arg1;
				switch (index) {
				case 5:
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onResumeRoom() {
		super.onResumeRoom();
		if (!initialized) return;
		// chat 
		if (chatView != null) {
			chatView.onResume();
		}
		// close display
		if (giftNumLayout != null && giftNumLayout.isShown()) {
			hideGiftPanel(-1);
		}
	}
	
	@Override
	public void onRoomState(int state) {
		super.onRoomState(state);
		if (!initialized) return;
		if (chatView != null) {
			chatView.onRoomState(state);
		}
	}

	@Override
	public int getPosition() {
		return super.getPosition();
	}

	/**
	 * Called with 0 from MSG_SHOW_GIFT and MSG_HANDLE_GIFT_READY, and with hideGiftPanel's action
	 * id (1 from onRoomInfo, -1 from onResumeRoom) when a gift was pending.
	 */
	protected abstract void onPanelHidden(int actionId);

	@Override
	public void onReset() {
		if (scrollHelper != null) scrollHelper.stop();
		GiftSelectionManager.getInstance().clearAll();
		recentGifts.clear();
		giftInfo = null;
		ready = false;
	}
	
	@Override
	public void onActivityResult(long requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) return;
		if (requestCode == 3L) {
			int action = data.getIntExtra("action", -1);
			long userId = data.getLongExtra("userid", -1L);
			String nickname = data.getStringExtra("name");
			boolean isMyself = data.getBooleanExtra("ismys", false);
			if ((!isMyself && userId == UserManager.getInstance().getUserId()) || (isMyself && userId == UserManager.getInstance().getMysteryId())) {
				return;
			}
			if (callback != null && callback.checkNeedLogin()) return;
			
			if (action == 5) {
				setCurrentGift(new UserInfo(userId, nickname));
				if (giftHandler != null) {
					giftHandler.sendEmptyMessage(GiftHandler.MSG_SHOW_GIFT);
				}
			}
		}
	}

	/**
	 * Subclasses can return true to block combo resends from the button.
	 */
	protected boolean isComboEnabled() {
        return false;
    }

	// events need to implement
	public abstract void onUserInfo(long userId);
	@Override
	public void onConfigChanged(int actionId) {}
	@Override
	public void onEnter() { }
	@Override
	public void onShow() { }
	@Override
	public void onHide2() { }
	@Override
	public void onRoomSwitched(long roomId) { }
	@Override
	public void onFocusChange(boolean arguments, long requestId) { }

}
