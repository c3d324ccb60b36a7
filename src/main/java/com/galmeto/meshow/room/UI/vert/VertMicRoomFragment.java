/*
 * Runs a vertical mic-seat live room with PK support on top of VertRoomFragment. createManagers
 * builds the mic layout, PK view, buff panel, user card popup and message manager, and hands each
 * one of the anonymous listener objects declared as fields. createSocketConnection wraps the
 * parent connection so that PK frames and mic-queue events reach those managers. The PK invite
 * sets pkInfo and the PK end clears it, and onMicStatusChanged sets isOnMic. Work that must wait
 * is parked: pendingTask runs once gift animations finish, and the pending chat offsets are
 * applied when the keyboard hides. createBalanceCallback reports whether the PK view is in one of
 * three PK modes, and that result sets the top margin, the background drawable and whether SNS
 * requests are sent.
 */
package com.galmeto.meshow.room.UI.vert;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.kkcommon.struct.RecordInfo;
import com.galmeto.kkcommon.struct.RoomEvent;
import com.galmeto.kkcommon.struct.RoomUser;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.permission.PermissionCallback;
import com.galmeto.kkcommon.util.permission.PermissionRequester;
import com.galmeto.kkcommon.util.permission.consts.PermissionNames;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.BaseBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.BaseGiftListManager;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.GiftManager;
import com.galmeto.meshow.room.UI.vert.mgr.MicLayoutController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanel;
import com.galmeto.meshow.room.UI.vert.mgr.RoomPkView;
import com.galmeto.meshow.room.UI.vert.mgr.PkBuffPanel;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;
import com.galmeto.meshow.room.UI.vert.mgr.SimpleViewManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGiftListManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertGroupManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertHostMicManager;
import com.galmeto.meshow.room.UI.vert.mgr.VertSpecialMicManager;
import com.galmeto.meshow.room.UI.vert.mgr.VideoCoverController;
import com.galmeto.meshow.room.UI.vert.mgr.MessageManager;
import com.galmeto.meshow.room.poplayout.PopupCallbacks;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.poplayout.UserCardPopup;
import com.galmeto.meshow.room.sns.socket.MessageBuilder;
import com.galmeto.meshow.room.sns.socket.RoomEventListener;
import com.galmeto.meshow.room.sns.socket.PkEventListener;
import com.galmeto.kkcommon.net.socket.message.ActorUpdate;
import com.galmeto.kkcommon.net.socket.message.PkInviteInfo;
import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.struct.PkProp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 上下麦房间
 */
public class VertMicRoomFragment extends VertRoomFragment{
    /**
     * Tag passed to Logger.print in createBalanceCallback.
     */
    private final static String logTag = "e";
    /**
     * 是否在麦上
     */
    boolean isOnMic = false;
    /**
     * Handed to MessageManager in createManagers. Typed text goes to hornMgr, which sends it and
     * then refreshes. Text is dropped when hornMgr is null.
     */
    private ChatPanelManager.InputListener msgListener = new ChatPanelManager.InputListener() {
        @Override
        public void onSendText(String text) {
            if (hornMgr != null) {
                hornMgr.sendText(text);
                hornMgr.refresh();
            }
        }
    };
    /**
     * Returned from createLoginCallback. A follow click enters that user's room through
     * enterRoomChecked, and a name click opens the user card. Cover-hidden and layout-change
     * callbacks are ignored. onDestroy sets this field to null.
     */
    private VideoCoverController.CoverListener bottomListener = new VideoCoverController.CoverListener() {
        @Override
        public void onFollowClick(long userId) {
            enterRoomChecked(userId);
        }

        @Override
        public void onNameClick(long userId) {
            showUserCard(userId);
        }

        @Override
        public void onCoverHidden() {

        }

        @Override
        public void onLayoutChanged(RelativeLayout.LayoutParams layoutParams) {

        }
    };

