/*
 * Groups the callback contracts through which the room's fragments, managers, panels and popups
 * talk to their owner; none of them holds state. Many interfaces pair an abstract handler with
 * default methods under other names that forward to it, so an implementer writes only the handler
 * and calls arriving under either name reach the same code. The wrapper classes forward each call
 * to a wrapped instance and skip the call when that instance is null, so a subclass overrides only
 * the calls it changes. Several interfaces build on one another, starting from Callback, and
 * nested classes here are implicitly public and static.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.view.View;

import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.net.http.response.ChatSendParser;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.ActivityBanner;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.struct.PkProp;
import com.galmeto.kkcommon.struct.RecommendRoom;
import com.galmeto.kkcommon.struct.RoomEvent;
import com.galmeto.kkcommon.struct.RoomUser;
import com.galmeto.kkcommon.struct.SendGiftItem;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.VideoInfo;
import com.galmeto.meshow.room.struct.EmoInfo;
import com.galmeto.meshow.room.struct.ProgramInfo;
import com.galmeto.meshow.room.struct.RankInfo;

import java.util.List;

/**
 * The callbacks through which the room's managers, panels and popups report to the fragment that
 * owns them. Where a view calls a callback under another name than the fragment implements, the
 * default method passes the call on to the implemented one.
 */
public interface ChatPanelManager {

    /**
     * This is the single call a panel makes when the user must top up; HoriBasePanel.sendGift
     * calls it and then returns without sending.
     */
    interface ActionListener {
        void onRecharge();
    }

    /**
     * The room's banner and red-packet calls: the red-packet popups ask it whether the user is
     * signed in (not blocked; a blocked check already asks the user to log in) and tell it when
     * the entrance closes.
     */
    interface ActivityBannerListener extends RoomCallbacks.RedPacketListener {
        boolean isBlocked();
        void onBannerClick(long redEnvelopsId, ActivityBanner adInfo);
        void onBannerClose();
        void onBannerHide(int sts);
        void onBannerShow(ActivityBanner adInfo);
        void onOpenRoom();

        /**
         * Overriding isBlocked changes isLogin along with it. An implementer that overrides
         * isLogin on its own can make the two answers disagree.
         */
        default boolean isLogin() { return !isBlocked(); }
        default void toLogin() { }
        /**
         * Closing the red-packet entrance runs the banner's close handler. toLogin,
         * onGiftPopState, onOpenEntrance and onShowGiftPop do nothing unless overridden.
         */
        default void onEntranceClose() { onBannerClose(); }
        default void onGiftPopState(int availableMoney) { }
        default void onOpenEntrance(long roomId, com.galmeto.kkcommon.struct.RedPacketInfo info) { }
        default void onShowGiftPop(com.galmeto.kkcommon.struct.RedPacketInfo info) { }
    }

    interface ActorCardListener {
        void onFollowClick();
        void onHide();
        void onShow();
    }

    interface ActorProvider extends RoomCallbacks.ActorProvider {
        BasicUserInfo getCurrentActor();

        /**
         * A caller that asks through RoomCallbacks.ActorProvider for getActor receives
         * getCurrentActor, so implementers supply only getCurrentActor.
         */
        @Override
        default BasicUserInfo getActor() {
            return getCurrentActor();
        }
    }

    interface AudienceInfoListener {
        void onAvatarClick();
        void onFollowClick();
        void onNameClick();
        /** The online count: the room's audience list. */
        void onOnlineClick();
    }

    interface AudienceListener {
        void onMicStateChanged(boolean onMic);
    }

    interface BottomBarCallback {
        boolean canOpenPrivateChat();
        boolean canOpenPublicChat();
        void onCheckInInfo(CheckInParser parser);
        void openGame(GameInfo gameConfig);
        void openGameGuide(GameInfo gameInfo);
        void openGift();
        void openMore();
        void openPrivateChat();
        void openPublicChat();
        void openShare();
        void toggleMic();
    }

