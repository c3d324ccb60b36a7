/*
 * Declares the room's events as default methods that do nothing, or return false or 0, so a
 * manager overrides just the events it handles and every other event is a no-op. Each nested
 * family extends RoomEventListener, so the top-level methods come with any family, and a manager
 * may implement several families at once. No two families here declare the same method signature,
 * so combining them needs no extra override to settle clashing defaults.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Intent;
import com.galmeto.kkcommon.net.socket.message.ActorDetail;
import com.galmeto.kkcommon.net.socket.message.ActorUpdate;
import com.galmeto.kkcommon.struct.GiftInfo;
import com.galmeto.kkcommon.struct.NoticeInfo;
import com.galmeto.kkcommon.struct.PropInfo;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.struct.PkProp;
import com.galmeto.kkcommon.struct.PkUserProps;
import com.galmeto.kkcommon.struct.PropUpdate;
import com.galmeto.kkcommon.struct.RewardItem;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import java.util.ArrayList;

/**
 * A room manager that RoomMgrGroup (the group of the current room) sends the room's events to.
 * Each nested type is one family of events; a manager gets a family's events only when it
 * implements that type, and overrides only the events it handles.
 */
public interface RoomEventListener {
    /**
     * Every method here and in the families has a body, so an implementer compiles with no
     * overrides at all, and the events it ignores do nothing.
     */
    default void onDestroy() { }
    default void onRoomInfo(RoomInfo roomInfo) { }
    default void onStart2() { }
    default void onPause3() { }
    default void onVisibilityChanged(boolean isVisible) { }
    /**
     * Defaults to false: a manager that does not override this answers that it cannot show,
     * whatever isShowingOwn says.
     */
    default boolean canShow(boolean isShowingOwn) { return false; }
    default void onIntEvent(int v) { }
    default void onReset() { }
    default void onResume() { }
    /**
     * The request code is a long here, unlike the int that Activity.onActivityResult passes; an
     * int argument widens to it implicitly.
     */
    default void onActivityResult(long requestCode, int resultCode, Intent data) { }
    default void onPageScroll(int offset, int width) { }
    default void onSendNoticeUnused(String str) { }
    /**
     * Defaults to 0 for a manager that has no position of its own.
     */
    default int getPosition() { return 0; }
    default void onStop2() { }
    default void onSuspend() { }
    default void onResumeRoom() { }
    default void onHidden(int position) { }
    default void onResumed() { }
    default void onHide() { }
    default void onRoomState(int state) { }
    default void onPause(int reason) { }

    interface PageListener extends RoomEventListener {
        default void onAttach() { }
        default void onDetach() { }
        default void hideRedPacket() { }
        default void onStatus(int newStatus) { }
    }

    interface FocusListener extends RoomEventListener {
        default void onEnter() { }
        default void onExit() { }
        default void onFocusChange(boolean hasFocus, long reserved) { }
    }

    interface LifecycleListener extends RoomEventListener {
        default void onShow() { }
        /**
         * A separate method from onHide in the base type; overriding one does not handle the
         * other.
         */
        default void onHide2() { }
        default void onConfigChanged(int newConfig) { }
    }

    interface ActorChangeListener extends RoomEventListener {
        default void onActorChanged(BasicUserInfo actor) { }
    }

    interface TickListener extends RoomEventListener {
        default void onTick() { }
    }

    interface ActorActionListener extends RoomEventListener {
        default void onLevelChange(int level) { }
        default void onStateChange(int flag) { }
        default void onNotice(NoticeInfo notice) { }
        default void onGiftAction(int rank, int giftCount, int giftId) { }
        /**
         * Distinct from RoomControlListener.onClose; a manager implementing both families handles
         * each one on its own.
         */
        default void onClose2() { }
        default void onRefresh() { }
    }

    interface PanelVisibilityListener extends RoomEventListener {
        default void onPanelToggle(boolean show) { }
        default void onRoomSwitched(long roomId) { }
    }

    interface RoomControlListener extends RoomEventListener {
        default void onMemberSync(long timestamp, ArrayList<Long> memberIds, ArrayList<Long> pendingIds) { }
        default void onSeatChange(long userId, int seatIndex) { }
        default void onSendText(String text) { }
        default void onSeatLock(long userId, int seatCount) { }
        default void onSeatUnlock(long userId, int seatCount) { }
        default void onMuteToggle(boolean isMuted) { }
        default void onRoomTypeChange(int roomType) { }
        default void onStatusChange(int status) { }
        default void onOpen() { }
        default void onClose() { }
    }

    interface RoomMessageListener extends RoomEventListener {
        default void onGiftUpdate(GiftInfo gift) { }
        default void onPropUpdate(PropInfo prop) { }
        /**
         * Overloads the PropInfo form; a literal null argument matches both and will not compile
         * without a cast, and overriding one form leaves the other a no-op.
         */
        default void onPropUpdate(PropUpdate update) { }
        default void onPkInfo(PkInfo pkInfo) { }
        default void onUserRemoved(long userId) { }
        default void onActorUpdate(ActorUpdate actor) { }
        default void onActorDetail(ActorDetail userInfo) { }
        default void onSeatUpdate(long seat, long userId) { }
        /**
         * Carries nickname and avatar along with the seat; the ids-only onSeatUpdate is a separate
         * method, and nothing here calls one in place of the other.
         */
        default void onSeatUpdateDetail(long seat, long userId, String nickname, String avatar) { }
        default void onMute(long userId) { }
        default void onUnmute(long userId) { }
        default void onBan(long userId) { }
        default void onBanTimed(long userId, int duration) { }
        default void onKick(long userId) { }
        default void onKickTimed(long userId, int duration) { }
        default void onLevelUpdate(long level, int flag) { }
        default void onScoreUpdate(long score, int state) { }
    }

    interface ChatListener extends RoomEventListener {
        default void onMessage(long userId, String content) { }
        default void onMessageList(ArrayList<RewardItem> messages) { }
        /**
         * Overloads the two-argument onMessage; a manager must override each form it wants, since
         * the other stays a no-op.
         */
        default void onMessage(long actorId, String message, String pkId) { }
        default void onMessageWithTag(long userId, String userTag, String content) { }
        default void onSystemMessage(long roomId, String type, String content) { }
    }

    interface RoomUserListener extends RoomEventListener {
        default void onUserSwap(PkUserProps from, PkUserProps to) { }
        default void onUserJoin(long timestamp, String nickname, long level, long count) { }
        default void onUserList(ArrayList<PkProp> users) { }
        default void onUserListAppend(ArrayList<PkProp> users) { }
        default void onUserRemove(ArrayList<PkUserProps> users) { }
        default void onReload() { }
    }

    interface FollowListener extends RoomEventListener {
        default void onFollow(long userId, long count) { }
        default void onFollowDetail(long userId, long targetId, String nickname, String avatar) { }
        default void onFollowState(long userId) { }
        default void onFollowInfo(long userId, String nickname, String avatar) { }
        default void onFollowUpdate(long userId, long count) { }
    }

    interface GiftListener extends RoomEventListener {
        default void onGiftSent(long rank, long userId, long giftId) { }
        default void onGiftReceived(GiftInfo gift) { }
        /**
         * As with onPropUpdate, the GiftInfo and PkInfo forms are separate overloads, and a bare
         * null needs a cast to pick one.
         */
        default void onGiftReceived(PkInfo pkInfo) { }
        default void onGiftCount(long rank) { }
        default void onGiftSlot(long timestamp, int effect) { }
        default void onGiftTier(int effect) { }
        default void onGiftClear() { }
    }
}
