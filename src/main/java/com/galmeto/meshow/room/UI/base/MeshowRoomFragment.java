/*
 * Base fragment for a live-room screen. It builds the room's UI managers over one root view,
 * registers for HTTP responses and app-wide messages, and turns socket pushes and user taps into
 * calls on those managers and on the presenter. onCreateView and onActivityCreated set everything
 * up once, and a reused view skips the second setup. initRoomViews creates the managers, which
 * share mRootView and mPopupLayout; onDestroy undoes the registrations. Socket events arrive
 * through the single listener cached by getSocketConnection: many post work to uiHandler, and
 * those that need room info wait in pendingActions until onRoomInfoReady runs them. Many taps
 * first pass isChatBlocked, which shows a login dialog to visitors.
 */
package com.galmeto.meshow.room.UI.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.url.ErrorCodes;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.http.response.ChatSendParser;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.parser.ConfirmOrderParser;
import com.galmeto.kkcommon.parser.FollowFansParser;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketConnection;
import com.galmeto.kkcommon.net.socket.SystemGiftMessage;
import com.galmeto.kkcommon.net.socket.parser.ActivityBoxParser;
import com.galmeto.kkcommon.net.socket.parser.BusRouteParser;
import com.galmeto.kkcommon.net.socket.parser.ChatHistoryParser;
import com.galmeto.kkcommon.net.socket.parser.DanmakuParser;
import com.galmeto.kkcommon.net.socket.parser.ForceExitParser;
import com.galmeto.kkcommon.json.RoomChatParser;
import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.msg.gift.model.GiftMessageInfo;
import com.galmeto.meshow.room.chat.GiftMessageItem;
import com.galmeto.kkcommon.net.socket.parser.GoldWinParser;
import com.galmeto.kkcommon.net.socket.parser.GuestInOutParser;
import com.galmeto.kkcommon.net.socket.parser.HornParser;
import com.galmeto.kkcommon.net.socket.parser.KickParser;
import com.galmeto.kkcommon.net.socket.parser.LinkParser;
import com.galmeto.kkcommon.net.socket.parser.LiveStateParser;
import com.galmeto.kkcommon.net.socket.parser.LotteryParser;
import com.galmeto.payment.parse.MoneyParser;
import com.galmeto.kkcommon.net.socket.parser.MusicInfoParser;
import com.galmeto.kkcommon.net.socket.parser.NoticeParser;
import com.galmeto.kkcommon.net.socket.parser.PkParser;
import com.galmeto.kkcommon.net.socket.parser.ProgramNoticeParser;
import com.galmeto.kkcommon.parser.RedPacketParser;
import com.galmeto.kkcommon.net.socket.parser.TreasureParser;
import com.galmeto.kkcommon.net.socket.parser.UserEnterParser;
import com.galmeto.kkcommon.net.socket.parser.UserInOutParser;
import com.galmeto.kkcommon.net.socket.parser.VoteParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.task.req.FollowReq;
import com.galmeto.kkcommon.net.task.req.UnfollowReq;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.PresenterBase;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.event.RoomControllerProxy;
import com.galmeto.kkcommon.room.flyway.FlyWayInfo;
import com.galmeto.kkcommon.room.flyway.FlyWayItem;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.ActivityBanner;
import com.galmeto.kkcommon.struct.AssistantMessage;
import com.galmeto.kkcommon.struct.BadgeInfo;
import com.galmeto.kkcommon.struct.BalloonAnim;
import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.kkcommon.struct.FirstChargeInfo;
import com.galmeto.kkcommon.struct.LinkRecord;
import com.galmeto.kkcommon.struct.LuckyUser;
import com.galmeto.kkcommon.struct.MicSeat;
import com.galmeto.kkcommon.struct.MusicStatus;
import com.galmeto.kkcommon.struct.RecommendRoom;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.RoomNotice;
import com.galmeto.kkcommon.struct.SendGiftItem;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.kkcommon.struct.VideoInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.DeferredTask;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.RoomEnterInfo;
import com.zalmelio.connotations.utils.ShareUtil;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.KKDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomEvents;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;
import com.galmeto.meshow.room.UI.vert.mgr.UserReporter;
import com.galmeto.meshow.room.UI.common.mgr.BottomBarManager;
import com.galmeto.meshow.room.UI.common.mgr.ChatInputManager;
import com.galmeto.meshow.room.UI.common.mgr.DanmakuManager;
import com.galmeto.meshow.room.UI.common.mgr.GiftBarManager;
import com.galmeto.meshow.room.UI.common.mgr.RoomChatManager;
import com.galmeto.meshow.room.UI.common.mgr.RoomManagerHub;
import com.galmeto.meshow.room.UI.common.mgr.TopBarManager;
import com.galmeto.meshow.room.UI.common.mgr.VertOverlayManager;
import com.galmeto.meshow.room.UI.common.mgr.pop.DanmakuInputPop;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.FollowManager;
import com.galmeto.meshow.room.UI.vert.mgr.LiveStateManager;
import com.galmeto.meshow.room.UI.vert.mgr.LogoController;
import com.galmeto.meshow.room.UI.vert.mgr.OnMicManager;
import com.galmeto.meshow.room.UI.vert.mgr.RankPopupController;
import com.galmeto.meshow.room.UI.vert.mgr.RoomDialogManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomForceExitManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomInfoHolder;
import com.galmeto.meshow.room.UI.vert.mgr.RoomOverlayManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomPopupManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomStateManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomTipManager;
import com.galmeto.meshow.room.guide2.NewbieTaskManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomTopManager;
import com.galmeto.meshow.room.UI.vert.mgr.ShutUpDialogManager;
import com.galmeto.meshow.room.UI.vert.mgr.view.MicView;
import com.galmeto.meshow.room.UI.vert.mgr.view.VertMicView;
import com.galmeto.meshow.room.breakingnews.content.BreakingNewsContent;
import com.galmeto.meshow.room.chat.BaseChatItem;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.meshow.room.chat.HornChatItem;
import com.galmeto.meshow.room.chat.HornMessage;
import com.galmeto.meshow.room.chat.LinkClickListener;
import com.galmeto.meshow.room.chat.ShareChestMessage;
import com.galmeto.meshow.room.poplayout.RoomPopLayout;
import com.galmeto.meshow.room.poplayout.UserCardPop;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.model.CongratsInfo;
import com.galmeto.meshow.room.sns.model.MemberUpdateMessage;
import com.galmeto.meshow.room.sns.model.MicChangeMessage;
import com.galmeto.meshow.room.sns.model.RankUserMessage;
import com.galmeto.meshow.room.sns.model.RoomModeMessage;
import com.galmeto.meshow.room.sns.socket.MeshowSocketListener;
import com.galmeto.meshow.room.sns.socket.SocketMessageBuilder;
import com.galmeto.meshow.room.struct.GuessRecord;
import com.galmeto.meshow.room.struct.InviteVipInfo;
import com.galmeto.meshow.room.struct.ProgramInfo;
import com.galmeto.meshow.room.struct.ShutUpInfo;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.struct.BadgeUpdate;
import com.galmeto.meshow.struct.ConfigInfo;
import com.galmeto.meshow.struct.ExpressionRainBean;
import com.galmeto.meshow.struct.GameUrlInfo;
import com.galmeto.meshow.struct.NobilityAniBean;
import com.galmeto.meshow.struct.UserUpdateMoneyChangeBean;
import com.galmeto.meshow.struct.UserUpdateShowPanelBean;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

/**
 * T is the presenter type that createRoomPresenter returns and mRoomPresenter holds. The fragment
 * is also the activity callback, the MessageBus listener (onMsg) and the ResponseDispatcher
 * callback (onResponse), so onDestroy must unregister it before it stops receiving them.
 */