    interface BottomPanelListener {
        boolean isFullScreen();
        boolean isRoomInited();
        boolean isStateShowing();
        boolean isVisitorBlocked();
        void onChatClick();
        void onFollowClick();
        void onGameClick();
        void onGiftClick();
        void onInputShow(boolean show);
        void onMenuItem(StealthMenuManager.MenuItem item);
        void onMicClick();
        void onMoreClick();
        void onReconnect();
        void onShareClick();
        void onTaskClick();
    }

    /** The exit, follow, audience and share buttons of a room panel. */
    interface Callback {
        /**
         * All four buttons default to no-ops, so an implementer handles only the buttons its panel
         * has. DanmuListener, PanelViewListener and every interface below PanelViewListener
         * inherit these defaults.
         */
        default void audience() { }
        default void share() { }
        default void exit() { }
        default void follow() { }
    }

    /**
     * Adds nothing to PanelCallback; it names the base that CardListener extends.
     */
    interface InfoViewListener extends PanelCallback {
    }

    interface CardListener extends InfoViewListener {
        void onEnterRoom(BasicUserInfo info);
        void onSwitchRoom(BasicUserInfo info);
    }

    /** Passes every card call to the wrapped listener; subclasses override what they handle. */
    class CardListenerWrapper implements CardListener {
        /**
         * May be null, in which case every forwarded call becomes a no-op.
         */
        protected final CardListener parent;

        public CardListenerWrapper(CardListener parent) {
            this.parent = parent;
        }

        @Override
        public void onEnterRoom(BasicUserInfo info) {
            if (parent != null) parent.onEnterRoom(info);
        }

        @Override
        public void onSwitchRoom(BasicUserInfo info) {
            if (parent != null) parent.onSwitchRoom(info);
        }

        /**
         * onShowDetail comes from PanelCallback and the four button calls come from Callback.
         * Overriding them here forwards them to the parent's own overrides instead of stopping at
         * the empty interface defaults.
         */
        @Override
        public void onShowDetail() {
            if (parent != null) parent.onShowDetail();
        }

        @Override
        public void audience() {
            if (parent != null) parent.audience();
        }

        @Override
        public void share() {
            if (parent != null) parent.share();
        }

        @Override
        public void exit() {
            if (parent != null) parent.exit();
        }

        @Override
        public void follow() {
            if (parent != null) parent.follow();
        }
    }

    interface ChatBarListener {
        boolean canDanmaku();
        boolean canSend();
        void onDanmakuClick();
        void onEmotionClick();
        void onHide();
        void onHistoryClick();
        void onLogin();
        void onSendResult(ChatSendParser result);
        void onShareClick();
        void onShow();
        void onVideoClick(VideoInfo videoInfo);
        void onVideoLongClick(VideoInfo videoInfo);
    }

    interface ChatPanelListener {
        void onItemClick(GameInfo item);
    }

    interface ChatSessionListener {
        boolean checkVisitor(boolean showMsg);
        void onChatClick(boolean loggedIn);
        void onHide();
        void onInputAreaClick();
        void onReconnect();
        void onSend(String msg);
        void onShow();
    }

    interface DanmakuSendListener {
        void onSend(String content);
    }

    /**
     * Adds the danmu toggle and the scale button to the button defaults it inherits from Callback.
     */
    interface DanmuListener extends Callback {
        void onDanmuToggled(boolean opened);
        void onScaleClick();
    }

    interface EmoSelectListener {
        void onEmoSelected(int type, String name, EmoInfo emo);
    }

    /**
     * UserLoaderWrapper forwards each of these methods to a GiftCallback by hand. A method added
     * here reaches the wrapped callback only once the wrapper forwards it as well.
     */
    interface GiftCallback {
        boolean checkNeedLogin();
        boolean isPanelReady();
        void onComboHide();
        void onComboShow();
        void onCustomClick();
        void onHideGiftPanel();
        void onSendGift();
        void setGiftReady(boolean ready);
        void showFirstPayTip();
        boolean canSendGift();
        boolean interceptGiftShow();
        boolean isQuiet();
        void onGiftNumInputShown();
        void onGiftPanelDismiss();
        void onGiftPanelClosed();
        void onGiftEntranceHidden();
        void onGiftEntranceShown();
    }