    /**
     * Shared by PkBuffPanel and UserCardPopup in createManagers. It routes chat-user and PK prop
     * clicks and answers the PK seat-user queries from pkManager, giving null, or -1 for the PK
     * type, before pkManager exists.
     */
    ChatPanelManager.PkPropsListener userCardListener = new ChatPanelManager.PkPropsListener() {
        @Override
        public void onPropClick(ChatUser chatUser, View anchor) {
            if(null ==chatUser){
                return;
            }
            // The anchor is set before the branch, so a card shown below opens at the tapped view.
            if (userCardPopup != null) {
                userCardPopup.setAnchor(anchor);
            }
            // Prop type 0 opens the user card. Any other type sends an SNS message for that user,
            // unless the current user is mystery-blocked, in which case only a toast appears.
            if(chatUser.propType == 0){
                if(userCardPopup != null){
                    userCardPopup.show(chatUser);
                }
            } else {
                if (UserManager.getInstance().isMysteryBlocked())
                    AppUtils.showToastSafely(getString(R.string.kk_mystery_cant_date));
                else
                    ((RoomControl)presenter).sendRoomMessage(MessageBuilder.buildSnsMessage(chatUser.userId));
            }
        }

        @Override
        public void onPropClick(PkProp prop, View anchor) {
            // A buff goes to this room's anchor, a debuff to the other side.
            if (pkInfo != null && buffPanel != null) {
                // Nothing happens until a PK invite has set pkInfo. After onPkEnd clears it, taps
                // are ignored.
                buffPanel.onPropSelected(prop);
                // other is the PK user who is not this room. With firstUser 100 and secondUser
                // 200, room 100 gives 200 and room 200 gives 100. A room matching neither gives
                // firstUser, 100. Type 2 props target other, and every other type targets
                // getRoomId().
                long other = pkInfo.firstUser.userId == getRoomId() ? pkInfo.secondUser.userId : pkInfo.firstUser.userId;
                ((RoomControl) presenter).sendRoomMessage(MessageBuilder.buildPkPropMessage(prop.id, prop.type == 2 ? other : getRoomId()));
            }
        }

        // On dismiss, the user card for that chat user is still shown, whatever its prop type.
        @Override
        public void onPropDismiss(ChatUser chatUser, View anchor) {
            if (chatUser == null) {
                return;
            }
            if (userCardPopup != null) {
                userCardPopup.setAnchor(anchor);
            }
            if (userCardPopup != null)
                userCardPopup.show(chatUser);
        }

        @Override
        public void onUserEnter(long userId, String userName, ChatUser userProps, boolean isMagic, boolean vertical, boolean isGold) {
            // Entries without props are dropped before reaching popupMgr. onDecoratedMessage below
            // follows the same rule.
            if (userProps == null) {
                return;
            }
            popupMgr.onUserEnter(userId, userName, userProps, isMagic, vertical, isGold);
        }

        @Override
        public void onDecoratedMessage(long userId, String userName, ChatUser userProps, long toId, boolean isActor, RoomUser pkUser, RoomUser p2Pk1, RoomUser p2Pk2) {
            if (userProps == null) {
                return;
            }
            popupMgr.onDecoratedMessage(userId, userName, userProps, toId, isActor, pkUser, p2Pk1, p2Pk2);
        }

        // Each seat getter below reads the matching seat from pkManager, and returns null before
        // createManagers has built it.
        @Override
        public RoomUser getLeftUser() {
            if(null ==pkManager){
                return null;
            }
            return pkManager.getCurrentActor();
        }

        @Override
        public RoomUser getThirdUser() {
            if(null ==pkManager){
                return null;
            }
            return pkManager.getThirdUser();
        }

        @Override
        public RoomUser getLandlordUser() {
            if(null ==pkManager){
                return null;
            }
            return pkManager.getLandlordUser();
        }

        @Override
        public RoomUser getFarmerUser() {
            if(null ==pkManager){
                return null;
            }
            return pkManager.getFarmerUser();
        }

        @Override
        public RoomUser getFarmerUser2() {
            if(null ==pkManager){
                return null;
            }
            return pkManager.getFarmerUser2();
        }

        @Override
        public int getPkType() {
            if(null ==pkManager){
                return -1;
            }
            return pkManager.getPkType();
        }
    };
    /**
     * Chat offsets held back until onKeyboardHide hands them to popupMgr and zeroes them.
     * onDestroy also zeroes both.
     */
    private int pendingXOffset = 0, pendingYOffset = 0;
    /**
     * Passed to RoomPkView in createManagers. It carries gift sends, PK lifecycle events,
     * countdown ticks, user taps and back-key handling from the PK view into this fragment.
     */
    ChatPanelManager.PkActionListener giftListener = new ChatPanelManager.PkActionListener() {
        @Override
        public void onGiftSent(Gift gift, UserInfo user, int amount) {
            if (giftPanel != null) {
                giftPanel.sendGift(gift, user, amount, false);
            }
        }

        @Override
        public boolean canSendGift() {
            return isRoomBlocked();
        }

        @Override
        public void onRoomClick(long roomId) {
            enterRoomChecked(roomId);
        }

        // The event always updates the gift panel. In type-one mode the SNS request goes out at
        // once, since createBalanceCallback is then true. In other modes it is parked in
        // pendingTask for onAnimationsDone.
        @Override
        public void onRoomEvent(RoomEvent event) {
            if (giftPanel != null) {
                giftPanel.setGiftInfo(event);
            }

            if (pkManager != null) {
                if (pkManager.isTypeOneMode()) {
                    if (createBalanceCallback()) {
                        ((RoomControl)presenter).sendRoomMessage(MessageBuilder.buildSnsRequest());
                    }

                } else {
                    // A later event overwrites an unrun task, so only the latest request goes out.
                    // The mode is checked again when the task runs, so a mode change during the
                    // animation can skip the request.
                    pendingTask = new Action() {
                        @Override
                        public void execute() {
                            if (createBalanceCallback()) {
                                ((RoomControl)presenter).sendRoomMessage(MessageBuilder.buildSnsRequest());
                            }
                        }
                    };
                }
            }
        }

        @Override
        public void onGiftPanelClose() {
            if (giftPanel != null) {
                giftPanel.clearGiftState();
            }
        }

        @Override
        public void onAnimationsDone() {
            if (supportMgr != null) {
                supportMgr.hide();
            }
            // The task is cleared after running, so each parked request is sent at most once.
            if (pendingTask != null) {
                pendingTask.execute();
                pendingTask = null;
            }
        }

        @Override
        public void onChatPause() {
            if (supportMgr != null) {
                supportMgr.show();
            }
        }

        @Override
        public void onLayoutPause() {
            if (bottomBarMgr != null) {
                bottomBarMgr.hide();
            }
        }

        @Override
        public void onLayoutResume() {
            if (bottomBarMgr != null) {
                bottomBarMgr.show();
            }
        }

        // Begin, update and notice events put the seats into PK mode through onRoomPrepared. End,
        // reset and tick events go through onRoomReset. Neither helper reads the event.
        @Override
        public void onPkBegin(RoomEvent event) {
            onRoomPrepared(event);
        }

        @Override
        public void onPkEnd(RoomEvent event) {
            onRoomReset(event);
        }

        @Override
        public void onPkUpdate(RoomEvent event) {
            onRoomPrepared(event);
        }

        @Override
        public void onPkReset(RoomEvent event) {
            onRoomReset(event);
        }

        @Override
        public void onPkNotice(RoomEvent event) {
            onRoomPrepared(event);
        }

        @Override
        public void onPkTick(RoomEvent event) {
            onRoomReset(event);
        }

        @Override
        public void onCountdown(final long time) {
            // Ticks at or below zero are ignored. lastPlayTime keeps its previous value, which
            // onRoomReset sets to -1.
            if (time <= 0) {
                return;
            }

            // Work is posted to uiHandler because it touches views. pendingAction runs once and is
            // then cleared.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    lastPlayTime = time;
                    if (pendingAction != null) {
                        pendingAction.execute();
                        pendingAction = null;
                    }
                    if (userCardPopup != null) {
                        userCardPopup.refresh();
                    }
                }
            });
        }

        @Override
        public void onUserTap(long userId) {
            enterRoomChecked(userId);
        }

        @Override
        public void onUserAvatarTap(long userId) {
            showUserCard(userId);
            EventReporter.info("300", "30044", "userId", String.valueOf(userId));
        }

        @Override
        public void onUserNameTap(long userId) {
            // A name tap seeks to that user's position rather than entering their room as
            // onUserTap does.
            seekToPosition(userId);
            EventReporter.info("300", "30036");
        }

        @Override
        public View getSeatView() {
            // The seat view is whatever hideVideo returns.
            return hideVideo();
        }

        @Override
        public void onUserTap2(long userId) {
            enterRoomChecked(userId);
        }

        @Override
        public void onStateRequest(final int state) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // State 8 hides the week-star view and state 0 shows it. Other states leave it
                    // as it is.
                    if (state == 8) {
                        if (weekStarMgr != null) {
                            weekStarMgr.hide();
                        }
                    } else if(state == 0){
                        if (weekStarMgr != null) {
                            weekStarMgr.show();
                        }
                    }
                }
            });

        }

        @Override
        public void onStatusMessage(boolean isActor, int status, boolean isInPopup) {
            if (popupMgr != null) {
                popupMgr.showStatus(isActor, status, isInPopup);
            }
        }

        @Override
        public void onChatHeightChange(int height) {
            if (giftPanel != null) {
                giftPanel.setChatPosition(height);
            }

            // The height is kept so onKeyboardHide can apply -height once more after the keyboard
            // closes. A height of 300 calls adjustChatHeight(-300) now. Height 0 lays the chat out
            // again instead of shifting it.
            pendingYOffset = height;
            if (popupMgr != null) {
                if (height == 0) {
                    popupMgr.updateChatLayout();
                } else {
                    popupMgr.adjustChatHeight(-1 * height);
                }
            }
        }

        @Override
        public void onPunishmentSelected(String userName, String punishment) {
            if (popupMgr != null) {
                // The user name and punishment are formatted into the string resource as the
                // system message.
                popupMgr.addSystemTextMessage(getString(R.string.kk_pk_punishment_auto_selected_msg, userName, punishment));
            }
        }

        @Override
        public boolean handleBackKey() {
            // Returning true consumes the back press after closing the keyboard or emotion panel
            // through onBuyVipDismiss. Both branches test the same condition, and from API 24 it
            // uses an Optional chain where a null popupMgr or input bar counts as not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // v24以上，键盘或表情显示时，先关闭键盘
                if (isKeyboardVisible || Optional.ofNullable(popupMgr).map(ChatPanel::getInputBar).map(ChatPanel.ChatInputBar::isEmotionShown).orElse(false)) {
                    onBuyVipDismiss();
                    return true;
                }
            } else {
                // 键盘会显示时，先关闭键盘
                if (isKeyboardVisible || (null != popupMgr && null != popupMgr.getInputBar() && popupMgr.getInputBar().isEmotionShown())) {
                    onBuyVipDismiss();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onRoomSwitchFromUser(long targetId) {
            enterRoomChecked(targetId);
        }
    };
    /**
     * Passed to MicLayoutController. Entering a mic user's room uses enterRoom with false instead
     * of enterRoomChecked, and tapping a mic user opens their card. The other mic callbacks do
     * nothing here.
     */
    ChatPanelManager.MicCallback pkListener = new ChatPanelManager.MicCallback() {
        @Override
        public void onMicEnter(long userId) {
            enterRoom(userId, false);
        }

        @Override
        public void onMicClose() {

        }

        @Override
        public void onMicTapped(Long userId) {

        }

        @Override
        public void onMicRefresh() {

        }

        @Override
        public void onMicUser(long userId) {
            showUserCard(userId);
        }

        @Override
        public void onMicLeave(long userId) {

        }

        /**
         * 麦上操作时，收起键盘
         */
        @Override
        public boolean canUseMic() {
            // The same keyboard and emotion test as handleBackKey. true means the tap was spent
            // closing the input, and false means the mic action can go ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // v24以上，键盘或表情显示时，先关闭键盘
                if (isKeyboardVisible || Optional.ofNullable(popupMgr).map(ChatPanel::getInputBar).map(ChatPanel.ChatInputBar::isEmotionShown).orElse(false)) {
                    onBuyVipDismiss();
                    return true;
                }
            } else {
                // 键盘会显示时，先关闭键盘
                if (isKeyboardVisible || (null != popupMgr && null != popupMgr.getInputBar() && popupMgr.getInputBar().isEmotionShown())) {
                    onBuyVipDismiss();
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onMicKick(long userId) {

        }
    };

    /**
     * Logs animation cancel and end under the tag TEST, and does nothing at start.
     */
    AnimationEndListener animationLogger = new AnimationEndListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            Logger.print("TEST", "onAnimationCancel **** ");
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Logger.print("TEST", "onAnimationEnd **** ");
        }
    };
    /**
     * Receives every touch from createRankCallback's wrapper without a null check, so touches must
     * arrive after createManagers.
     */
    private MicLayoutController sideManager;
    /**
     * Null until createManagers. Every listener that reads it checks for null first.
     */
    private RoomPkView pkManager;
    /** The running PK, from its invite until its end. */
    private PkInfo pkInfo;
    /** The PK's props: their entry icon and the sides' buff rows. */
    private PkBuffPanel buffPanel;
    private UserCardPopup userCardPopup;
    /**
     * Owns the text input whose sends reach msgListener.
     */
    private MessageManager msgManager;
    /**
     * The wrapped connection built and returned by createSocketConnection.
     */
    private RoomEventListener snsEventHandler;

    @Override
    protected BaseBottomPanel createBottomManager() {
        return createBottomPanel();
    }

    /**
     * true only when pkManager exists and is in type-one, type-two or three-player mode. Apart
     * from the log line it changes no state, so callers may call it repeatedly.
     */
    public boolean createBalanceCallback() {
        Logger.print(logTag, "isHappyPKMode *** mRoomPKManager = " + pkManager);
        if (pkManager != null && (pkManager.isTypeOneMode() || pkManager.isTypeTwoMode() || pkManager.isThreePlayerMode())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected View inflateRoomLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here (false) and the container only supplies layout params,
        // so the parent class decides where the view goes.
        return inflater.inflate(R.layout.kk_meshow_vert_for_mic, container, false);
    }

    @Override
    protected ScaledBottomPanel createBottomPanel() {
        return new ScaledBottomPanel(getRoom(), getRootView());
    }

    @Override
    protected BaseGiftListManager createVideoMgr() {
        return new VertGiftListManager(getRoom(), rootView, createUserLoader(), roomListener, dialog, getRoomId(), getRoomType(), getPresenter());
    }

    @Override
    public void onRoomState(int state, boolean isOnline, long ts, int roomKind) {
        super.onRoomState(state, isOnline, ts, roomKind);
        // State 0 clears the background flag and puts the bottom bar into the off-mic state.
        if (state == 0) {
            ActivityStack.getInstance().clearBackgroundFlag();
            bottomBarMgr.setOffMicState(true);
        }
        if (pkManager != null) {
            // Room kind 2 ends the running PK, and kind 1 only evaluates createBalanceCallback.
            if (roomKind == 2) {
                pkManager.endCurrentPk();
            } else if (roomKind == 1){
                createBalanceCallback();
            }

            // In the three PK modes showVideo returns null, so the presenter gets a null
            // background.
            if (null != presenter) {
                ((RoomControl)presenter).setBackgroundDrawable(showVideo());
            }
        }
    }

    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
    }

    @Override
    protected void createManagers() {
        // super runs first so inherited managers and rootView exist before these are built.
        super.createManagers();
        // sideManager is built before pkManager is assigned. On a first call getTopMargin
        // therefore sees a null pkManager and returns super's margin, not the 83dp PK margin.
        sideManager = new MicLayoutController(rootView, presenter, getTopMargin(), pkListener);
        pkManager = new RoomPkView(getRoom(), roomListener, rootView, getRoomId(), giftListener, getPresenter());
        // buffPanel and userCardPopup share userCardListener, so prop taps and user-card requests
        // from either end up in the same handlers.
        buffPanel = new PkBuffPanel(getRoom(), rootView, userCardListener);

        userCardPopup = new UserCardPopup(getRoom(), roomListener, rootView, userCardListener);
        msgManager = new MessageManager(getRoom(), rootView, getRoomId(), msgListener);
    }

    @Override
    protected int getTopMargin() {
        // In the PK modes the top margin is a fixed 83dp, the same offset createScoreMgr passes to
        // its manager.
        if (createBalanceCallback()) {
            return AppUtils.dpToPx(83.0F);
        } else {
            return super.getTopMargin();
        }
    }

    @Override
    protected VideoCoverController.CoverListener createLoginCallback() {
        return bottomListener;
    }

    @Override
    public Drawable showVideo() {
        // PK modes have no room video background, so null is returned.
        if (createBalanceCallback()) {
            return null;
        } else {
            return super.showVideo();
        }
    }

    @Override
    public void onKeyboardHide(int visibleHeight, int keyBoardHeight) {
        super.onKeyboardHide(visibleHeight, keyBoardHeight);
        // Posted so it runs after the keyboard layout settles. An offset is applied only when it
        // is non-zero and popupMgr exists, and it is zeroed only once applied, so a null popupMgr
        // keeps it for a later call.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (0 != pendingXOffset && null != popupMgr) {
                    popupMgr.adjustChatHeight(pendingXOffset);
                    pendingXOffset = 0;
                }

                if (0 != pendingYOffset && null != popupMgr) {
                    popupMgr.adjustChatHeight(-pendingYOffset);
                    pendingYOffset = 0;
                }
            }
        });
    }

    /**
     * Seat PK mode is switched on the UI thread, since PK events may arrive elsewhere.
     */
    private void onRoomPrepared(RoomEvent event) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seatMgr != null) {
                    seatMgr.setPkMode(true);
                }
            }
        });
    }

    private void onRoomReset(RoomEvent event) {
        // lastPlayTime is reset at once on the calling thread. The view resets below are posted to
        // the UI thread.
        lastPlayTime = -1;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pkManager != null) {
                    pkManager.onReset();
                }

                if (pkManager != null) {
                    pkManager.onPkOffsetReset();
                    pkManager.clearPkPos();
                }

                if (seatMgr != null) {
                    seatMgr.setPkMode(false);
                }

                if (noticeMgr != null && noticeMgr.isShowing()) {
                    noticeMgr.hide();
                }

                if(weekStarMgr != null){
                    weekStarMgr.hide();
                }
            }
        });

    }

    @Override
    protected PopupCallbacks.Listener getPopupListener() {
        // The parent listener is captured once, when this wrapper is built, and the action and
        // record callbacks pass straight to it.
        RoomPopLayout.PopListener base = super.getPopupListener();
        return new PopupCallbacks.DefaultListener() {
            @Override
            public void onRoomSwitched(long targetId) {
                // A room switch from a popup seeks to that position instead of entering the room,
                // then reports the event.
                seekToPosition(targetId);
                EventReporter.info("303", "30316");
            }

            @Override
            public void onPopupAction(int action, long userId, String userName, boolean isActor, String title, boolean audienceEnabled) {
                base.onPopupAction(action, userId, userName, isActor, title, audienceEnabled);
            }

            @Override
            public void onRecordShow(RecordInfo record) {
                base.onRecordShow(record);
            }

            @Override
            public void onRecordHide(RecordInfo record) {
                base.onRecordHide(record);
            }

            @Override
            public void onPopupClose() {
                // Closing a popup also dismisses the PK reward popup and popupManager, after the
                // parent's own close handling.
                base.onPopupClose();
                if (pkManager != null) {
                    pkManager.dismissRewardPopup();
                }
                if (popupManager != null) {
                    popupManager.dismiss();
                }

            }
        };
    }

    @Override
    protected void onChatPanelClosed() {
        super.onChatPanelClosed();
        // The user card does not stay open over a closed chat panel.
        if (userCardPopup != null) {
            userCardPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // After the parent tears down, the cover listener, pending offsets and global background
        // flag are cleared, so the flag does not carry over to later screens.
        super.onDestroy();
        bottomListener = null;
        pendingXOffset = pendingYOffset = 0;
        ActivityStack.getInstance().clearBackgroundFlag();
    }

    @Override
    protected GiftManager createScoreMgr() {
        // The 83dp offset matches getTopMargin's PK margin.
        return new VertSpecialMicManager(getRoom(), rootView, getRoomId(), AppUtils.dpToPx(83.0F), getAnchorView(), true);
    }

    @Override
    protected void addScreenMenu(StealthMenuManager.MenuItemBuilder action, boolean useWebP) {
        // The screen-mode item is added only for non-plain rooms while the background flag is
        // unset. Room type 9 also needs room flag 1: type 9 with flag 0 gets no item, while type 9
        // with flag 1, or any other type, gets it.
        if (!isPlainRoom
                && !ActivityStack.getInstance().isBackgroundFlag()
                && (getRoomType() != 9 || getRoomFlag() == 1)) {
            // Item id 8 uses the horizontal-screen title and icon. The icon flag is the inverse of
            // useWebP, and a click calls menuActions.onScreenMode.
            action.addItem(new StealthMenuManager.MenuItem(8, ResourceUtil.getString(R.string.kk_room_menutitle_screen_h),
                    R.drawable.kk_room_menu_screen_h, !useWebP, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuActions.onScreenMode();
                }
            }));
        }
    }

    @Override
    protected ChatPanelManager.MemberLoader createGiftPanelCallback() {
        return new ChatPanelManager.MemberLoaderWrapper(super.createGiftPanelCallback()) {
            @Override
            public void onMicClick(boolean showSelf) {
                // While the user is on a mic seat, a mic click only requests the audio and mic
                // permissions and skips the parent's handling. Off the mic the parent's onMicClick
                // runs.
                if (isOnMic) {
                    PermissionRequester.with(getActivity()).options(true, false)
                            .permission(PermissionNames.AUDIO)
                            .permission(PermissionNames.MIC)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> deniedPermissions, boolean doNotAsk) {
                                    // The permission dialog appears only when the user chose not
                                    // to be asked again and record permission is still missing. An
                                    // ordinary denial or a grant does nothing more.
                                    if (doNotAsk) {
                                        if (!AppUtils.checkRecordPermission()) {
                                            AppUtils.showPermissionDialog(PermissionNames.MIC, false);
                                        }
                                    }
                                }

                                @Override
                                public void onGranted(List<String> grantedPermissions) {

                                }
                            });
                } else {
                    super.onMicClick(showSelf);
                }
            }
        };
    }

    @Override
    protected ChatPanelManager.UserLoader createUserLoader() {
        return new ChatPanelManager.UserLoaderWrapper(super.createUserLoader()) {
            @Override
            public void loadUser(long userId) {
                // loadUser is replaced: the user is fetched through UserInfoCache, and a gift
                // record is added only when giftPanel is a VertGiftListManager.
                UserInfoCache.fetchUserInfo(new UserInfoCache.UserRequest(userId), new UserInfoCache.UserInfoListener() {
                    @Override
                    public void onUserInfoGot(UserInfo info) {
                        if (giftPanel instanceof VertGiftListManager) {
                            ((VertGiftListManager)giftPanel).addGiftRecord(info);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected SimpleViewManager createPanel(View parent) {
        // The host panel's refresh does the same three steps as onRoomEmpty: hide the bottom bar,
        // reload the user list and report.
        return new VertHostMicManager((RoomControl) getPresenter(), getActivity(), parent, new VertAction(actionHost) {
            @Override
            public void onRefresh() {
                bottomBarMgr.hide();
                userListMgr.loadUserList(getRoomId());
                EventReporter.info(getRoom(), "300", "30005");
            }

            @Override
            public void onAvatarClick() {
                // The avatar opens the card of the room id's user.
                showUserCard(getRoomId());
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
    }

    @Override
    protected void onRoomEmpty() {
        // An empty room hides the bottom bar and reloads the user list for this room.
        bottomBarMgr.hide();
        userListMgr.loadUserList(getRoomId());
        EventReporter.info(getRoom(), "300", "30005");
    }

    @Override
    protected ChatPanelManager.TouchListener createRankCallback() {
        return new ChatPanelManager.TouchListenerWrapper(super.createRankCallback()) {
            @Override
            public void onTouch(float x, float y) {
                // Each touch goes to the mic layout first, then to the PK view when it exists.
                sideManager.onTouch(x, y);

                if (pkManager != null) {
                    pkManager.dispatchTouch(x, y);
                }
            }

            @Override
            public void onTouchEnd() {
                super.onTouchEnd();
            }
        };
    }

    /**
     * Empty, so the parent's layout update does not run for this room.
     */
    @Override
    public void updateRoomLayout() {}

    /**
     * Layers the connection: the parent's connection is wrapped by a PkEventListener subclass for
     * PK frames, which is wrapped by a RoomEventListener subclass for mic events. The outer object
     * is stored and returned.
     */
    @Override
    public SocketConnection createSocketConnection() {
        // The PK frames go to the PK view; a PK's end shows its result, then the punishment time.
        snsEventHandler = new RoomEventListener(new PkEventListener(super.createSocketConnection()) {
            @Override
            public boolean handleMessage(int messageTag, JSONObject jsonObject) {
                // A PK prop used: who used which prop on which side's user.
                if (messageTag == 10010819 && buffPanel != null) {
                    // The opt getters give 0 for a missing long and an empty string for a missing
                    // nickname, so a partial frame still reaches the buff panel. Returning true
                    // keeps this tag away from super.
                    buffPanel.onUserJoin(jsonObject.optLong("userId"), jsonObject.optString("nickname"),
                            jsonObject.optLong("propsId"), jsonObject.optLong("targetUserId"));
                    return true;
                }
                return super.handleMessage(messageTag, jsonObject);
            }

            @Override
            public void onPkEnd() {
                // Without a current pkInfo the end frame is ignored. Otherwise leftTime is set to
                // 0 before the final onPkInfo, so the view shows the finished state, and pkInfo is
                // cleared, which stops score updates and prop taps until the next invite.
                if (pkManager != null && pkInfo != null) {
                    pkInfo.leftTime = 0;
                    pkManager.onPkInfo(pkInfo);
                    pkInfo = null;
                    buffPanel.hidePanel();
                }
            }

            @Override
            public void onScoreUpdated(long scoreA, long scoreB) {
                if (pkManager != null && pkInfo != null) {
                    // Score A always goes to firstUser and score B to secondUser, matching the
                    // side order of the invite.
                    pkManager.onActorUpdate(new ActorUpdate(pkInfo.firstUser.userId, scoreA));
                    pkManager.onActorUpdate(new ActorUpdate(pkInfo.secondUser.userId, scoreB));
                }
            }

            @Override
            public void onPkInvite(PkInviteInfo pkInviteInfo) {
                // An invite without pkInfo is ignored. Props are appended to the buff panel only
                // when the invite carries them.
                if (pkManager != null && pkInviteInfo.pkInfo != null) {
                    pkInfo = pkInviteInfo.pkInfo;
                    pkManager.onPkInfo(pkInfo);
                    if (pkInviteInfo.props != null) {
                        buffPanel.onUserListAppend(pkInviteInfo.props);
                    }
                }
            }
        }) {
            @Override
            public void onGuestCountChanged(int count) {
                // Each mic override below passes its event to the VertGroupManager singleton
                // before any local handling.
                VertGroupManager.getInstance().onGuestCountChanged(count);
            }

            @Override
            public void onMicStatusChanged(boolean vip) {
                VertGroupManager.getInstance().onMicStatusChanged(vip);
                // isOnMic decides whether createGiftPanelCallback's mic click requests permissions
                // or defers to the parent.
                isOnMic = vip;
                rankPanelMgr.refresh(getRoomKind());
                if (vip) {
                    anchorMgr.show();
                } else {
                    ActivityStack.getInstance().clearBackgroundFlag();
                }
            }

            @Override
            public void onMicQueueChanged(long who, ArrayList<Long> contacts, ArrayList<Long> blacks) {
                VertGroupManager.getInstance().onMicQueueChanged(who, contacts, blacks);
                if (seatMgr != null) {
                    // More than one contact turns on multi-mic seats. A null or single-entry list
                    // turns it off.
                    seatMgr.setMultiMic(contacts != null && contacts.size() > 1);
                }
            }

            @Override
            public void onMicUserAdded(long who, int tsAdd) {
                VertGroupManager.getInstance().onMicUserAdded(who, tsAdd);
            }

            @Override
            public void onMicInfo(String phone) {
                VertGroupManager.getInstance().onMicInfo(phone);
            }

            @Override
            public void onMicFlagChanged(int flag) {
                VertGroupManager.getInstance().onMicFlagChanged(flag);
            }

            @Override
            public void onMicUserRemoved(long who, int tsDrop) {
                VertGroupManager.getInstance().onMicUserRemoved(who, tsDrop);
                ((VertGiftListManager)giftPanel).removeGiftRecord(who);
                // Only the current user's own removal clears the background flag and switches the
                // bottom bar to off-mic.
                if (who == SettingCache.getInstance().getUserId()) {
                    ActivityStack.getInstance().clearBackgroundFlag();
                    bottomBarMgr.setOffMicState(true);
                }
            }

            @Override
            public void onMicCleared() {
                // Clearing the queue resets the local mic state unconditionally, whoever was
                // seated.
                VertGroupManager.getInstance().onMicCleared();
                ActivityStack.getInstance().clearBackgroundFlag();
                rankPanelMgr.refresh(getRoomKind());
                bottomBarMgr.setOffMicState(true);
            }

            @Override
            public void onVipRequired() {
                VertGroupManager.getInstance().onVipRequired();
                // The dialog is shown from the UI thread, since socket events may arrive on
                // another thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initLoadingDialog();
                    }
                });
            }

            @Override
            public void onNameChanged(String name) {
                VertGroupManager.getInstance().onNameChanged(name);
            }

            @Override
            public void onMicCertDropped(long who, int certDrop) {
                VertGroupManager.getInstance().onMicCertDropped(who, certDrop);
            }

            @Override
            protected void onQueueRefresh() {
                // A queue refresh turns immersive mode on.
                setImmersiveMode(true);
            }

            @Override
            public void onMicUserJoined(UserInfo info) {
                ((VertGiftListManager)giftPanel).setCurrentGift(info);
                // When the current user takes a seat, the background flag is set, which hides the
                // screen-mode menu item in addScreenMenu. The bottom bar leaves off-mic state and
                // the rank panel refreshes.
                if (info.getUserId() == SettingCache.getInstance().getUserId()) {
                    ActivityStack.getInstance().setBackgroundFlag();
                    bottomBarMgr.setOffMicState(false);
                    rankPanelMgr.refresh(getRoomKind());
                }
            }
        };
        return snsEventHandler;
    }

    @Override
    public void onResponse(BaseResponse message) throws Exception {
        // After the parent handles any response, a CommonResult also runs its own handleResponse.
        super.onResponse(message);
        if (message instanceof CommonResult) {
            message.handleResponse();
        }
    }

    /**
     * Set by giftListener.onRoomEvent outside type-one mode. Run and cleared in onAnimationsDone.
     */
    Action pendingTask;

    private void initLoadingDialog() {
        // The dialog can be closed by touching outside it. Only its OK button leads on, to
        // onBuyVipClicked.
        new MessageDialog.Builder(getRoom()).setMessage(((BaseKKRoom) getRoom()).getString(R.string.onlive_not_vip_tips))
                .setOkButton(R.string.onlive_buy_vip, this::onBuyVipClicked)
                .setCanceledOnTouchOutside(true).create().show();
    }

    private void onBuyVipClicked(MessageDialog dlg) {
        // The dialog argument is not read. The click passes this room's id with flag 0 to
        // onRoomFlag.
        onRoomFlag(getRoomId(), 0);
    }
}