public abstract class MeshowRoomFragment<T extends LogoController> extends RoomFragment
        implements BaseActivity.ActivityCallback, MessageBus.MessageListener, ResponseCallback {
    private static final String TAG = "a";

    /**
     * Static, so every instance of this fragment shares one flag. onPageShow sets it once the room
     * is inited; onPageHide, onDestroy and resetRoomVisible clear it. onHorn drops horns while it
     * is false.
     */
    private static boolean sRoomVisible;

    protected GiftBarManager mRoomGiftBar;
    protected TopBarManager mRoomTopBar;
    protected FollowManager mRoomFollowMgr;
    protected Dialog mRoomDialog;
    RoomForceExitManager forceExitMgr;
    RoomTipManager roomPopupMgr;
    NewbieTaskManager mNewbieTaskMgr;
    RoomInfoHolder roomInfoHolder;
    /**
     * Set by ensureVertMgr when it swaps mRoomVertMgr for a ShutUpDialogManager. The socket's
     * onLoginFinished reads it, clears it and rebuilds the manager through createRoomVertMgr, so
     * each swap is undone once, on the next socket login.
     */
    protected boolean vertMgrCreated;
    /**
     * True when onCreateView hands back the existing root view. onActivityCreated then returns
     * early, so listeners, managers and the room attach are not set up a second time.
     */
    private boolean mViewReused;
    /**
     * Ids returned by ResponseDispatcher and MessageBus registration. onDestroy removes both and
     * treats a non-null mPublicMsgListenerId as the sign that registration happened and has not
     * been undone.
     */
    private String mPublicMsgListenerId;
    private String mGlobalMsgListenerId;
    private InviteVipInfo mInviteVipInfo;
    private Dialog mInviteVipDialog;
    private View mInviteVipView;
    private Dialog mProgramDialog;
    private View mProgramView;
    private RoomOverlayManager mRoomOverlayMgr;
    private ChatInputManager mChatInputMgr;
    private RoomPopupManager mRoomPanelMgr;
    private LiveStateManager mRoomLiveMgr;
    private com.galmeto.meshow.room.UI.vert.mgr.NobilityAniManager mNobilityAniMgr;
    /**
     * Room id seen by the last handleNewIntent that changed something. It starts at 0, so the
     * first call with any nonzero room id counts as a new room.
     */
    private long mLastRoomId;
    protected SocketConnection socketConnection;
    protected View mRootView;
    protected RoomInfo mRoomInfo;
    protected KKLoadingDialog mLoadingDialog;
    /**
     * Follows onResume and onPause. While true, the socket listener drops danmaku, gift danmaku
     * and horns rather than queueing them.
     */
    protected boolean mPaused;
    protected long mCurrentRoomId;
    /**
     * Changed by setInited, not by the keyboard callbacks; see setInited for how it flips.
     */
    protected boolean mKeyboardShown;
    protected KKDialog.Builder mNicknameDialog;
    protected T mRoomPresenter;
    protected OnMicManager mOnMicMgr;
    protected RoomChatManager mRoomChatMgr;
    protected RoomStateManager mRoomUserMgr;
    protected RoomTopManager mRoomSeatMgr;
    protected RoomDialogManager mRoomVertMgr;
    protected RankPopupController mRoomInviteMgr;
    protected RoomPopLayout mPopupLayout;
    protected DanmakuManager mDanmakuMgr;
    protected BottomBarManager mRoomBottomBar;
    /**
     * Login state kept for handleNewIntent. It starts as "not a visitor" from SettingCache, but
     * handleNewIntent later stores whether a token is present, then compares the current token
     * state against it to detect a login or logout between intents.
     */
    protected boolean wasLoggedIn = !SettingCache.getInstance().isVisitor();
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that constructs the fragment. onDestroy sets it to null, so any later post through it needs
     * a null check.
     */
    protected Handler uiHandler = new Handler();
    /**
     * Set from the socket: true when the user's own join carries identityType 2 or 10, or when
     * onMysStateChanged reports the user online. showUserCard passes it to the rank popup.
     */
    protected boolean isMys = false;
    /**
     * Gift danmaku switch from the more menu. Besides the danmaku view, it also gates horn items
     * in chat: a horn from another user is added only while this is true.
     */
    protected boolean mGiftDanmakuOn = true;

    /**
     * Listener given to GiftBarManager and RoomDialogManager. The more tap and the program tap
     * both end in mRoomVertMgr.showProfileDialog; the more tap goes through onReportClicked, which
     * also reports an event.
     */
    protected ChatPanelManager.RankClickListener rankClickListener = new ChatPanelManager.RankClickListener() {
        @Override
        public void onMoreClick() {
            onReportClicked();
        }

        @Override
        public void onProgramClick(ProgramInfo programInfo) {
            if (mRoomVertMgr != null) {
                mRoomVertMgr.showProfileDialog();
            }
        }

        @Override
        public void onRankUserClick(long userId) {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }
    };

    protected ChatPanelManager.TopBarListener topBarListener = new ChatPanelManager.TopBarListener() {
        @Override
        public void onTopBarClick() {
            if (mRoomBottomBar != null) {
                mRoomBottomBar.closeMore();
            }
        }
    };

    /**
     * Listener for the LiveStateManager made in createRoomLiveMgr. It follows or unfollows by the
     * current room id and opens recommended rooms.
     */
    protected ChatPanelManager.LiveEndListener liveEndListener = new ChatPanelManager.LiveEndListener() {
        @Override
        public void onFollow(boolean isFollowed) {
            // A visitor gets the login dialog from isChatBlocked and no request is sent. For
            // others, the current follow state picks the opposite request: isFollowed true sends
            // UnfollowReq, false sends FollowReq.
            if (isChatBlocked()) {
                return;
            }
            if (isFollowed) {
                requestUnfollow(getRoomId());
            } else {
                requestFollow(getRoomId());
            }
        }

        @Override
        public void onRecommendClick(RecommendRoom room) {
            // The recommended room is launched with the channel tag "Room.EndLive.Rec" built by
            // AppUtils.
            AppUtils.launchRoom(getRoom(), room.roomId, room.actorId, room.screenType, room.roomSource,
                    AppUtils.buildChannelTag(null, "Room.EndLive.Rec"));
        }

        @Override
        public void onVideoChange(boolean show) {
            Logger.info(TAG, "=======onVideoChange bShow = " + show);
            // Before the room is inited the presenter is not asked to show or hide video, so a
            // toggle made during loading is dropped.
            if (isInited()) {
                if (show) {
                    ((RoomControl) getPresenter()).showVideo();
                } else {
                    ((RoomControl) getPresenter()).hideVideo();
                }
            }
        }

        @Override
        public boolean isPlayback() {
            return false;
        }
    };

    protected ChatPanelManager.GiftRankListener giftRankListener = new ChatPanelManager.GiftRankListener() {
    };

    protected ChatPanelManager.ReportListener reportListener = new ChatPanelManager.ReportListener() {

        @Override
        public void onReport() {
            // The event is reported before the login check, so a visitor's tap is counted even
            // though only logged-in users see the success toast.
            EventReporter.report(getRoom(), "310", "31006");
            if (isChatBlocked()) {
                return;
            }
            AppUtils.showToastById(getRoom(), R.string.kk_report_success);
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onVideoSelect(VideoInfo videoInfo) {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public boolean isLandscape() {
            return false;
        }

    };

    /**
     * Work held until mRoomInfo exists. onRankMessage and onRoomModeChanged add tasks while
     * mRoomInfo is null, and each task removes itself when it runs. onRoomInfoReady runs them over
     * a copy of this list, and onDestroy clears it.
     */
    List<DeferredTask> pendingActions = new ArrayList<DeferredTask>();

    ShareUtil shareUtil = null;

    /**
     * Listener for RoomStateManager. Exit and refresh go to the presenter as RoomControl calls.
     */
    ChatPanelManager.SideListener sideListener = new ChatPanelManager.SideListener() {
        @Override
        public void onExit() {
            ((RoomControl) getPresenter()).exitRoom();
        }

        @Override
        public void onRefresh() {
            ((RoomControl) getPresenter()).refreshRoom();
        }

        @Override
        public void onLoginCheck() {
            // The result is ignored; the call only shows the login dialog when the user is a
            // visitor or has no token.
            isChatBlocked();
        }

        @Override
        public void onShowRule() {
            // roomPopupMgr is created in initRoomViews, so this callback expects that to have run.
            roomPopupMgr.show();
        }
    };

    /**
     * Given to OnMicManager. After the visitor check, onFollowClick follows the current room by
     * its room id and reports an event.
     */
    ChatPanelManager.ActorCardListener panelListener = new ChatPanelManager.ActorCardListener() {
        @Override
        public void onFollowClick() {
            if (isChatBlocked()) {
                return;
            }
            requestFollow(getRoomId());
            EventReporter.report(getRoom(), "300", "30006");
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }
    };

    LinkClickListener linkClickListener = new LinkClickListener() {
        @Override
        public void onLinkClick(String url, int type) {
            // isChatBlocked runs first, so a visitor sees the login dialog for every link type.
            // Only type 1 goes on past it; every other type stops there for a visitor.
            if (isChatBlocked() && 1 != type) {
                return;
            }
            switch (type) {
                case 1:
                    // Type 1 hands the url to RoomExitHelper; when that returns true, leaveRoom
                    // exits this room through the presenter.
                    if (RoomExitHelper.handleRoomAction(MeshowRoomFragment.this, url, getRoomId())) {
                        leaveRoom();
                    }
                    break;
                case 2:
                    onShareLink();
                    break;
                case 3:
                    EventReporter.report(getRoom(), "28", "808");
                    break;
                default:
                    break;
            }
        }
    };

    ChatPanelManager.ChatSessionListener sessionListener = new ChatPanelManager.ChatSessionListener() {
        @Override
        public void onChatClick(boolean loggedIn) {
            // loggedIn comes from the caller. A logged-out tap opens the login screen instead of
            // the input bar.
            if (loggedIn) {
                openChatInput();
            } else {
                AppUtils.startUserLogin(getRoom());
            }
        }

        @Override
        public void onInputAreaClick() {
            onChatAreaClick();
        }

        @Override
        public void onSend(String msg) {
            ((RoomControl) getPresenter()).sendSocketMessage(msg);
        }

        @Override
        public void onReconnect() {
            // Reconnects only when the presenter reports the socket down, so repeated taps while
            // connected do nothing.
            if (!((RoomControl) getPresenter()).isSocketConnected()) {
                ((RoomControl) getPresenter()).reconnect();
            }
        }

        @Override
        public boolean checkVisitor(boolean showMsg) {
            // Returns true when the user counts as a visitor (see checkChatAllowed); showMsg
            // decides whether the login dialog appears.
            return checkChatAllowed(showMsg);
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }
    };

    /** The chat input bar's calls: sending and the visitor check go through sessionListener. */
    ChatPanelManager.InputCallback inputCallback = new ChatPanelManager.InputCallback() {
        @Override
        public void closePanel() {
            mRoomChatMgr.hideInput();
        }

        @Override
        public boolean interceptAction(boolean showMsg) {
            return sessionListener.checkVisitor(showMsg);
        }

        @Override
        public void onEmotionHidden() {
            sessionListener.onHide();
        }

        @Override
        public void onEmotionShown() {
            sessionListener.onShow();
        }

        @Override
        public void onEmotionToggle(boolean shown) {
        }

        @Override
        public void sendMessage(String url) {
            sessionListener.onSend(url);
        }

        @Override
        public void showRechargeGuide() {
            AppUtils.openPaymentMethodsForRoom(getRoom(), getRoomId());
        }
    };

    /**
     * The refresh request is built by RankUrls.buildGiftRefresh and sent over the room socket;
     * onGiftSent does nothing.
     */
    ChatPanelManager.GiftRefreshListener giftRefreshListener = new ChatPanelManager.GiftRefreshListener() {
        @Override
        public void onRefresh() {
            ((RoomControl) presenter).sendSocketMessage(RankUrls.buildGiftRefresh());
        }

        @Override
        public void onGiftSent(int count, String giftName, SendGiftItem item) {

        }
    };

    /**
     * Lets RoomTopManager ask whether the room is inited.
     */
    ChatPanelManager.InitStateProvider accessListener = new ChatPanelManager.InitStateProvider() {
        @Override
        public boolean isRoomInited() {
            return isInited();
        }
    };

    ChatPanelManager.UrlClickListener urlListener = new ChatPanelManager.UrlClickListener() {
        @Override
        public void onOpenUrl(String url) {

        }
    };

    /**
     * Read by isChatRestricted. While true, taps on chat lines, names and user ids are ignored;
     * onKeyboardHide sets it back to false.
     */
    private boolean mChatRestricted = false;

    /** The room refused a message the user sent (e.g. a gift without the money for it). */
    protected void handleRoomError(int functionId, int code) {
    }

    /** A gift sent in the room: the room kinds that play gift animations play it. */
    protected void showGiftAnimation(GiftMessageParser gift) {
    }

    /** Breaking news and runway items: the room kinds with a runway bar show them on it. */
    protected void showBreakingNews(BreakingNewsContent news) {
    }

    protected void showRunway(ArrayList<FlyWayItem> items) {
    }

    /**
     * Given to the horn items created in onHorn. It dispatches on the tapped message's type to
     * open a link, another room, a user card or the share sheet.
     */
    protected ChatMessage.ClickListener chatClickListener = new ChatMessage.ClickListener() {
        @Override
        public void onMessageClick(ChatMessage message) {
            // Restricted chat ignores every kind of tap here, including the share line.
            if (isChatRestricted()) {
                return;
            }
            if (message instanceof ChatMessage.TextLink) {
                LinkClickListener listener = linkClickListener;
                ChatMessage.TextLink link = (ChatMessage.TextLink) message;
                listener.onLinkClick(link.getUrl(), link.getType());
            } else if (message instanceof ChatMessage.HornLink) {
                // A horn jump needs the room inited; before that the tap is dropped.
                if (!isInited()) {
                    return;
                }
                try {
                    ChatMessage.HornInfo hornInfo = ((ChatMessage.HornLink) message).getHornInfo();
                    if (hornInfo == null) {
                        return;
                    }
                    // The horn's target room id is the user id on its HornInfo. A value of 0 or
                    // less shows a "room not exists" toast, the current room's id shows a toast,
                    // and any other room asks first in a dialog. Exceptions in this block are
                    // swallowed.
                    long roomId = hornInfo.user.getUserId();
                    String nickName = hornInfo.user.getNickName();
                    int screenType = hornInfo.user.getScreenType();
                    int roomSource = hornInfo.user.getRoomSource();
                    if (roomId > 0L) {
                        if (roomId != getRoomId()) {
                            new MessageDialog.Builder(getRoom())
                                    .setMessage(TextUtils.isEmpty(nickName) ? ResourceUtil.getString(R.string.kk_room_horn_to_room_noname)
                                            : ResourceUtil.formatString(R.string.kk_room_horn_to_room, nickName))
                                    .setOkButton(R.string.kk_in, dialog -> enterHornRoom(message, roomId, screenType, roomSource, dialog))
                                    .create()
                                    .show();
                        } else {
                            AppUtils.showToastById(getRoom(), R.string.kk_room_current);
                        }
                    } else {
                        AppUtils.showToastById(getRoom(), R.string.kk_room_not_exists);
                    }
                } catch (Exception e) {
                }
            } else if (message instanceof ChatMessage.UserLink) {
                // Tapping the user's own id shows the cached own profile instead of the one
                // carried by the message.
                UserProfile user = ((ChatMessage.UserLink) message).getUser();
                if (SettingCache.getInstance().isMe(user.getUserId())) {
                    showUserCard(SettingCache.getInstance().getProfile());
                    return;
                }
                showUserCard(user);
            } else if (message instanceof ShareChestMessage) { // a share line shares the room, as the Share button does
                ((RoomControl) getPresenter()).share(0, getShareText());
            }
        }

        // Runs from the dialog's OK button. The cast expects the tapped message to be a
        // HornMessage. Horn type 2 tags the entry "RedHorn"; any other type tags it "NoticeHorn".
        // The static enterFromType is set to 4 before the launch.
        private void enterHornRoom(ChatMessage message, long roomId, int screenType, int roomSource, MessageDialog dialog) {
            StoragePaths.enterFromType = 4;
            String enterFrom = AppUtils.buildChannelTag(null, ((HornMessage) message).getHornType() == 2 ? "RedHorn" : "NoticeHorn");
            AppUtils.launchRoom(getRoom(), roomId, roomId, roomSource, screenType, enterFrom);
            // Two separate events are reported for the same jump, both carrying the target room
            // id.
            EventReporter.report(getRoom(), "28", "807", roomId, null, null);
            EventReporter.report(getRoom(), "300", "30010", roomId, null, null);
        }

        @Override
        public void onUserClick(UserProfile user) {
            if (isChatRestricted()) {
                return;
            }
            if (SettingCache.getInstance().isMe(user.getUserId())) {
                showUserCard(SettingCache.getInstance().getProfile());
                return;
            }
            showUserCard(user);
        }

        @Override
        public void onUserIdClick(long userId) {
            if (isChatRestricted()) {
                return;
            }
            if (SettingCache.getInstance().isMe(userId)) {
                showUserCard(SettingCache.getInstance().getProfile());
                return;
            }
            // Other users' info is fetched through UserInfoCache. The result is posted to
            // uiHandler and turned into a UserProfile by showUserInfoCard.
            UserInfoCache.queueUserInfo(new UserInfoCache.UserRequest(userId), new UserInfoCache.UserInfoListener() {
                @Override
                public void onUserInfoGot(final UserInfo info) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showUserInfoCard(info);
                        }
                    });
                }
            });
        }
    };

    private boolean chatBlockedFlag = false;

    /**
     * Receives the user card's actions. The popup layout is dismissed first, then the int type
     * selects the action. For types 1 to 3, the roomId parameter is the id the socket messages are
     * built from.
     */
    protected UserCardPop.ActionListener popupListener = new UserCardPop.ActionListener() {
        @Override
        public void onAction(int type, long roomId, String roomUrl, boolean isFamilyRoom, String fromSource, boolean isOrientationChanged) {
            if (mPopupLayout != null) {
                mPopupLayout.dismiss();
            }
            // Visitors may use only types -1, 5, 8 and 9. Any other type shows the login dialog
            // and stops; for example, a visitor choosing type 2 sends no message.
            if (SettingCache.getInstance().isVisitor() && type != -1 && type != 8 && type != 9 && type != 5) {
                isChatBlocked();
                return;
            }
            if (type != -1) {
                switch (type) {
                    case 1: {
                        // Types 1, 2 and 3 each send a socket message built by RankUrls from the
                        // given id. Types 2 and 3 dismiss mRoomDialog first.
                        String message = RankUrls.buildSetManager(roomId);
                        ((RoomControl) presenter).sendSocketMessage(message);
                        break;
                    }
                    case 2: {
                        if (mRoomDialog != null) {
                            mRoomDialog.dismiss();
                        }
                        String message = RankUrls.buildMute(roomId);
                        ((RoomControl) presenter).sendSocketMessage(message);
                        break;
                    }
                    case 3: {
                        if (mRoomDialog != null) {
                            mRoomDialog.dismiss();
                        }
                        String message = RankUrls.buildKick(roomId);
                        ((RoomControl) presenter).sendSocketMessage(message);
                        break;
                    }
                    case 4:
                        // the report menu on the user; choosing it sends the report
                        userReporter.showReportDialog(new com.galmeto.kkcommon.struct.RecordInfo(1, roomId, roomUrl, (int) getRoomId()), MeshowRoomFragment.this, null);
                        break;
                    // Type 5 calls the card listener's onPanelAction, which by default opens the
                    // share dialog, and then puts an @ mention of the user into the chat through
                    // mRoomChatMgr.atUser.
                    case 5:
                        getUserCardListener().onPanelAction();
                        mRoomChatMgr.atUser(roomId, roomUrl, fromSource);
                        break;
                    case 6:
                        getUserCardListener().onPanelAction();
                        break;
                    case 7:
                        getUserCardListener().onPanelAction();
                        chatBlockedFlag = true;
                        break;
                    // Types 8 and 10 close the layout only if it is showing a UserCardPop, and
                    // report an event when they do.
                    case 8:
                    case 10:
                        if (mPopupLayout != null && mPopupLayout.getContent() instanceof UserCardPop && mPopupLayout.isShowing()) {
                            mPopupLayout.dismiss();
                            EventReporter.report(getRoom(), "303", "97");
                        }
                        break;
                    case 9:
                        openFamilyInfo(roomId);
                        break;
                    case 11:
                        mRoomVertMgr.showRepresentDialog(roomId);
                        break;
                    default:
                        break;
                }
            } else if (!isFamilyRoom) {
                AppUtils.enterRoomNoOp(getRoom(), roomId, true, false, "", isOrientationChanged);
            }
        }

        // Also the target of getUserCardListener().onPanelAction() from card types 5, 6 and 7,
        // unless getUserCardListener is overridden.
        @Override
        public void onPanelAction() {
            if (mRoomVertMgr != null) {
                mRoomVertMgr.showShareDialog();
            }
        }

        @Override
        public void onRecordAdded(LinkRecord record) {

        }

        @Override
        public void onRecordRemoved(LinkRecord record) {

        }
    };

    /**
     * Listener for the overlay built by createView(View).
     */
    protected ChatPanelManager.MoreMenuListener moreMenuListener = new ChatPanelManager.MoreMenuListener() {
        @Override
        public void onBack() {
            // Back from the menu leaves full screen only when the room kind has bit two set;
            // otherwise it does nothing.
            if (AppConstants.RoomTypeMap.hasBitTwo(getRoomKind())) {
                ((RoomControl) getPresenter()).exitFullScreen();
            }
        }

        // The toast appears only once the room is inited, but the input and danmaku managers are
        // switched either way. Turning on enables the input side first and then resumes danmaku;
        // turning off pauses danmaku first and then disables the input side.
        @Override
        public void onGiftDanmakuChanged(boolean on) {
            mGiftDanmakuOn = on;
            if (isInited()) {
                if (on) {
                    AppUtils.showToastById(getRoom(), R.string.kk_danma_gidt_has_open);
                } else {
                    AppUtils.showToastById(getRoom(), R.string.kk_danma_gift_has_close);
                }
            }
            if (on) {
                mChatInputMgr.openGiftDanmaku();
                mDanmakuMgr.resumeGiftDanmaku();
            } else {
                mDanmakuMgr.pauseGiftDanmaku();
                mChatInputMgr.closeGiftDanmaku();
            }
        }

        @Override
        public void onMoreShown() {
            EventReporter.report(getRoom(), "300", "30004");
        }

        @Override
        public void onExit() {
            EventReporter.report(getRoom(), "300", "30002");
            ((RoomControl) getPresenter()).exitRoom();
        }

        @Override
        public void onShareClick() {
            EventReporter.report(getRoom(), "300", "30003");
            ((RoomControl) getPresenter()).share(0, getShareText());
        }
    };

    /**
     * Listener for RoomChatManager. Several click hooks here are empty and isFullScreen answers
     * false.
     */
    protected ChatPanelManager.BottomPanelListener chatPanelListener = new ChatPanelManager.BottomPanelListener() {
        @Override
        public boolean isVisitorBlocked() {
            return isChatBlocked();
        }

        @Override
        public void onChatClick() {
            openChatInput();
        }

        @Override
        public void onInputShow(boolean show) {
            mChatInputMgr.setInputVisible(show);
        }

        // Asks RoomStateManager whether it is showing. It reads mRoomUserMgr, so it expects
        // initRoomViews to have run.
        @Override
        public boolean isStateShowing() {
            return mRoomUserMgr.isShowing();
        }

        @Override
        public boolean isRoomInited() {
            return isInited();
        }

        @Override
        public void onReconnect() {
            if (!((RoomControl) presenter).isSocketConnected()) {
                ((RoomControl) presenter).reconnect();
            }
        }

        @Override
        public void onFollowClick() {
            if (mRoomFollowMgr != null) {
                mRoomFollowMgr.follow();
            }
        }

        @Override
        public void onMenuItem(StealthMenuManager.MenuItem item) {

        }

        @Override
        public boolean isFullScreen() {
            return false;
        }

        @Override
        public void onGiftClick() {

        }

        @Override
        public void onShareClick() {

        }

        @Override
        public void onMoreClick() {

        }

        @Override
        public void onMicClick() {

        }

        @Override
        public void onGameClick() {

        }

        @Override
        public void onTaskClick() {

        }
    };

    /**
     * Mic bar listener. Hiding or showing the mic row also sets the panel manager's banner
     * visibility to match.
     */
    ChatPanelManager.MicBarListener micListener = new ChatPanelManager.MicBarListener() {
        @Override
        public void onMicClick() {
            mRoomSeatMgr.showMic();
            // The event is reported with a null Context.
            EventReporter.report((Context) null, "300", "30022");
        }

        @Override
        public void onMicHide() {
            mRoomSeatMgr.setMicVisible(false);
            mRoomPanelMgr.setBannerVisible(false);
        }

        @Override
        public void onMicShow() {
            mRoomSeatMgr.setMicVisible(true);
            mRoomPanelMgr.setBannerVisible(true);
        }

        @Override
        public void onMicTouch(float x, float y) {
            onChatAreaClick();
        }

        @Override
        public void onExit() {
            ((RoomControl) presenter).exitRoom();
        }
    };

    /**
     * Last roomState given to onRoomState, stored before the base class handles it.
     */
    private int mLastRoomType = 0;

    /**
     * Gift panel listener whose methods all do nothing.
     */
    private ChatPanelManager.GiftPanelListener stubListener = new ChatPanelManager.GiftPanelListener() {
        @Override
        public void onShow() {

        }

        @Override
        public void onGiftSend(Gift gift, UserInfo userInfo, int giftCount) {

        }

        @Override
        public void onHide() {

        }

        @Override
        public void onRecharge() {

        }
    };

    private ChatPanelManager.DanmakuSendListener danmakuSendListener = new ChatPanelManager.DanmakuSendListener() {
        @Override
        public void onSend(String content) {
            if (isChatBlocked()) {
                return;
            }
            // The content goes out over the socket as a RankUrls danmaku message. The popup
            // hosting the input is dismissed afterwards.
            String message = RankUrls.buildDanmaku(content);
            ((RoomControl) getPresenter()).sendSocketMessage(message);
            if (mPopupLayout != null) {
                mPopupLayout.dismiss();
            }
        }
    };

    /**
     * Given to ChatInputManager. Danmaku needs a logged-in user and, when
     * AppUtils.needsPhoneBind() is true, a bound phone; otherwise the login or bind dialog is
     * shown.
     */
    ChatPanelManager.ChatBarListener chatInputListener = new ChatPanelManager.ChatBarListener() {
        @Override
        public void onDanmakuClick() {
            if (isChatBlocked()) {
                return;
            }
            if (AppUtils.needsPhoneBind()) {
                AppUtils.showBindPhoneDialog(getRoom(), R.string.kk_chat_check_phone_hint);
                return;
            }
            // The bottom bar hides while the danmaku input is open; DanmakuInputPop's dismiss
            // listener in showDanmakuInput brings it back.
            mRoomBottomBar.hide();
            showDanmakuInput();
        }

        // Same checks as onDanmakuClick, but it returns the answer instead of opening the input;
        // the failing check's dialog still shows.
        @Override
        public boolean canDanmaku() {
            if (isChatBlocked()) {
                return false;
            }
            if (AppUtils.needsPhoneBind()) {
                AppUtils.showBindPhoneDialog(getRoom(), R.string.kk_chat_check_phone_hint);
                return false;
            }
            return true;
        }

        @Override
        public void onLogin() {
            AppUtils.startUserLogin(getRoom());
            chatBlockedFlag = true;
        }

        @Override
        public boolean canSend() {
            return !isChatBlocked();
        }

        @Override
        public void onEmotionClick() {
            EventReporter.report(getRoom(), "300", "30020");
        }

        @Override
        public void onHistoryClick() {
            mRoomChatMgr.showHistory();
        }

        @Override
        public void onShareClick() {
            EventReporter.report(getRoom(), "300", "30003");
            ((RoomControl) getPresenter()).share(0, getShareText());
        }

        @Override
        public void onSendResult(ChatSendParser result) {

        }

        @Override
        public void onVideoClick(VideoInfo videoInfo) {

        }

        @Override
        public void onVideoLongClick(VideoInfo videoInfo) {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }
    };

    /**
     * Field initializers run in declaration order, so reportListener above is already set when
     * createMsgListener runs here. An override in a subclass runs before that subclass's own
     * fields are assigned.
     */
    private ChatPanelManager.ReportListener reportListenerAlt = createMsgListener();
    /** The report menu and its request (MessageBus 206), and the screen frame for it. */
    protected UserReporter userReporter;

    /**
     * Given to RankPopupController. The follow state cached in SettingCache decides between follow
     * and unfollow for the tapped user id.
     */
    private UserCardPop.FollowListener roomSwitchListener = new UserCardPop.FollowListener() {

        @Override
        public void onFollowClick(long userId) {
            if (SettingCache.getInstance().isFollowed(userId)) {
                requestUnfollow(userId);
            } else {
                requestFollow(userId);
            }
        }
    };

    /**
     * The base class's presenter factory. It delegates to createPresenter, which wraps this
     * fragment in a RoomControllerProxy.
     */
    @Override
    public PresenterBase onCreatePresenter() {
        return createPresenter();
    }

    /**
     * Lets other code clear the shared visibility flag without an instance.
     */
    public static void resetRoomVisible() {
        sRoomVisible = false;
    }

    public static boolean isRoomVisible() {
        return sRoomVisible;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * The root view is built once and kept across view recreations. On a later call it is removed
     * from its old parent, because a view can have only one parent, and returned with mViewReused
     * set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info("roomlife", "BaseMeshow onCreateView");
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            mViewReused = true;
            return mRootView;
        }
        mRootView = createView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A reused view already has its registrations and managers; going on would register the
        // listeners twice.
        if (mViewReused) {
            return;
        }
        // Registration comes first, so responses and app messages that arrive while the managers
        // are built still reach this fragment. onDestroy removes both ids.
        mPublicMsgListenerId = ResponseDispatcher.getInstance().addListener(this, "BaseKKMeshowVertRoom");
        mGlobalMsgListenerId = MessageBus.getInstance().register(this);
        ((BaseKKRoom) getRoom()).attachFragment(mRootView, this);
        initLoadingDialog();
        userReporter = new UserReporter(getRoom());
        mCurrentRoomId = getRoomId();
        // The order is needed: refreshRoomLive calls mRoomLiveMgr, which initRoomViews creates,
        // and afterViewCreated lets subclasses work with managers that now exist.
        initRoomViews();
        refreshRoomLive();
        afterViewCreated();
    }

    /**
     * mPaused is cleared before the hub tells the managers, so socket danmaku is accepted again
     * from here on.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        RoomManagerHub.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        RoomManagerHub.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userReporter != null) {
            userReporter.release();
        }

        // With no current activity, only the listeners, the hub entry and the queued UI callbacks
        // are dropped. Detaching and dialog dismissal are skipped on this path.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            // mPublicMsgListenerId doubles as the flag that both registrations are still in place,
            // so a second pass does not unregister twice.
            if (mPublicMsgListenerId != null) {
                ResponseDispatcher.getInstance().removeListener(mPublicMsgListenerId);
                MessageBus.getInstance().unregister(mGlobalMsgListenerId);
                mPublicMsgListenerId = null;
            }
            // The hub key is the room kind shifted right by two, the same key initRoomViews
            // registered. For example, kind 9 gives 2 and kind 6 gives 1.
            RoomManagerHub.unregister(getRoomKind() >> 2);
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
            return;
        }

        ((BaseKKRoom) getRoom()).detachFragment(this);
        RoomManagerHub.unregister(getRoomKind() >> 2);

        // Queued tasks are dropped, so room info arriving later has nothing to run.
        if (pendingActions != null) {
            pendingActions.clear();
        }

        if (mPublicMsgListenerId != null) {
            ResponseDispatcher.getInstance().removeListener(mPublicMsgListenerId);

            MessageBus.getInstance().unregister(mGlobalMsgListenerId);
            mPublicMsgListenerId = null;
        }

        // Pending posts are removed and the handler dropped, so queued chat, banner and dialog
        // runnables never run against a destroyed view.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        // Each dialog is dismissed only while showing. mProgramDialog is closed in onPageHide
        // instead.
        if (mInviteVipDialog != null && mInviteVipDialog.isShowing()) {
            mInviteVipDialog.dismiss();
        }
        if (mNicknameDialog != null && mNicknameDialog.isShowing()) {
            mNicknameDialog.dismiss();
        }
        if (mRoomDialog != null && mRoomDialog.isShowing()) {
            mRoomDialog.dismiss();
        }
        // Cleared only on this path; the no-activity path above returns before reaching it.
        sRoomVisible = false;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        Logger.info("hsw", "onKeyboardShown");
    }

    /**
     * mKeyboardShown becomes true only when inited is true and the flag was false; every other
     * call sets it false. For example, setInited(true) twice in a row leaves it true, then false.
     * The hub gets the new inited state on every call.
     */
    @Override
    public void setInited(boolean inited) {
        super.setInited(inited);
        if (!mKeyboardShown && inited) {
            mKeyboardShown = true;
        } else {
            mKeyboardShown = false;
        }
        RoomManagerHub.getInstance().setInited(inited);
    }

    /**
     * Only clears mChatRestricted; the log line runs only when the flag was set.
     */
    @Override
    public void onKeyboardHide() {
        if (!mChatRestricted) return;
        mChatRestricted = false;
        Logger.info("hsw", "onKeyboardHide");
    }

    /**
     * Returns true when the user may not chat, meaning a visitor or any user without a token. A
     * logged-in user with a token gets false and no dialog. When the result is true and showMsg is
     * set, the presenter's login dialog is shown.
     */
    public boolean checkChatAllowed(boolean showMsg) {
        if (!SettingCache.getInstance().isVisitor() && SettingCache.getInstance().getToken() != null) {
            return false;
        }
        if (showMsg) {
            ((RoomControl) getPresenter()).showLoginDialog();
        }
        return true;
    }

    /**
     * Blocked check that always shows the login dialog when it returns true, so callers use it
     * both as a test and as the prompt.
     */
    public boolean isChatBlocked() {
        return checkChatAllowed(true);
    }

    protected void initRoomViews() {
        ((BaseKKRoom) getRoom()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The hub entry, keyed by getRoomKind() >> 2, is made before any manager is created;
        // onDestroy unregisters the same key.
        RoomManagerHub.register(getRoomKind() >> 2);

        // The managers below share mRootView, and from mPopupLayout's creation on, the popup
        // layout too. Each anonymous subclass returns 2 from getScreenMode.
        mRoomPresenter = createRoomPresenter();
        mRoomOverlayMgr = createView(mRootView);
        mChatInputMgr = new ChatInputManager(getRoom(), mRootView, chatInputListener) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        // mPopupLayout must exist before createChatPanel, RoomPopupManager, createRoomLiveMgr and
        // RankPopupController, which all receive it.
        mPopupLayout = new RoomPopLayout(findChildView(R.id.room_root));
        mOnMicMgr = createOnMicMgr(mRootView, panelListener, getRoom());
        // createChatPanel takes mRoomDialog as it stands at this point, and the input callback is
        // attached right after.
        mRoomChatMgr = createChatPanel();
        mRoomChatMgr.setInputCallback(inputCallback);

        mRoomPanelMgr = new RoomPopupManager(getRoom(), mRootView, mPopupLayout, createRoomLiveListener()) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        mRoomUserMgr = new RoomStateManager(this, sideListener) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        // getTopMargin gives 0 unless overridden; accessListener lets the manager ask whether the
        // room is inited.
        mRoomSeatMgr = new RoomTopManager(getRoom(), mRootView, getRoomId(), getTopMargin(), accessListener, true) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        mRoomVertMgr = createRoomVertMgr();
        forceExitMgr = new RoomForceExitManager(this) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        mRoomLiveMgr = createRoomLiveMgr();
        mNobilityAniMgr = new com.galmeto.meshow.room.UI.vert.mgr.NobilityAniManager(mRootView);
        roomPopupMgr = new RoomTipManager(getRoom()) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
        // Receives mRoomInfo as it stands now, which is null until onRoomInfoReady has run.
        mRoomInviteMgr = new RankPopupController(getRoom(), null, getUserCardListener(), roomSwitchListener, mRoomInfo, mPopupLayout) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        roomInfoHolder = new RoomInfoHolder(getRoom()) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        mDanmakuMgr = new DanmakuManager(getRoom(), (DanmakuView) mRootView.findViewById(R.id.sv_danmaku)) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
        mRoomBottomBar = new BottomBarManager(getRoom(), mRootView) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };

        // The gift bar takes the room mode at creation, and rankClickListener handles its taps.
        mRoomGiftBar = new GiftBarManager(getRoom(), mRootView, getRoomId(), getRoomMode(), rankClickListener);

        mRoomTopBar = new TopBarManager(getRoom(), mRootView, topBarListener) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
        mNewbieTaskMgr = new NewbieTaskManager(getRoom(), mRootView, null, null) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
        // The hub's onCreate comes after every manager above exists; mRoomFollowMgr is made after
        // it.
        RoomManagerHub.getInstance().onCreate();
        // The room's page may have shown before its managers existed.
        if (isInited()) {
            // When the room is already inited, the hub is brought to the state a later
            // setInited(true) and onPageShow would give it.
            RoomManagerHub.getInstance().setInited(true);
            RoomManagerHub.getInstance().onShow();
        }
        mRoomFollowMgr = new FollowManager(mRootView, getRoom(), getRoomId()) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
    }

    /**
     * Overridable factory. The default sends live-end actions to liveEndListener.
     */
    protected LiveStateManager createRoomLiveMgr() {
        return new LiveStateManager(getRoom(), mRootView, mPopupLayout, liveEndListener) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
    }

    /** A follow or unfollow was kept; the room screens show the owner's follow button as it now stands. */
    protected void onFollowChanged() {
    }

    /** A page of the room's audience came; the room screens with an audience list show it. */
    protected void onAudiencePage(com.galmeto.meshow.room.sns.parser.MemberListResponse page) {
    }

    /** Where taps on the chat's lines, names and avatars go; none unless the room screen gives it. */
    protected ChatMessage.ChatEventListener getChatListener() {
        return null;
    }

    /**
     * Overridable factory. getChatListener decides where taps on chat lines go, and it returns
     * null here.
     */
    protected RoomChatManager createChatPanel() {
        return new RoomChatManager(getRoom(), mRootView, chatPanelListener, mPopupLayout, mRoomDialog, getRoomId(), getRoomMode(), getPresenter(), getChatListener()) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
    }

    /**
     * Also used by onLoginFinished to rebuild the manager after ensureVertMgr swapped it, so an
     * override changes both places.
     */
    protected RoomDialogManager createRoomVertMgr() {
        return new RoomDialogManager(mRootView, getRoom(), rankClickListener, this) {
            @Override
            public int getScreenMode() {
                return 2;
            }
        };
    }

    /**
     * The default builds mic views as VertMicView.
     */
    protected OnMicManager createOnMicMgr(View interactView, ChatPanelManager.ActorCardListener pageListener, Context context) {
        return new OnMicManager(interactView, pageListener, context) {
            @Override
            protected MicView createMicView() {
                return new VertMicView();
            }

            @Override
            public int getScreenMode() {
                return 2;
            }
        };
    }

    /**
     * Overload of createView for the overlay, separate from the abstract createView that inflates
     * the root view.
     */
    protected RoomOverlayManager createView(View roomView) {
        return new VertOverlayManager(roomView, moreMenuListener);
    }

    /**
     * An outside tap cannot close the dialog, and cancelling it finishes the room activity. Its
     * message is changed later by the VIP purchase and the nickname save.
     */
    private void initLoadingDialog() {
        mLoadingDialog = new KKLoadingDialog(getRoom());
        mLoadingDialog.setMessage(getResString(R.string.kk_loading));
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((BaseKKRoom) getRoom()).finish();
            }
        });
    }

    /**
     * Banner listener for RoomPopupManager. A shown banner hides the mic row and calls
     * setBannerVisible(false) on the panel manager; any hide, whatever sts is, restores both.
     */
    private ChatPanelManager.ActivityBannerListener createRoomLiveListener() {
        return new ChatPanelManager.ActivityBannerListener() {
            @Override
            public boolean isBlocked() {
                return isChatBlocked();
            }

            @Override
            public void onOpenRoom() {
                // Opens this room again with kind 0.
                openRoomPage(getRoomId(), 0);
            }

            @Override
            public void onBannerClick(long redEnvelopsId, ActivityBanner adInfo) {
                sendBossThanks(redEnvelopsId, adInfo);
            }

            @Override
            public void onBannerShow(ActivityBanner adInfo) {
                mRoomSeatMgr.setMicVisible(false);
                mRoomPanelMgr.setBannerVisible(false);
            }

            @Override
            public void onBannerHide(int sts) {
                mRoomSeatMgr.setMicVisible(true);
                mRoomPanelMgr.setBannerVisible(true);
            }

            @Override
            public void onBannerClose() {
            }
        };
    }

    /**
     * Reports through getContext and expects mRoomVertMgr from initRoomViews.
     */
    protected void onReportClicked() {
        EventReporter.report(getContext(), "300", "30019");
        mRoomVertMgr.showProfileDialog();
    }

    /**
     * Does nothing when no presenter exists.
     */
    private void leaveRoom() {
        if (presenter != null) {
            ((RoomControl) presenter).exitRoom();
        }
    }

    protected View findChildView(int resId) {
        return mRootView.findViewById(resId);
    }

    /**
     * The default is the shared reportListener. It is called from a field initializer, so an
     * override runs during construction.
     */
    protected ChatPanelManager.ReportListener createMsgListener() {
        return reportListener;
    }

    /**
     * A new DanmakuInputPop is made per call, and its dismiss restores the bottom bar that
     * onDanmakuClick hid. The layout takes the pop's soft input mode and sits at the bottom of the
     * screen.
     */
    private void showDanmakuInput() {
        Logger.debug(TAG, "showDanmakuChatView");
        DanmakuInputPop danmakuPop = new DanmakuInputPop(getRoom(), danmakuSendListener);
        danmakuPop.setOnDismissListener(new DanmakuInputPop.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRoomBottomBar.show();
            }
        });
        mPopupLayout.show(danmakuPop);
        int softInputMode = danmakuPop.getSoftInputMode();
        Logger.debug(TAG, "softInputMode = " + softInputMode);
        mPopupLayout.setSoftInputMode(danmakuPop.getSoftInputMode());
        mPopupLayout.setGravity(Gravity.BOTTOM);
    }

    /**
     * Room info comes from the hosting BaseKKRoom and is given to the hub before queued work runs,
     * so deferred tasks see it set.
     */
    @Override
    public void onRoomInfoReady() {
        super.onRoomInfoReady();
        mRoomInfo = ((BaseKKRoom) getRoom()).getRoomInfo();
        RoomManagerHub.getInstance().setRoomInfo(mRoomInfo);
        if (isInited() && mRoomVertMgr != null) {
            mRoomVertMgr.onShow(); // the shown page now shows this room: its rank popup offers the hot value
        }
        // the balance that gifts are paid from, as the server holds it now
        SettingCache.getInstance().refreshUserInfo();
        // Iterates over a copy because each DeferredTask removes itself from pendingActions in
        // execute. Looping over the list itself would change it under the loop and throw
        // ConcurrentModificationException.
        for (DeferredTask task : new ArrayList<DeferredTask>(pendingActions)) {
            task.execute();
        }
    }

    @Override
    public void onSystemUiVisibility(boolean visible) {
        Logger.info("hsw", "onSystemUiVisibility " + visible);
    }

    @Override
    public void onSystemUiAutoVisibility(boolean visible) {
        Logger.info("hsw", "onSystemUiAutoVisibility " + visible);
    }

    /**
     * Each start check asks the live manager to refresh.
     */
    @Override
    public void onStartCheck() {
        refreshRoomLive();
    }

    protected void refreshRoomLive() {
        mRoomLiveMgr.refresh();
    }

    /**
     * The chat input closes on any back press. In a room kind with bit two set, back leaves full
     * screen and is consumed; otherwise the hub's managers decide the result.
     */
    @Override
    public boolean onBackPressed(boolean backPressed) {
        if (mRoomChatMgr != null) {
            mRoomChatMgr.hideInput();
        }

        if (AppConstants.RoomTypeMap.hasBitTwo(getRoomKind())) {
            ((RoomControl) getPresenter()).exitFullScreen();
            return true;
        }
        return RoomManagerHub.getInstance().handleBack(backPressed);
    }

    /**
     * handleNewIntent runs only for the first intent, but the hub is told about every one.
     */
    @Override
    public void onIntentResult(Intent intent, boolean firstIntent) {
        if (firstIntent) {
            handleNewIntent(intent);
        }
        Logger.info("hsw", "onNewIntent()");
        RoomManagerHub.getInstance().onNewIntent();
    }

    /**
     * Returns false and does nothing when neither the login state nor the room changed. Example:
     * wasLoggedIn false, a token now present, same room id: the presenter re-enters the room and
     * true is returned. A different room id records the new id and clears danmaku without
     * re-entering.
     */
    public boolean handleNewIntent(Intent newIntent) {
        // Login state here means the token is not empty; it is compared with the stored
        // wasLoggedIn.
        boolean statusChanged = !TextUtils.isEmpty(SettingCache.getInstance().getToken()) != wasLoggedIn;
        if (!statusChanged && getRoomId() == mLastRoomId) {
            return false;
        }

        if (statusChanged && getRoomId() == mLastRoomId) {
            ((RoomControl) getPresenter()).reenterRoom();
        }
        mLastRoomId = getRoomId();
        mCurrentRoomId = getRoomId();

        // The stored state is refreshed, so the next intent compares against this one.
        wasLoggedIn = !TextUtils.isEmpty(SettingCache.getInstance().getToken());

        // Clears danmaku left from the previous room or session.
        if (mDanmakuMgr != null) {
            mDanmakuMgr.clear();
        }
        return true;
    }

    @Override
    public void onRoomState(int roomState, boolean isPublic, long schemeVideoId, int roomKind) {
        mLastRoomType = roomState;
        super.onRoomState(roomState, isPublic, schemeVideoId, roomKind);
    }

    /**
     * Hiding the page tells the hub, closes a program dialog left open, and clears the shared
     * visibility flag so horns stop.
     */
    @Override
    protected void onPageHide() {
        RoomManagerHub.getInstance().onHide();
        if (mProgramDialog != null && mProgramDialog.isShowing()) {
            mProgramDialog.dismiss();
        }
        sRoomVisible = false;
    }

    /**
     * Video is hidden whenever the page shows. The visibility flag turns on only once the room is
     * inited, so a page shown during loading does not accept horns.
     */
    @Override
    protected void onPageShow() {
        RoomManagerHub.getInstance().onShow();
        if (getPresenter() != null) {
            ((RoomControl) getPresenter()).hideVideo();
        }
        if (isInited()) {
            sRoomVisible = true;
        }
    }

    /**
     * Sends AppMessage 5001 on MessageBus with the hosting activity attached.
     */
    @Override
    public void onShow() {
        MessageBus.getInstance().dispatch(new AppMessage(5001, 0L, 5, null, null, getRoom()));
    }

    /**
     * Built lazily and cached, so every caller shares one listener and its roomStatus. Its
     * callbacks reach the managers created in initRoomViews and expect them to exist.
     */
    @Override
    public SocketConnection getSocketConnection() {
        if (socketConnection == null) {
            socketConnection = new MeshowSocketListener() {
                // Last music status received; onMusicStop compares against it.
                MusicStatus roomStatus;

                @Override
                public void onPublicHistoryMessage(ArrayList<ChatMessage> messages) {
                    Logger.info(TAG, "llll vert fragment onPublicHistoryMessage");
                    mRoomChatMgr.addHistoryMessages(messages, getRoomId());
                }

                // Chat goes to the chat panel, and the sender is passed to the newbie task
                // manager.
                @Override
                public void onChatMessage(RoomChatParser chat) {
                    mRoomChatMgr.onParserMessage(chat);
                    mNewbieTaskMgr.onChatSent(chat.getSender());
                }

                // A kick shows a toast and exits through the presenter. A blacklist shows a dialog
                // without exiting, and a shutdown only shows a toast. All three are ignored before
                // the room is inited.
                @Override
                public void onKicked(ForceExitParser newKick) {
                    if (isInited()) {
                        forceExitMgr.showToast(newKick);
                        ((RoomControl) getPresenter()).exitRoom();
                    }
                }

                @Override
                public void onBlacklisted(ForceExitParser newKick) {
                    if (isInited()) {
                        forceExitMgr.showDialog(newKick);
                    }
                }

                @Override
                public void onRoomShutdown(ForceExitParser newKick) {
                    if (isInited()) {
                        forceExitMgr.showToast(newKick);
                    }
                }

                @Override
                public void onConnected() {
                    mRoomChatMgr.onSocketConnected();
                }

                @Override
                public void onDisconnected() {
                    mRoomChatMgr.onSocketDisconnected();
                }

                // Runs after ensureVertMgr replaced mRoomVertMgr. The flag is cleared first so
                // this happens once; then a fresh manager from createRoomVertMgr is built on the
                // handler thread and given the room info.
                @Override
                public void onLoginFinished() {
                    if (vertMgrCreated) {
                        vertMgrCreated = false;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRoomVertMgr = createRoomVertMgr();
                                if (mRoomVertMgr != null) {
                                    mRoomVertMgr.onRoomInfo(getRoomInfo());
                                }
                            }
                        });
                    }
                }

                @Override
                public void onLoginResult(int reason, int notice) {
                    // Passes notice first and reason second to the state manager.
                    if (mRoomUserMgr != null) {
                        mRoomUserMgr.onLoginResult(notice, reason);
                    }
                }

                @Override
                public void onConnectError(Exception e) {
                    mRoomUserMgr.onError(e);
                }

                // Clears the loading flag only for a non-null history; onHistoryFailed clears it
                // unconditionally.
                @Override
                public void onHistoryLoaded(ChatHistoryParser history) {
                    if (mRoomChatMgr != null && history != null) {
                        mRoomChatMgr.setHistoryLoading(false);
                    }
                }

                @Override
                public void onHistoryFailed() {
                    mRoomChatMgr.setHistoryLoading(false);
                }

                @Override
                public void onChatClosed() {
                    mRoomChatMgr.closePublicChat();
                }

                @Override
                public void onChatOpened() {
                    mRoomChatMgr.openPublicChat();
                }

                @Override
                public void onChatCleared() {
                    mRoomChatMgr.clearPublicChat();
                }

                @Override
                public void onHistoryUpdated(ChatHistoryParser history) {
                    mRoomChatMgr.updateHistory(history);
                }

                // Gift danmaku is dropped, not queued, while paused or when danmaku is disabled in
                // the room settings.
                @Override
                public void onGiftDanmaku(GiftMessageParser giftChat) {
                    if (mPaused) {
                        return;
                    }
                    if (!SettingCache.getInstance().getRoomSetting().isDanmakuEnabled()) {
                        return;
                    }
                    if (mDanmakuMgr != null) {
                        mDanmakuMgr.addGiftDanmaku(giftChat);
                    }
                }

                @Override
                public void onHorn(HornParser horn) {
                    // Horns are taken only while resumed, while sRoomVisible is set and while
                    // mRoomVertMgr.isAnyShowing() is false; otherwise the horn is dropped
                    // entirely.
                    if (!mPaused && sRoomVisible && !mRoomVertMgr.isAnyShowing()) {
                        // Count changes of the horn item go to the chat manager through
                        // updateHornCount.
                        BaseChatItem.CountChangeListener countListener = this::updateHornCount;
                        HornChatItem hornItem = new HornChatItem(getRoom(), countListener, horn.getRoomId(), horn.getUserId(),
                                horn.getNickName(), horn.getContent(), horn.getMessageType(), horn.getRichLevel(),
                                horn.getActorLevel(), horn.getPortrait(), horn.propId, horn.sendTime);
                        hornItem.setClickListener(chatClickListener);
                        hornItem.setRoomKind(horn.roomSource, horn.screenType);
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A horn from another user reaches chat only with gift danmaku on;
                                // the user's own horn always shows. The check runs when the post
                                // runs, not when the horn arrived.
                                if (mGiftDanmakuOn || hornItem.userId == UserManager.getInstance().getUserId()) {
                                    mRoomChatMgr.addHorn(hornItem);
                                    mRoomSeatMgr.onHorn(horn);
                                }
                            }
                        });
                        // Only horns sent in the current room go on to the danmaku view.
                        if (mCurrentRoomId != horn.getRoomId()) {
                            return;
                        }
                        if (mDanmakuMgr != null) {
                            mDanmakuMgr.addHorn(horn, mCurrentRoomId);
                        }
                        return;
                    }
                }

                private void updateHornCount(int counting, int state) {
                    mRoomChatMgr.updateHornCount(counting, state);
                }

                // Rank lists are applied to mRoomVertMgr on the handler thread.
                @Override
                public void onRankList(int msgTag, ArrayList<com.galmeto.kkcommon.struct.RankItem> ranks) {
                    uiHandler.post(() -> mRoomVertMgr.setRankList(msgTag, ranks));
                }

                @Override
                public void onMembersPage(com.galmeto.meshow.room.sns.parser.MemberListResponse page) {
                    onAudiencePage(page);
                }

                @Override
                public void onAudienceCount(long count) {
                    if (mRoomChatMgr != null) {
                        mRoomChatMgr.setAudienceCount(count);
                    }
                }

                @Override
                public void onActorState(LiveStateParser state) {
                    setAnchorStatus(state.state);
                }

                @Override
                public void onUserJoin(UserInOutParser data) {
                    mOnMicMgr.updateAudienceCount(data.getMemberCount());
                    UserInfo user = data.getUser();
                    // Only the user's own join changes isMys: identityType 2 or 10 sets it true,
                    // and any other value sets it false.
                    if (user.getUserId() == SettingCache.getInstance().getUserId()) {
                        if (user.identityType != 2 && user.identityType != 10) {
                            isMys = false;
                        } else {
                            isMys = true;
                        }
                    }
                }

                @Override
                public void onEnterNotice(UserEnterParser enter) {
                    mRoomChatMgr.onAuctionMessage(enter, null);
                }

                @Override
                public void onUserLeave(UserInOutParser data) {
                    mOnMicMgr.updateAudienceCount(data.getMemberCount());
                }

                @Override
                public void onGuestJoin(GuestInOutParser newVisitor) {
                    mOnMicMgr.updateAudienceCount(newVisitor.getMemberCount());
                }

                @Override
                public void onGuestLeave(GuestInOutParser visitor) {
                    mOnMicMgr.updateAudienceCount(visitor.getMemberCount());
                }

                @Override
                public void onSystemGift(SystemGiftMessage sysMsg) {
                    onSystemGift(sysMsg, false);
                }

                // Train messages are ignored. A win of the user's own adds an entry to the win
                // view. A multiple of 100 or more refreshes user info, so 99 does not and 100
                // does. Every non-train message shows the win animation.
                @Override
                public void onSystemGift(SystemGiftMessage sysMsg, boolean isTrainMsg) {
                    if (!isTrainMsg) {
                        if (sysMsg.getUserId() == SettingCache.getInstance().getUserId()) {
                            mRoomChatMgr.getGiftWinView().addWin(RoomEvents.GiftWin.from(sysMsg));
                        }
                        if (sysMsg.getMultiple() >= 100) {
                            SettingCache.getInstance().refreshUserInfo();
                        }
                        Logger.info("hsw", "Receive Gift & win hitTimes=" + sysMsg.hitTimes);
                        mRoomChatMgr.showGiftWin(sysMsg.giftId, sysMsg.hitTimes, sysMsg.getMultiple());
                    }
                }

                @Override
                public void onMoneyUpdate(MoneyParser msg) {
                    // A negative amount is ignored; 0 and above replace the stored money.
                    if (msg.getMoney() >= 0L) {
                        UserManager.getInstance().setMoney(msg.getMoney());
                    }
                }

                @Override
                public void onKickNotice(KickParser kick) {
                    mRoomUserMgr.onKick(kick);
                }

                @Override
                public void onOnlineCount(int count) {
                    mRoomChatMgr.setOnlineCount(count);
                }

                @Override
                public void onDanmaku(DanmakuParser danmaku) {
                    if (mPaused) {
                        return;
                    }
                    if (!SettingCache.getInstance().getRoomSetting().isDanmakuEnabled()) {
                        return;
                    }
                    if (mDanmakuMgr != null) {
                        mDanmakuMgr.addDanmaku(danmaku);
                    }
                }

                @Override
                public void onActivityInfo(ActivityBanner banner) {
                    // uiHandler is checked because onDestroy sets it to null. The manager is
                    // checked again inside the post, since the post runs later.
                    if (isInited() && mRoomPanelMgr != null && uiHandler != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mRoomPanelMgr != null) {
                                    mRoomPanelMgr.showBanner(getRoomId(), banner, isInited());
                                }
                            }
                        });
                    }
                }

                @Override
                public void onNewGiftRedPacket(RedPacketInfo redPacket) {
                    // The frame names the packet redPaperId; the banner and its entrance know it by id.
                    redPacket.id = redPacket.redPaperId;
                    // Posts the packet's banner with inited passed as false, and does not check
                    // isInited.
                    if (mRoomPanelMgr != null && uiHandler != null) {
                        uiHandler.post(() -> mRoomPanelMgr.showBanner(getRoomId(), redPacket, false));
                    }
                }

                // Only the user's own id changes isMys.
                @Override
                public void onMysStateChanged(boolean online, long userId) {
                    if (userId == SettingCache.getInstance().getUserId()) {
                        isMys = online;
                    }
                }

                @Override
                public void onMicMemberChanged(MicChangeMessage change) {
                    mOnMicMgr.updateAudienceCount(change.getCount());
                }

                @Override
                public void onMemberUpdate(MemberUpdateMessage member) {
                    mRoomVertMgr.updateScore(member.getUserId(), member.getCount());
                }

                @Override
                public void onRankMessage(RankUserMessage rankMsg) {
                    if (rankMsg != null) {
                        // The task posts the update to uiHandler and removes itself from
                        // pendingActions. applyReward checks again that room info and the manager
                        // exist when it runs.
                        DeferredTask rewardTask = new DeferredTask() {
                            @Override
                            public void execute() {
                                uiHandler.post(() -> applyReward(rankMsg));
                                pendingActions.remove(this);
                            }

                            private void applyReward(RankUserMessage rewardInfo) {
                                if (mRoomInfo != null && mRoomVertMgr != null) {
                                    mRoomVertMgr.onRankUserMessage(rewardInfo);
                                }
                            }
                        };
                        // Without room info the task waits for onRoomInfoReady; otherwise it runs
                        // at once.
                        if (mRoomInfo == null) {
                            pendingActions.add(rewardTask);
                        } else {
                            rewardTask.execute();
                        }
                    }
                }

                @Override
                public void onShutUpList(ArrayList<ShutUpInfo> talkMember, int notice) {
                    // Shut-up data needs a ShutUpDialogManager, so ensureVertMgr swaps one in
                    // first; onLoginFinished later rebuilds the usual manager.
                    ensureVertMgr();
                    if (mRoomVertMgr instanceof ShutUpDialogManager) {
                        ((ShutUpDialogManager) mRoomVertMgr).onShutUpList(talkMember, notice);
                    }
                }

                @Override
                public void onShutUp(ShutUpInfo info, int noticeType) {
                    ensureVertMgr();
                    if (mRoomVertMgr instanceof ShutUpDialogManager) {
                        ((ShutUpDialogManager) mRoomVertMgr).onShutUp(info, noticeType);
                        // Notice type 1 for the user currently shown in the manager updates the
                        // gift bar's shut-up state on the handler thread.
                        if (noticeType == 1 && info != null) {
                            UserProfile user = ((ShutUpDialogManager) mRoomVertMgr).getCurrentUser();
                            if (user != null && user.getUserId() == info.userId) {
                                uiHandler.post(() -> updateMainBar(info));
                            }
                        }
                    }
                }

                private void updateMainBar(ShutUpInfo talkUser) {
                    mRoomGiftBar.setShutUpState(talkUser.state);
                }

                @Override
                public void onGuestCount(int count) {
                    mRoomChatMgr.setOnlineCount(count);
                }

                @Override
                public void onUserAction(UserInfo user, UserInfo tarUser, String device, int actSrc) {
                    mRoomUserMgr.onUserAction(user, tarUser, device, actSrc);
                }

                @Override
                public void onInviteVip(InviteVipInfo inviteVipInfo) {
                    // The latest invite replaces any earlier one, even when it is null. The dialog
                    // shows only if room info exists by the time the post runs.
                    mInviteVipInfo = inviteVipInfo;
                    if (mInviteVipInfo == null) {
                        return;
                    }
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRoomInfo != null) {
                                showInviteVipDialog();
                            }
                        }
                    });
                }

                @Override
                public void onNicknameChanged(final String oldNickname, final String newNickname, final long uid) {
                    // The nickname dialog needs an inited room. The old name, new name and user id
                    // travel in a Bundle to showNicknameDialog.
                    if (isInited()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Bundle extra = new Bundle();
                                extra.putString("newNickname", newNickname);
                                extra.putString("oldNickname", oldNickname);
                                extra.putLong("userId", uid);
                                showNicknameDialog(extra);
                            }
                        });
                    }
                }

                @Override
                public void onRoomModeChanged(RoomModeMessage msg) {
                    // Same waiting scheme as onRankMessage: the task is queued until room info
                    // exists, then the mode is written into mRoomInfo and mOnMicMgr on the handler
                    // thread.
                    DeferredTask modeTask = new DeferredTask() {
                        @Override
                        public void execute() {
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRoomInfo.setRoomMode(msg.getMode());
                                    mOnMicMgr.setRoomMode(msg.getMode());
                                }
                            });
                            pendingActions.remove(this);
                        }
                    };
                    if (mRoomInfo == null) {
                        pendingActions.add(modeTask);
                    } else {
                        modeTask.execute();
                    }
                }

                @Override
                public void onRoomSwitch(long memberCount, long contribution) {
                    // memberCount + contribution is evaluated before the string is appended, so
                    // the log shows their sum; for example, 3 and 4 log as 7 followed by the text.
                    Logger.info("zjzj", memberCount + contribution + "mmmmmmmmmmmmmmm");
                    // When AppConstants.RoomTypeUtils.isKindEight(getRoomMode()) holds, nothing
                    // happens; otherwise contribution goes to onUserChanged.
                    if (AppConstants.RoomTypeUtils.isKindEight(getRoomMode())) {
                        return;
                    }
                    onUserChanged(contribution);
                }

                @Override
                public void onActorRightBack() {
                    Logger.error(TAG, "bug 3691 onActorRightBack");
                    mRoomLiveMgr.onActorRightBack();
                }

                @Override
                public void onActorRightLost() {
                    mRoomLiveMgr.onActorRightLost();
                }

                @Override
                public void onMusicStatus(MusicStatus status) {
                    roomStatus = status;
                    // The status is stored whether or not it is shown. It is shown only with a
                    // start time above 0.
                    if (status != null && status.startTime > 0L && mRoomChatMgr != null) {
                        mRoomChatMgr.showMusic(status);
                    }
                }

                @Override
                public void onMusicStop(long musicId) {
                    // Hides the music only when the stopped id matches the last status and that
                    // status's state is above 0.
                    if (roomStatus != null && roomStatus.musicId == musicId && roomStatus.state > 0L && mRoomChatMgr != null) {
                        mRoomChatMgr.hideMusic();
                    }
                }

                @Override
                public void onProgramNotice(ProgramNoticeParser info) {
                    // Program notices need an inited room, and the dialog is built on the handler
                    // thread.
                    if (isInited()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showGotoProgramDialog(info);
                            }
                        });
                    }
                }

                @Override
                public void onMaskChanged(int maskFlag) {

                }

                @Override
                public void onSeatStateChanged(int seatNo, int flag) {

                }

                @Override
                public void onLinkTimeChanged(int type, int userId, int time) {

                }

                @Override
                public void onRoomErrorNotice(int reason, int notice, String errorMsg) {

                }

                @Override
                public void onChatUserList(int type, ArrayList<ChatUser> users) {

                }

                @Override
                public void onUserFlagChanged(long userId, int flagType) {

                }

                @Override
                public void onGiftCountUpdate(long giftId, long sendCount, long targetUser) {

                }

                @Override
                public void onUserMedalChanged(long userId, long memberCount, String nickName, String flagUrl) {

                }

                @Override
                public void onUserNameColor(long userId, String color) {

                }

                @Override
                public void onUserRankChanged(long userId, String name, long rank, long score) {

                }

                @Override
                public void onChannelChanged(long mowner, String channelServer, String channel) {

                }

                @Override
                public void onNotice(NoticeParser notice) {

                }

                @Override
                public void onRedPacket(RedPacketParser redPacket) {

                }

                @Override
                public void onLottery(LotteryParser lottery) {

                }

                @Override
                public void onVote(VoteParser vote) {

                }

                @Override
                public void onHornWithType(HornParser horn, int type) {

                }

                @Override
                public void onTreasure(TreasureParser treasure) {

                }

                @Override
                public void onPk(PkParser pk) {

                }

                @Override
                public void onBusRoute(BusRouteParser busRoutes) {

                }

                @Override
                public void onActivityBox(ActivityBoxParser box) {

                }

                @Override
                public void onGoldWin(GoldWinParser goldWin) {

                }

                @Override
                public void onMusicInfo(MusicInfoParser musicInfo) {

                }

                @Override
                public void onLinkMessage(LinkParser link) {

                }

                @Override
                public void onGiftMessage(GiftMessageParser giftChat) {
                    // Each gift goes into chat, then to the showGiftAnimation hook, then to the
                    // newbie task manager as a sender event.
                    mRoomChatMgr.addMessage(new GiftMessageItem(getRoom(), new GiftMessageInfo(giftChat)));
                    showGiftAnimation(giftChat);
                    mNewbieTaskMgr.onGiftSent(giftChat.getSender());
                }

                @Override
                public void onFlyWay(FlyWayInfo flyWay) {

                }

                @Override
                public void onGiftStock(Gift gift, int count) {

                }

                @Override
                public void onDelayRedPacket(DelayRedPacket packet) {

                }

                @Override
                public void onSeatSwap(MicSeat from, MicSeat to) {

                }

                @Override
                public void onFirstCharge(FirstChargeInfo firstChargeInfo) {

                }

                @Override
                public void onUserInfoUpdate(UserInfo user) {

                }

                @Override
                public void onUserInteract(UserInfo user, UserInfo tarUser, String nameColor) {

                }

                @Override
                public void onBadge(BadgeInfo badge) {

                }

                @Override
                public void onRoomNotice(RoomNotice notice) {

                }

                @Override
                public void onBreakingNews(BreakingNewsContent news) {
                    showBreakingNews(news);
                }

                @Override
                public void onBroadcast(CongratsInfo memberListResp) {

                }

                @Override
                public void onGuessRecord(GuessRecord record) {

                }

                @Override
                public void onExpressionRain(ExpressionRainBean expressionRainBean) {

                }

                @Override
                protected void onNobilityAnimation(NobilityAniBean bean) {
                    if (mNobilityAniMgr != null) {
                        mNobilityAniMgr.show(bean);
                    }
                }

                @Override
                protected void onMoneyChange(UserUpdateMoneyChangeBean bean) {
                    UserManager.getInstance().setMoney(bean.getShowMoney());
                }

                @Override
                public void onSendError(int functionId, int code) {
                    // Send errors go to handleRoomError, which is empty here.
                    handleRoomError(functionId, code);
                }

                @Override
                protected void onShowPanel(UserUpdateShowPanelBean bean) {

                }

                @Override
                public void onBadgeUpdate(BadgeUpdate newBadge) {

                }

                @Override
                public void onGameUrl(GameUrlInfo gameUrl) {

                }

                @Override
                public void onConfigUpdate(ConfigInfo configurations, int version) {

                }

                @Override
                public void onTip(String tip) {

                }

                @Override
                public void onTipWithType(String msg, int notice) {

                }

                @Override
                public void onTitleChanged(String titleInfo, String themeName) {

                }

                @Override
                public void onSystemNotice(String title, String body, String target) {

                }

                @Override
                public void onGiftRecords(ArrayList<SendGiftItem> sendMsgs) {

                }

                @Override
                public void onGuessList(ArrayList<GuessRecord> records, String tip) {

                }

                @Override
                public void onBalloons(List<BalloonAnim> anims) {

                }

                @Override
                public void onRawMessage(JSONObject object) {

                }

                @Override
                public void onRawTypedMessage(int type, JSONObject object) {

                }

                @Override
                public void onRoomClosedNotice(long roomId) {

                }

                @Override
                public void onUserLevelChanged(long userId, int level) {

                }

                @Override
                public void onGiftReceived(long giftId, long count) {

                }

                @Override
                public void onUserMedalRemoved(long userId, long memberCount, String nickName, String flagUrl) {

                }

                @Override
                public void onChannelRemoved(long mowner, String channelServer, String channel) {

                }

                @Override
                public void onActorStateSync(LiveStateParser state) {

                }

                @Override
                public void onGiftBroadcast(GiftMessageParser chat) {

                }

                @Override
                public void onMusicStatusSync(MusicStatus status) {

                }

                @Override
                public void onBadgeRemoved(BadgeInfo badge) {

                }

                @Override
                public void onMicRefused(MicChangeMessage refuseInfo) {

                }

                @Override
                public void onGuessRecordRemoved(GuessRecord record) {

                }

                @Override
                public void onToast(String msg) {

                }

                @Override
                public void onGameState(int gameId, int state) {

                }

                @Override
                public void onUserScore(long userId, int score) {

                }

                @Override
                public void onPkResult(long roomId, long otherRoomId) {

                }

                @Override
                public void onChannelUpdate(long mowner, String channelServer, String channel) {

                }

                @Override
                public void onActorStateChanged(LiveStateParser state) {

                }

                @Override
                public void onFlyWayList(ArrayList<FlyWayItem> list) {
                    showRunway(list);
                }

                @Override
                public void onLogoutNotice() {

                }

                @Override
                public void onRoomStatus(int roomStatus) {

                }

                @Override
                public void onTaskProgress(int taskProcess, int energy) {

                }

                @Override
                public void onSongRequest(long songId) {

                }

                @Override
                public void onUserStatus(long userId, int status) {

                }

                @Override
                public void onGoodsUpdate(long sellerId, long goodsId) {

                }

                @Override
                public void onGuessOut(ArrayList<GuessRecord> records) {

                }

                @Override
                public void onHeartbeat() {

                }

                @Override
                public void onSeatChanged(int seatId) {

                }

                @Override
                public void onTimeSync(long time) {

                }

                @Override
                public void onUserSq(long userId, int sqId) {

                }

                @Override
                public void onAssistantMessagesIn(ArrayList<AssistantMessage> in) {

                }

                @Override
                public void onSpecialStatus(int specialStatus) {

                }

                @Override
                public void onFlashType(long flashType) {

                }

                @Override
                public void onAssistantMessagesOut(ArrayList<AssistantMessage> out) {

                }

                @Override
                public void onSpecialId(int specialId) {

                }

                @Override
                public void onGoodsRemoved(long goodsId) {

                }

                @Override
                public void onLuckyUsers(ArrayList<LuckyUser> list) {

                }

                @Override
                public void onLinkTime(int linkTime) {

                }

                @Override
                public void onRightFlag(long rightFlag) {

                }

                @Override
                public void onSeatList(ArrayList<MicSeat> seatsInfo) {

                }

                @Override
                public void onActId(int actId) {

                }

                @Override
                public void onRoomReset() {

                }

                @Override
                public void onReconnectStart() {

                }

                @Override
                public void onReconnectEnd() {

                }

                @Override
                public void onLoginTimeout() {

                }

                @Override
                public void onPublicChatOpened() {

                }

                @Override
                public void onPublicChatClosed() {

                }
            };
        }
        return socketConnection;
    }

    @Override
    protected void ensureVertMgr() {
        // Replaces mRoomVertMgr unless it already is a ShutUpDialogManager, and sets
        // vertMgrCreated so onLoginFinished can restore the usual manager.
        if (mRoomVertMgr == null || !(mRoomVertMgr instanceof ShutUpDialogManager)) {
            mRoomVertMgr = new ShutUpDialogManager(mRootView, getRoom(), rankClickListener, null, this);
            vertMgrCreated = true;
        }
    }

    private void showGotoProgramDialog(final ProgramNoticeParser info) {
        // Nothing shows for a null notice or a finishing activity, nor when the program's room id
        // equals the current room's user id.
        if (info == null || ((BaseKKRoom) getRoom()).isFinishing()) {
            return;
        }
        if (mRoomInfo != null && info.roomId == mRoomInfo.getUserId()) {
            return;
        }
        // The dialog and view are made once and reused; later calls rebind the text and listeners
        // on the same view.
        if (mProgramDialog == null) {
            mProgramDialog = new Dialog(getRoom(), R.style.Theme_KKDialog);
        }
        mProgramDialog.setCanceledOnTouchOutside(false);
        mProgramDialog.setCancelable(false);
        if (mProgramView == null) {
            mProgramView = LayoutInflater.from(((BaseKKRoom) getRoom()).getBaseContext()).inflate(R.layout.kk_room_goto_program_dialog, null);
        }
        CircleImageView mHead = (CircleImageView) mProgramView.findViewById(R.id.anchor_head);
        final TextView anchorName = (TextView) mProgramView.findViewById(R.id.anchor_name);
        final TextView programRoom = (TextView) mProgramView.findViewById(R.id.program_room);
        final TextView leaveBtn = (TextView) mProgramView.findViewById(R.id.leave_btn);
        final TextView gotoBtn = (TextView) mProgramView.findViewById(R.id.goto_btn);
        if (info.programName != null) {
            programRoom.setText(Html.fromHtml(getString(R.string.kk_room_goto_program_room, info.programName)));
        }

        if (mRoomInfo != null) {
            // The default avatar is the women's image unless sex is 1. Glide then loads the
            // portrait with that image as placeholder.
            int defaultImg = R.drawable.kk_head_avatar_women;
            if (mRoomInfo.getSex() == 1) {
                defaultImg = R.drawable.kk_head_avatar_men;
            }
            mHead.setImageResource(defaultImg);
            GlideApp.with(getContext().getApplicationContext()).asBitmap()
                    .load(mRoomInfo.getPortraitUrl()).placeholder(defaultImg)
                    .into(mHead);
            anchorName.setText(mRoomInfo.getNickName());
        }

        // Leave exits the room; go enters the program's room with its room source and screen type.
        // Each one also reports an event and dismisses the dialog.
        leaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RoomControl) getPresenter()).exitRoom();
                mProgramDialog.dismiss();
                EventReporter.report(getRoom(), "314", "31402");
            }
        });
        gotoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.enterRoom(getRoom(), info.roomId, info.roomId, info.roomSource, info.screenType);
                mProgramDialog.dismiss();
                EventReporter.report(getRoom(), "314", "31401");
            }
        });
        mProgramDialog.setContentView(mProgramView);
        mProgramDialog.show();
    }

    private void setAnchorStatus(int sts) {
        // Without room info the state is dropped.
        if (mRoomInfo != null) {
            mRoomInfo.liveStatus = sts;
        }
    }

    private void openFamilyInfo(long familyId) {
        try {
            // The activity is looked up by class name; if the class is absent, the error is
            // printed and nothing opens. The id is cast to int, so only its low 32 bits are kept.
            Intent intent = new Intent(getRoom(), Class.forName("com.galmeto.meshow.family.FamilyInfoActivity"));
            Bundle b = new Bundle();
            b.putInt("familyId", (int) familyId);
            intent.putExtras(b);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onChatAreaClick() {
        openChatInput();
    }

    /**
     * Overridable; returns popupListener by default. Its onPanelAction is what card types 5, 6 and
     * 7 call.
     */
    protected UserCardPop.ActionListener getUserCardListener() {
        return popupListener;
    }

    public void requestFollow(Long roomId) {
        // Follow requests also carry the current room id; unfollow requests carry only the target.
        TaskManager.getInstance().addTask(new FollowReq(getRoom(), roomId, mCurrentRoomId));
    }

    public void requestUnfollow(Long roomId) {
        TaskManager.getInstance().addTask(new UnfollowReq(getRoom(), roomId));
    }

    public void showUserCard(final UserProfile user) {
        // Reports an event, then opens the card through RankPopupController with isMys.
        EventReporter.report(getContext(), "300", "30011");
        // the card offers its actions on the user (@, and admin actions on others than the owner)
        mRoomInviteMgr.showRankPopup(user, isMys, true);
    }

    /**
     * Same path as the chat's onUserIdClick: restricted chat ignores it, the own id shows the
     * cached profile, and other users are fetched.
     */
    public void onUserEnter(long userId) {
        if (isChatRestricted()) {
            return;
        }

        if (SettingCache.getInstance().isMe(userId)) {
            showUserCard(SettingCache.getInstance().getProfile());
            return;
        }
        UserInfoCache.queueUserInfo(new UserInfoCache.UserRequest(userId), new UserInfoCache.UserInfoListener() {
            @Override
            public void onUserInfoGot(final UserInfo info) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showUserInfoCard(info);
                    }
                });
            }
        });
    }

    protected boolean isChatRestricted() {
        if (mChatRestricted) {
            return true;
        }
        return false;
    }

    /** The card of a user whose info came from the user cache. */
    public void showUserInfoCard(UserInfo info) {
        if (info == null) {
            return;
        }
        // Copies only the id, nickname and avatar; a null info shows nothing.
        UserProfile user = new UserProfile();
        user.setUserId(info.getUserId());
        user.setNickName(info.getNickName());
        user.setAvatarUrl(info.getAvatarUrl());
        showUserCard(user);
    }

    protected String getResString(int resId) {
        return ResourceUtil.getString(resId);
    }

    /** Runs once the room's views and managers exist; subclasses add theirs here. */
    protected void afterViewCreated() {
    }

    /** Goes to another room of the list in this room screen. */
    public void switchRoom(long roomId) {
        // The hosting activity's room source is used as the kind.
        openRoomPage(roomId, ((BaseKKRoom) getRoom()).getRoomSource());
    }

    public void openRoomPage(long roomId, int kind) {
        // Passes the id in both id positions of enterRoom, with 0 as the last argument.
        AppUtils.enterRoom(getRoom(), roomId, roomId, kind, 0);
    }

    private void showInviteVipDialog() {
        // Shown only while an invite is held and the activity is not finishing. The dialog and
        // view are created once and refilled on each call; outside taps and back do not close the
        // dialog.
        if (mInviteVipInfo == null || ((BaseKKRoom) getRoom()).isFinishing()) {
            return;
        }
        if (mInviteVipDialog == null) {
            mInviteVipDialog = new Dialog(getRoom(), R.style.Theme_KKDialog);
        }
        mInviteVipDialog.setCanceledOnTouchOutside(false);
        mInviteVipDialog.setCancelable(false);
        if (mInviteVipView == null) {
            mInviteVipView = LayoutInflater.from(((BaseKKRoom) getRoom()).getBaseContext()).inflate(R.layout.kk_room_be_invited_vip_dialog, null);
        }
        final TextView name = (TextView) mInviteVipView.findViewById(R.id.name);
        final ImageView vipImg = (ImageView) mInviteVipView.findViewById(R.id.vip_img);
        final TextView vipTime = (TextView) mInviteVipView.findViewById(R.id.vip_time);
        final TextView vipMoney = (TextView) mInviteVipView.findViewById(R.id.vip_money);
        final TextView overMoney = (TextView) mInviteVipView.findViewById(R.id.over_money);
        final TextView notEnoughMoney = (TextView) mInviteVipView.findViewById(R.id.not_enough_money);
        final TextView refuseBtn = (TextView) mInviteVipView.findViewById(R.id.refuse);
        final TextView acceptBtn = (TextView) mInviteVipView.findViewById(R.id.accept);

        notEnoughMoney.setVisibility(View.GONE);
        if (mInviteVipInfo != null) {
            name.setText(Html.fromHtml(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_name, mInviteVipInfo.getInviterName())));
            GlideApp.with(getContext().getApplicationContext()).asBitmap()
                    .load(mInviteVipInfo.getVipIcon()).into(vipImg);
            vipTime.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_name_time, String.valueOf(mInviteVipInfo.getDays())));
            vipMoney.setText(Html.fromHtml(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_money, AppUtils.formatCountWithUnit(mInviteVipInfo.getPrice()))));
            overMoney.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_over, AppUtils.formatCountWithUnit(SettingCache.getInstance().getMoney())));

            // A balance above the price offers accept. An equal or lower balance shows the
            // not-enough line and a recharge label.
            boolean isNotEnoughMoney = SettingCache.getInstance().getMoney() > mInviteVipInfo.getPrice() ? false : true;
            if (isNotEnoughMoney) {
                notEnoughMoney.setVisibility(View.VISIBLE);
                acceptBtn.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_recharge));
            } else {
                notEnoughMoney.setVisibility(View.GONE);
                acceptBtn.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_accept));
            }
        }

        refuseBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refuse answers with reply 10010315 and value 1 for this invite.
                if (mInviteVipInfo == null) {
                    return;
                }
                ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010315, 1, mInviteVipInfo.getInviterId(), mInviteVipInfo.getInviteId()));
                mInviteVipDialog.dismiss();

            }
        });
        acceptBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInviteVipInfo == null) {
                    return;
                }
                // Accept buys when the balance is at least the price, and shows the loading dialog
                // until a result message closes it. Otherwise, after the visitor check, it opens
                // payment for the room.
                if (SettingCache.getInstance().getMoney() >= mInviteVipInfo.getPrice()) {
                    HttpManager.getInstance().requestGiftSend(mInviteVipInfo.getVipId(), mInviteVipInfo.getDays(), getRoomId(), mInviteVipInfo.getPrice());
                    mInviteVipDialog.dismiss();
                    mLoadingDialog.setMessage(getResString(R.string.kk_room_invited_buy_ing));
                    mLoadingDialog.show();
                } else {
                    if (isChatBlocked()) {
                        return;
                    }
                    // Sets the charge source to "329" before payment opens.
                    UserManager.getInstance().setChargeFrom("329");
                    if (!AppUtils.openPaymentMethodsForRoom(getRoom(), getRoomId())) {
                        return;
                    }
                }
            }
        });

        mInviteVipDialog.setContentView(mInviteVipView);
        mInviteVipDialog.show();
    }

    /**
     * Updates only the balance line and the accept label of an open dialog, using the same rule as
     * showInviteVipDialog. It does nothing when the dialog is not showing.
     */
    private void refreshInviteVipDialog() {
        if (mInviteVipView == null || mInviteVipDialog == null || !mInviteVipDialog.isShowing()) {
            return;
        }
        final TextView overMoney = (TextView) mInviteVipView.findViewById(R.id.over_money);
        final TextView acceptBtn = (TextView) mInviteVipView.findViewById(R.id.accept);
        final TextView notEnoughMoney = (TextView) mInviteVipView.findViewById(R.id.not_enough_money);

        notEnoughMoney.setVisibility(View.GONE);
        if (mInviteVipInfo != null) {
            overMoney.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_over, AppUtils.formatCountWithUnit(SettingCache.getInstance().getMoney())));

            boolean isNotEnoughMoney = SettingCache.getInstance().getMoney() > mInviteVipInfo.getPrice() ? false : true;
            if (isNotEnoughMoney) {
                notEnoughMoney.setVisibility(View.VISIBLE);
                acceptBtn.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_recharge));
            } else {
                notEnoughMoney.setVisibility(View.GONE);
                acceptBtn.setText(((BaseKKRoom) getRoom()).getString(R.string.kk_room_be_invited_vip_accept));
            }
        }
    }

    @Override
    public void onRoomRelease() {
        // Drops pending posts but, unlike onDestroy, keeps the handler usable.
        super.onRoomRelease();
        uiHandler.removeCallbacksAndMessages(null);
        RoomManagerHub.getInstance().onRelease();
    }

    @Override
    public void onRoomClosed() {
        RoomManagerHub.getInstance().onRoomClosed();
    }

    @Override
    public void onRoomReopen() {
        RoomManagerHub.getInstance().onRoomReopen();
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        // Only CommonResult, FollowFansParser and ConfirmOrderParser are handled; other responses
        // are ignored.
        if (response instanceof CommonResult) {
            int id = response.getType();
            switch (id) {
                case 2043:
                    final AppMessage message = (AppMessage) ((CommonResult) response).get("AppMessage");
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Return code 3 packs the message's params into an Intent: action,
                            // userid parsed from the string param, name and ismys. Other codes
                            // pass the int param and no intent.
                            if (message.getReturnCode() == 3L) {
                                Intent intent = new Intent();
                                intent.putExtra("action", message.getIntLParam());
                                intent.putExtra("userid", Long.valueOf(message.getStringHParam()));
                                intent.putExtra("name", message.getStringLParam());
                                intent.putExtra("ismys", (Boolean) message.getData());
                                RoomManagerHub.getInstance().onAppMessage(message.getReturnCode(), -1, intent);
                            } else {
                                RoomManagerHub.getInstance().onAppMessage(message.getReturnCode(), message.getIntLParam(), null);
                            }
                        }
                    });
                    break;
                case -65418:
                    // The data is a Long room id; switchRoom enters it with the current room
                    // source.
                    switchRoom(((Long) ((CommonResult) response).getData()).longValue());
                    break;
                // Type -65495 re-enters the room through the presenter, then runs the onRoomClosed
                // hook.
                case -65495:
                    ((RoomControl) getPresenter()).reenterRoom();
                    onRoomClosed();
                    break;
                default:
                    break;
            }
        } else if (response instanceof FollowFansParser) {
            // On success, FollowFansParser shows the float bar with true and ConfirmOrderParser
            // with false; both then call onFollowChanged.
            if (response.isSuccess()) {
                RoomManagerHub.getInstance().showFloatBar(true, ((FollowFansParser) response).getData());
                onFollowChanged();
            }
        } else if (response instanceof ConfirmOrderParser) {
            if (response.isSuccess()) {
                RoomManagerHub.getInstance().showFloatBar(false, ((ConfirmOrderParser) response).getData());
                onFollowChanged();
            }
        }
    }

    @Override
    public void onMsg(AppMessage msg) {
        // Messages are ignored while no activity is on top.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        int msgType = msg.getMessageType();
        switch (msgType) {
            case 10091:
            case 10005017:
                // Refreshes the VIP dialog only on return code 0 while it is open. The handler is
                // checked because onDestroy may have cleared it.
                if (msg.getReturnCode() == 0L && mInviteVipDialog != null && (mInviteVipView != null) && mInviteVipDialog.isShowing() && uiHandler != null) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshInviteVipDialog();
                        }
                    });
                }
                break;
            case 10005030:
                // The string param is a money amount, and the cached balance is only raised, never
                // lowered. Example: with 300 cached, "500" sets 500 but "200" keeps 300. A
                // non-numeric string is logged and skipped.
                if (msg.getReturnCode() == 0L && !TextUtils.isEmpty(msg.getStringHParam())) {
                    try {
                        if (mInviteVipDialog != null && (mInviteVipView != null) && mInviteVipDialog.isShowing()) {
                            long money = Long.parseLong(msg.getStringHParam());
                            if (SettingCache.getInstance().getMoney() < money) {
                                SettingCache.getInstance().setMoney(money);
                            }
                            if (uiHandler != null) {
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshInviteVipDialog();
                                    }
                                });
                            }
                        }
                    } catch (NumberFormatException e) {
                        Logger.warn(TAG, e.getMessage());
                    }
                }
                break;
            case 10005002:
                // Ignored before the room is inited or when the activity is not valid. An open
                // loading dialog is closed first.
                if (isInited()) {
                    if (!AppUtils.isActivityValid(getActivity())) {
                        return;
                    }
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    // Return codes 0 and 30001047 count as success: reply 10010318 with 2,
                    // re-enter the room, show a short toast. Any other code replies with 3 and
                    // shows a long toast. The nickname dialog's cancel sends the same reply with
                    // 1.
                    if (msg.getReturnCode() == 0L || msg.getReturnCode() == 30001047L) {
                        ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010318, 2, 0L, ""));
                        if (presenter != null) {
                            ((RoomControl) presenter).reenterRoom();
                        }
                        AppUtils.showShortToast(getActivity(), ErrorCodes.getMessage(msg.getReturnCode()));
                    } else {
                        ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010318, 3, 0L, ""));
                        AppUtils.showLongToast(getActivity(), ErrorCodes.getMessage(msg.getReturnCode()));
                    }
                }
                break;
            case 10005010:
                // Dismisses the loading dialog that the VIP accept button shows, then answers the
                // held invite with 2 on code 0, or 3 otherwise. Code 5100105 gets its own failure
                // toast. It reads mInviteVipInfo, so it expects an invite to be held.
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (msg.getReturnCode() == 0L) {
                    ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010315, 2, mInviteVipInfo.getInviterId(), mInviteVipInfo.getInviteId()));
                    AppUtils.showToastById(getRoom(), R.string.kk_room_be_invited_vip_success);
                } else {
                    ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010315, 3, mInviteVipInfo.getInviterId(), mInviteVipInfo.getInviteId()));
                    if (msg.getReturnCode() == 5100105L) {
                        AppUtils.showToastById(getRoom(), R.string.kk_room_be_invited_vip_failed_need_not);
                    } else {
                        AppUtils.showToastById(getRoom(), R.string.kk_room_be_invited_vip_failed);
                    }

                }
                break;
            // Handled like response type -65495.
            case 40000025:
                ((RoomControl) getPresenter()).reenterRoom();
                onRoomClosed();
                break;
            case 10082:
            case 10083:
            case 10084:
            case 10085:
            case 10086:
                // Types 10082 to 10086 only read the return code.
                msg.getReturnCode();
                break;
            default:
                break;
        }
    }

    public RoomControl createPresenter() {
        // The default presenter wraps this fragment in a RoomControllerProxy.
        return new RoomControllerProxy(this);
    }

    private void showNicknameDialog(final Bundle extra) {
        if (extra != null && !((BaseKKRoom) getRoom()).isFinishing()) {
            // A dialog that is already open is replaced: it is dismissed and a new builder is
            // made.
            if (mNicknameDialog != null && mNicknameDialog.isShowing()) {
                mNicknameDialog.dismiss();
            }
            mNicknameDialog = new KKDialog.Builder(getRoom());
            mNicknameDialog.setTitle(R.string.kk_room_invited_modify_nick_title);
            mNicknameDialog.setMessage(buildNicknameText(extra));
            // Confirm saves a profile holding only the new nickname plus the stored account and
            // password, shows the loading dialog, and closes itself.
            mNicknameDialog.setPositiveButton(R.string.kk_room_invited_modify_nick_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserProfile u = new UserProfile();
                    u.setNickName(extra.getString("newNickname"));
                    u.setAccount(SettingCache.getInstance().getAccount());
                    u.setPassword(SettingCache.getInstance().getPassword());
                    HttpManager.getInstance().requestSaveProfile(u);
                    mLoadingDialog.setMessage(getResString(R.string.kk_modifying_nickname));
                    mLoadingDialog.show();
                    dialog.dismiss();
                }
            });
            // Cancel closes the dialog and answers with reply 10010318 and value 1.
            mNicknameDialog.setNegativeButton(R.string.kk_room_invited_buy_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((RoomControl) presenter).sendSocketMessage(SocketMessageBuilder.buildReply(10010318, 1, 0L, ""));
                }
            });
            mNicknameDialog.setCancelable(false);
            mNicknameDialog.create().show();
        }
    }

    private CharSequence buildNicknameText(Bundle extra) {
        if (extra == null) return "";
        // Builds the old-name label, the old nickname, a line break and the new-name label, then
        // appends the new nickname.
        String preName = getResString(R.string.kk_room_invited_modify_nick_old) + extra.getString("oldNickname") + "\n" + getResString(R.string.kk_room_invited_modify_nick_new);
        String nickName = extra.getString("newNickname");
        SpannableStringBuilder builder = new SpannableStringBuilder(preName + nickName);
        try {
            // Only the new nickname is coloured: the span runs from the prefix length to the end,
            // so a 12-character prefix and a 4-character name colour 12 to 16. If colouring fails,
            // the error is printed and the plain text is returned.
            builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.kk_ff8400)), preName.length(), (preName + nickName).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    @Override
    public void onEnterRoom(long roomId, int roomType, int kind) {
        super.onEnterRoom(roomId, roomType, kind);
        // The entry origin and page come from RoomEnterInfo.
        AppUtils.enterRoom(getRoom(), roomId, roomId, roomType, kind, RoomEnterInfo.getInstance().getFrom(), RoomEnterInfo.getInstance().getPage());
    }

    protected void openChatInput() {
        // A visitor gets the login dialog and no input. A missing chat manager or input bar also
        // stops it.
        if (isChatBlocked() || mRoomChatMgr == null || mRoomChatMgr.getInputBar() == null) {
            return;
        }
        mRoomChatMgr.getInputBar().showInputBar();
    }

    @Override
    public void onLiveStart() {

    }

    @Override
    public void onLiveStop() {

    }

    @Override
    public void onRoomError() {

    }

    /**
     * Builds the T presenter that initRoomViews stores in mRoomPresenter first of all.
     */
    protected abstract T createRoomPresenter();

    protected void onShareLink() {
    }

    /** The room as it is shared: the anchor's name and the room's web page. */
    protected String getShareText() {
        RoomInfo info = getRoomInfo();
        // Example: nickname "Ann" in room 123 gives "Ann " + web url + "123". With no room info,
        // the prefix is empty and the url is the one for source 0.
        return (info == null ? "" : info.getNickName() + " ") + AppUtils.getBaseWebUrl(info == null ? 0 : info.getRoomSource()) + getRoomId();
    }

    /**
     * Inflates the root view once; onCreateView keeps it for reuse.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onRoomEnterStart() {

    }

    @Override
    public void onActorChanged(long actorId) {

    }

    /**
     * Receives the contribution value from onRoomSwitch; empty here.
     */
    protected void onUserChanged(long memberCount) {
    }

    @Override
    public void onSocketConnected() {

    }

    @Override
    public void onPlayStateChanged(int status) {

    }

    @Override
    public void onPlayerReady() {

    }

    /**
     * Top margin given to RoomTopManager in initRoomViews.
     */
    @Override
    protected int getTopMargin() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to userReporter when it exists.
        if (userReporter != null) {
            userReporter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