    interface GiftPanelListener {
        void onGiftSend(Gift gift, UserInfo userInfo, int giftCount);
        void onHide();
        void onRecharge();
        void onShow();
    }

    /**
     * Declares no methods; it serves only as a type.
     */
    interface GiftRankListener {
    }

    interface GiftRefreshListener {
        void onGiftSent(int count, String giftName, SendGiftItem item);
        void onRefresh();
    }

    interface GiftSender {
        BasicUserInfo getTarget();
    }

    interface InitStateProvider {
        boolean isRoomInited();
    }

    interface InputCallback {
        void closePanel();
        boolean interceptAction(boolean intercept);
        void onEmotionHidden();
        void onEmotionShown();
        void onEmotionToggle(boolean shown);
        void sendMessage(String url);
        void showRechargeGuide();
    }

    interface InputListener {
        void onSendText(String text);
    }

    interface Listener {
        void onStopMic(boolean byUser);
        void onMicStopped();
    }

    interface LiveEndListener {
        boolean isPlayback();
        void onFollow(boolean isFollowed);
        void onRecommendClick(RecommendRoom room);
        void onVideoChange(boolean show);
    }

    interface MemberLoader {
        void onMicClick(boolean showSelf);
    }

    /** Passes the call to the wrapped loader; subclasses override what they handle. */
    class MemberLoaderWrapper implements MemberLoader {
        /**
         * A null parent makes onMicClick a no-op.
         */
        protected final MemberLoader parent;

        public MemberLoaderWrapper(MemberLoader parent) {
            this.parent = parent;
        }

        @Override
        public void onMicClick(boolean showSelf) {
            if (parent != null) parent.onMicClick(showSelf);
        }
    }

    interface MenuActionListener {
        boolean isActionBlocked();
    }

    interface MenuClickListener {
        void onWish();
    }

    /** The room menu's actions; those not overridden go to the given click listener. */
    abstract class MenuActionAdapter implements MenuClickListener {
        /**
         * The class is declared abstract although it has no abstract method, so it is used only
         * through subclasses. An onWish that is not overridden reaches this callback, or does
         * nothing when the callback is null.
         */
        protected final MenuClickListener callback;

        public MenuActionAdapter(MenuClickListener callback) {
            this.callback = callback;
        }

        @Override
        public void onWish() {
            if (callback != null) callback.onWish();
        }
    }

    interface MicBarListener {
        void onExit();
        void onMicClick();
        void onMicHide();
        void onMicShow();
        void onMicTouch(float x, float y);
    }

    interface MicCallback {
        boolean canUseMic();
        void onMicClose();
        void onMicEnter(long userId);
        void onMicKick(long userId);
        void onMicLeave(long userId);
        void onMicRefresh();
        void onMicTapped(Long userId);
        void onMicUser(long userId);

        /** True while the keyboard or emotions are open: canUseMic closes them first. */
        default boolean isBusy() {
            return canUseMic();
        }

        /**
         * onMicRequested, onMicCleared and onSelfOnMic end in onMicUser, onMicClose and
         * onMicRefresh respectively, so an implementer handles each mic event under a single name.
         */
        default void onMicRequested(long userId) {
            onMicUser(userId);
        }

        default void onMicCleared() {
            onMicClose();
        }

        default void onSelfOnMic() {
            onMicRefresh();
        }

        /**
         * The long id is boxed into the Long that onMicTapped takes.
         */
        default void onFocusGained(long userId) {
            onMicTapped(userId);
        }

        /**
         * Losing focus is ignored unless an implementer overrides this method.
         */
        default void onFocusLost(long userId) {
        }
    }

    interface MoreMenuListener {
        void onBack();
        void onExit();
        void onGiftDanmakuChanged(boolean on);
        void onMoreShown();
        void onShareClick();
    }

    interface NobleMallListener {
        void onMemberClick(UserInfo user);
        void onNobleMallClick();
        void requestMembers(int start, int end);
    }

    /**
     * Adds nothing to Callback; PanelCallback builds on it.
     */
    interface PanelViewListener extends Callback {
    }

    interface PanelCallback extends PanelViewListener {
        /**
         * The detail view defaults to a no-op here. VoiceListener declares it again without a
         * body, which makes it mandatory there.
         */
        default void onShowDetail() { }
    }

    interface PanelListener extends PanelCallback {
        /**
         * The only abstract method in the PanelCallback chain, so every PanelListener must handle
         * dismissal.
         */
        void onDismiss();
    }

    interface PkActionListener {
        boolean canSendGift();
        View getSeatView();
        boolean handleBackKey();
        void onAnimationsDone();
        void onChatHeightChange(int height);
        void onChatPause();
        void onCountdown(long time);
        void onGiftPanelClose();
        void onGiftSent(Gift gift, UserInfo user, int amount);
        void onLayoutPause();
        void onLayoutResume();
        void onPkBegin(RoomEvent event);
        void onPkEnd(RoomEvent event);
        void onPkNotice(RoomEvent event);
        void onPkReset(RoomEvent event);
        void onPkTick(RoomEvent event);
        void onPkUpdate(RoomEvent event);
        void onPunishmentSelected(String userName, String punishment);
        void onRoomClick(long roomId);
        void onRoomEvent(RoomEvent event);
        void onRoomSwitchFromUser(long targetId);
        void onStateRequest(int state);
        void onStatusMessage(boolean isActor, int status, boolean isInPopup);
        void onUserAvatarTap(long userId);
        void onUserNameTap(long userId);
        void onUserTap(long userId);
        void onUserTap2(long userId);

        // The PK view and rank list call these names; each goes to the handler above.
        default View getRoot() {
            return getSeatView();
        }

        default boolean isBlocked() {
            return handleBackKey();
        }

        /** The mic room answers canSendGift with whether the room blocks sending. */
        default boolean isSendGiftBlocked() {
            return canSendGift();
        }

        /**
         * Only hands the gift, receiver and amount to onGiftSent; this method does not send
         * anything itself.
         */
        default void sendGift(Gift gift, UserInfo user, int amount) {
            onGiftSent(gift, user, amount);
        }

        default void onUserClick(long userId) {
            onUserAvatarTap(userId);
        }

        default void onUserNameClick(long userId) {
            onUserAvatarTap(userId);
        }

        default void onUserAttentionClick(long userId) {
            onUserTap2(userId);
        }

        default void onUserRankDanClick(long userId) {
            onUserNameTap(userId);
        }

        /**
         * The chosen user's id goes to onRoomSwitchFromUser as the target id.
         */
        default void onUserSelected(long userId) {
            onRoomSwitchFromUser(userId);
        }

        /**
         * The punishment countdown reaches the same onCountdown handler as the PK countdown.
         */
        default void onPunishCountdown(long time) {
            onCountdown(time);
        }

        /**
         * The result text is dropped unless an implementer overrides this method.
         */
        default void sendPkResultText(String names, String pkId) {
        }

        /**
         * Opening and closing the rank popup map onto onLayoutPause and onLayoutResume, one call
         * each.
         */
        default void onRankPopupOpen() {
            onLayoutPause();
        }

        default void onRankPopupClosed() {
            onLayoutResume();
        }

        /**
         * Showing the PK pauses chat, hiding it reports onAnimationsDone, and cancelling it closes
         * the gift panel.
         */
        default void onPkShown() {
            onChatPause();
        }

        default void onPkHidden() {
            onAnimationsDone();
        }

        default void onPkCancelled() {
            onGiftPanelClose();
        }

        /**
         * The per-type PK start and end hooks, the reward notice and the icon and offset setters
         * are all no-ops by default, so a listener that does not care about PK types needs no code
         * for them.
         */
        default void onPkStart(PkInfo pkInfo) {
        }

        default void onTypeOneStart(PkInfo pkInfo) {
        }

        default void onTypeOneEnd(PkInfo pkInfo) {
        }

        default void onTypeTwoStart(PkInfo pkInfo) {
        }

        default void onTypeTwoEnd(PkInfo pkInfo) {
        }

        default void onTypeThreeStart(PkInfo pkInfo) {
        }

        default void onTypeThreeEnd(PkInfo pkInfo) {
        }

        default void notifyPkReward(boolean show, int type, boolean win) {
        }

        default void setLeftIconState(int visibility) {
        }

        default void setTopOffset(int offset) {
        }
    }

    interface PkPropsListener {
        RoomUser getFarmerUser();
        RoomUser getFarmerUser2();
        RoomUser getLandlordUser();
        RoomUser getLeftUser();
        int getPkType();
        RoomUser getThirdUser();
        void onDecoratedMessage(long userId, String userName, ChatUser userProps, long toId, boolean isActor, RoomUser pkUser, RoomUser p2Pk1, RoomUser p2Pk2);
        void onPropClick(ChatUser chatUser, View anchor);
        void onPropDismiss(ChatUser chatUser, View anchor);
        void onUserEnter(long userId, String userName, ChatUser userProps, boolean isMagic, boolean vertical, boolean isGold);

        // The buff panel calls these names.
        default RoomUser getPrimaryUser() {
            // The buff panel's positions map onto the PK roles: primary is the landlord, self is
            // the third user, right is the first farmer and right-top is the second farmer.
            return getLandlordUser();
        }

        default RoomUser getSelfUser() {
            return getThirdUser();
        }

        default RoomUser getRightUser() {
            return getFarmerUser();
        }

        default RoomUser getRightTopUser() {
            return getFarmerUser2();
        }

        /**
         * Overloads the abstract onPropClick(ChatUser, View). Java picks the overload by the
         * argument's static type, so a PkProp click lands here and does nothing unless overridden;
         * it never reaches the ChatUser handler.
         */
        default void onPropClick(PkProp prop, View anchor) {
        }

        default void onPropLongClick(PkProp prop, View anchor) {
        }

        /**
         * The prop-used notices for single and multi PKs are no-ops unless an implementer
         * overrides them.
         */
        default void onPkPropUsed(long userId, String nickname, PkProp prop, boolean onCurrent, boolean selfCurrent, boolean isLeft) {
        }

        default void onMultiPkPropUsed(long userId, String nickname, PkProp prop, long targetUserId, boolean onLeft, com.galmeto.kkcommon.struct.RoomMember left, com.galmeto.kkcommon.struct.RoomMember rightTop, com.galmeto.kkcommon.struct.RoomMember right) {
        }
    }

    interface PopupCloseListener extends RoomListener.PopupListener {
        void onClose();

        /**
         * Answers RoomListener.PopupListener's onDismissed with onClose, so implementers write
         * only onClose.
         */
        @Override
        default void onDismissed() {
            onClose();
        }
    }

    /** The program room's list: the user-list manager loads it and calls the list's callbacks. */
    interface ProgramListener extends UserListListener {
        /**
         * Declared here without a body, which removes UserListListener's empty default, so every
         * program listener must handle the program list.
         */
        void onProgramList(List<ProgramInfo> programList, long modifyTime);
        void onProgramSelected(ProgramInfo program);
        void onProgramUpdate();

        /**
         * A loaded user list triggers only onProgramUpdate; the users and the total are not passed
         * on.
         */
        @Override
        default void onUserListLoaded(List<RoomUser> users, int total) {
            onProgramUpdate();
        }
    }

    interface RankClickListener {
        void onHide();
        void onMoreClick();
        void onProgramClick(ProgramInfo programInfo);
        void onRankUserClick(long userId);
        void onShow();

        // The rank views call these names; each goes to the handler above.
        default void onUserClick(long userId) {
            onRankUserClick(userId);
        }

        default void onRankItemClick(long userId) {
            onRankUserClick(userId);
        }

        /** The top bar's rank button opens the room's rank popup, as "more" does. */
        default void onRankClick() {
            onMoreClick();
        }

        /**
         * onDismiss, onDismissed and onRankDismiss all end in onHide, so the same handler runs
         * however the rank view closes.
         */
        default void onDismiss() {
            onHide();
        }

        default void onDismissed() {
            onHide();
        }

        default void onRankDismiss() {
            onHide();
        }

        /**
         * The guard and hot-info callbacks default to no-ops.
         */
        default void onGuardClick() {
        }

        default void onHotInfo(RankInfo hotInfo) {
        }
    }

    interface ReportListener {
        boolean isLandscape();
        void onDismiss();
        void onReport();
        void onShow();
        void onVideoSelect(VideoInfo videoInfo);
    }

    interface RoomCloseListener {
        void onClose();
    }

    interface RoomInfoListener {
    }

    interface RoomInfoClickListener extends RoomInfoListener {
        /**
         * RoomInfoListener declares nothing, so this click is the whole contract.
         */
        void onRoomInfoClick();
    }

    interface ScreenTouchListener {
        /**
         * Every method here is abstract; TouchListener gives all of them defaults.
         */
        void onExitClick();
        void onPanelCollapsed();
        void onRoomClick(float x, float y);
        void onScreenCleared();
        void onScreenShown();
        /** A swipe chose the room of the list with this id. */
        void onRoomSlipped(long roomId);
    }

    interface SendListener {
        void onSend(String content);
    }

    interface SideListener {
        void onExit();
        void onLoginCheck();
        void onRefresh();
        void onShowRule();
    }

    interface TopBarListener {
        void onTopBarClick();
    }

    /**
     * Implementers need only onTouch and onTouchEnd. A room click arrives as onTouch with the same
     * coordinates, and the other screen events are ignored unless overridden.
     */
    interface TouchListener extends ScreenTouchListener {
        void onTouch(float x, float y);
        void onTouchEnd();

        // The room's touch manager calls these names.
        default void onRoomClick(float x, float y) {
            onTouch(x, y);
        }

        default void onExitClick() { }
        default void onPanelCollapsed() { }
        default void onScreenCleared() { }
        default void onScreenShown() { }
        default void onRoomSlipped(long roomId) { }
    }

    /** Passes every touch to the wrapped listener; subclasses override what they handle. */
    class TouchListenerWrapper implements TouchListener {
        /**
         * onRoomClick is not overridden here. The inherited default calls this wrapper's onTouch,
         * which forwards onTouch to the parent, so a parent's own onRoomClick override is never
         * reached through the wrapper.
         */
        protected final TouchListener parent;

        public TouchListenerWrapper(TouchListener parent) {
            this.parent = parent;
        }

        @Override
        public void onTouch(float x, float y) {
            if (parent != null) parent.onTouch(x, y);
        }

        @Override
        public void onTouchEnd() {
            if (parent != null) parent.onTouchEnd();
        }

        @Override
        public void onExitClick() {
            if (parent != null) parent.onExitClick();
        }

        @Override
        public void onRoomSlipped(long roomId) {
            if (parent != null) parent.onRoomSlipped(roomId);
        }

        @Override
        public void onPanelCollapsed() {
            if (parent != null) parent.onPanelCollapsed();
        }

        @Override
        public void onScreenCleared() {
            if (parent != null) parent.onScreenCleared();
        }

        @Override
        public void onScreenShown() {
            if (parent != null) parent.onScreenShown();
        }
    }

    interface UrlClickListener {
        void onOpenUrl(String url);
    }

    interface UserListListener {
        /**
         * Every method has a default, so a listener overrides only what it needs. isBlocked
         * reports false unless overridden.
         */
        default boolean isBlocked() { return false; }
        default void onItemClick(int pos, boolean fodbid) { }
        default void onPanelHide(int userId) { }
        default void onPanelShow() { }
        default void onReport() { }
        default void onSendGift(long targetId) { }
        default void onSpeak() { }
        default void onStart() { }
        default void onStop() { }
        default void onUserClick(long userId, String userImage) { }

        // The user-list manager calls these names; the panel shows when its popup opens, not when the room loads the list.
        default void onUserListLoaded(List<RoomUser> users, int total) {
        }

        default void onProgramList(List<ProgramInfo> programList, long modifyTime) {
        }

        /**
         * Closing the list popup reports onPanelHide with 0 as the id.
         */
        default void onPopupDismiss() {
            onPanelHide(0);
        }
    }

    /** The gift panel's callbacks, plus loading a user the gift list wants as a record. */
    interface UserLoader extends RoomListener.GiftListener {
        /**
         * BaseGiftListManager calls this once for each non-null gift target when gift info
         * arrives, passing the target's user id.
         */
        void loadUser(long userId);
    }

    /** Passes each call to the wrapped callbacks; subclasses override what they handle. */
    class UserLoaderWrapper implements UserLoader {
        /**
         * A null parent makes every void call a no-op and every boolean query answer false.
         */
        protected final GiftCallback parent;

        public UserLoaderWrapper(GiftCallback parent) {
            this.parent = parent;
        }

        @Override
        public void loadUser(long userId) {
            // The parent is typed as GiftCallback, so loadUser reaches it only when it also
            // implements UserLoader; otherwise the request is dropped.
            if (parent instanceof UserLoader) ((UserLoader) parent).loadUser(userId);
        }

        @Override
        public boolean checkNeedLogin() {
            return parent != null && parent.checkNeedLogin();
        }

        @Override
        public boolean isPanelReady() {
            return parent != null && parent.isPanelReady();
        }

        @Override
        public void onComboHide() {
            if (parent != null) parent.onComboHide();
        }

        @Override
        public void onComboShow() {
            if (parent != null) parent.onComboShow();
        }

        @Override
        public void onCustomClick() {
            if (parent != null) parent.onCustomClick();
        }

        @Override
        public void onHideGiftPanel() {
            if (parent != null) parent.onHideGiftPanel();
        }

        @Override
        public void onSendGift() {
            if (parent != null) parent.onSendGift();
        }

        @Override
        public void setGiftReady(boolean ready) {
            if (parent != null) parent.setGiftReady(ready);
        }

        @Override
        public void showFirstPayTip() {
            if (parent != null) parent.showFirstPayTip();
        }

        @Override
        public boolean canSendGift() {
            return parent != null && parent.canSendGift();
        }

        @Override
        public boolean interceptGiftShow() {
            return parent != null && parent.interceptGiftShow();
        }

        @Override
        public boolean isQuiet() {
            return parent != null && parent.isQuiet();
        }

        @Override
        public void onGiftNumInputShown() {
            if (parent != null) parent.onGiftNumInputShown();
        }

        @Override
        public void onGiftPanelDismiss() {
            if (parent != null) parent.onGiftPanelDismiss();
        }

        @Override
        public void onGiftPanelClosed() {
            if (parent != null) parent.onGiftPanelClosed();
        }

        @Override
        public void onGiftEntranceHidden() {
            if (parent != null) parent.onGiftEntranceHidden();
        }

        @Override
        public void onGiftEntranceShown() {
            if (parent != null) parent.onGiftEntranceShown();
        }
    }

    interface UserPopupListener {
        void onBeforeShow();
        void onDismissed();
        void onShown();
        void onUserSelected(long userId);
    }

    interface VoiceListener extends PanelListener {
        void onRefresh();
        void onMicRequest();
        /**
         * Declared again without a body, which removes PanelCallback's empty default, so every
         * voice listener must implement onShowDetail together with onDismiss.
         */
        void onShowDetail();
        void onAvatarClick();
        void onClose();
    }
}
