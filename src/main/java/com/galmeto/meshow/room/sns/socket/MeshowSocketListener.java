/*
 * Turns the room socket stream into a set of no-op callbacks that a subclass picks from. onMessage
 * first offers each frame to RoomSnsMessageDispatcher and handles only the tags the dispatcher
 * leaves unclaimed. For each of those it builds the matching parser, calls parse, then calls the
 * callback. The dispatcher's generic overloads (onRoomEvent, onRoomUpdate, onRoomData,
 * onRoomNotify and the like) are overridden here; a few forward to a named method, and most are
 * empty, so those frames go no further. No state is kept: each frame is parsed into fresh objects
 * and handed on at once.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.json.RoomChatParser;
import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.net.socket.SystemGiftMessage;
import com.galmeto.kkcommon.net.socket.parser.ActivityBoxParser;
import com.galmeto.kkcommon.net.socket.parser.BusRouteParser;
import com.galmeto.kkcommon.net.socket.parser.ChatHistoryParser;
import com.galmeto.kkcommon.net.socket.parser.DanmakuParser;
import com.galmeto.kkcommon.net.socket.parser.DiscloseParser;
import com.galmeto.kkcommon.net.socket.parser.EnhancedCarParser;
import com.galmeto.kkcommon.net.socket.parser.ForceExitParser;
import com.galmeto.kkcommon.net.socket.parser.GiftBonusParser;
import com.galmeto.kkcommon.net.socket.parser.GoldWinParser;
import com.galmeto.kkcommon.net.socket.parser.GuestInOutParser;
import com.galmeto.kkcommon.net.socket.parser.HornParser;
import com.galmeto.kkcommon.net.socket.parser.ImpressMessageParser;
import com.galmeto.kkcommon.net.socket.parser.KickParser;
import com.galmeto.kkcommon.net.socket.parser.LinkParser;
import com.galmeto.kkcommon.net.socket.parser.LiveStateParser;
import com.galmeto.kkcommon.net.socket.parser.LotteryParser;
import com.galmeto.kkcommon.net.socket.parser.MarqueeParser;
import com.galmeto.kkcommon.net.socket.parser.MusicInfoParser;
import com.galmeto.kkcommon.net.socket.parser.NoticeParser;
import com.galmeto.kkcommon.net.socket.parser.PkParser;
import com.galmeto.kkcommon.net.socket.parser.ProgramNoticeParser;
import com.galmeto.kkcommon.net.socket.parser.RoomStateParser;
import com.galmeto.kkcommon.net.socket.parser.TreasureParser;
import com.galmeto.kkcommon.net.socket.parser.UserEnterParser;
import com.galmeto.kkcommon.net.socket.parser.UserInOutParser;
import com.galmeto.kkcommon.net.socket.parser.VoteParser;
import com.galmeto.kkcommon.parser.RedPacketParser;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.kkcommon.room.flyway.FlyWayInfo;
import com.galmeto.kkcommon.room.flyway.FlyWayItem;
import com.galmeto.kkcommon.room.flyway.FlyWaySpecialItem;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.ActivityBanner;
import com.galmeto.kkcommon.struct.AssistantMessage;
import com.galmeto.kkcommon.struct.BadgeInfo;
import com.galmeto.kkcommon.struct.BalloonAnim;
import com.galmeto.kkcommon.struct.BroadcastInfo;
import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.kkcommon.struct.FirstChargeInfo;
import com.galmeto.kkcommon.struct.LuckyUser;
import com.galmeto.kkcommon.struct.MarqueeInfo;
import com.galmeto.kkcommon.struct.MicSeat;
import com.galmeto.kkcommon.struct.MusicStatus;
import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.kkcommon.struct.RoomMember;
import com.galmeto.kkcommon.struct.RoomNotice;
import com.galmeto.kkcommon.struct.RoomProp;
import com.galmeto.kkcommon.struct.RoomUserInfo;
import com.galmeto.kkcommon.struct.SendGiftItem;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserProfile;
import com.galmeto.meshow.room.breakingnews.content.NewsData.NewsJsonParser;
import com.galmeto.meshow.room.breakingnews.content.BreakingNewsContent;
import com.galmeto.kkcommon.struct.ChatUser;
import com.galmeto.meshow.room.chat.RoomPost;
import com.galmeto.meshow.room.sns.handler.RoomSnsMessageDispatcher;
import com.galmeto.meshow.room.sns.model.CongratsInfo;
import com.galmeto.meshow.room.sns.model.MemberUpdateMessage;
import com.galmeto.meshow.room.sns.parser.MemberListResponse;
import com.galmeto.meshow.room.sns.model.MicChangeMessage;
import com.galmeto.meshow.room.sns.model.RankUserMessage;
import com.galmeto.meshow.room.sns.model.RoomModeMessage;
import com.galmeto.meshow.room.sns.msg.SnsRankMessage;
import com.galmeto.meshow.room.sns.parser.CarLotteryParser;
import com.galmeto.meshow.room.sns.parser.CarNoticeParser;
import com.galmeto.meshow.room.sns.parser.PraiseParser;
import com.galmeto.meshow.room.sns.parser.RoomSwitchParser;
import com.galmeto.meshow.room.sns.parser.SmashParser;
import com.galmeto.meshow.room.struct.GuessRecord;
import com.galmeto.meshow.room.struct.InviteVipInfo;
import com.galmeto.meshow.room.struct.RoomTimeInfo;
import com.galmeto.meshow.room.struct.ShutUpInfo;
import com.galmeto.meshow.struct.BadgeUpdate;
import com.galmeto.meshow.struct.ConfigInfo;
import com.galmeto.meshow.struct.GameUrlInfo;
import com.galmeto.meshow.struct.LiveCoverInfo;
import com.galmeto.meshow.struct.ProgressInfo;
import com.galmeto.meshow.struct.UserNotice;
import com.galmeto.meshow.struct.UserUpdateMoneyChangeBean;
import com.galmeto.meshow.struct.UserUpdateShowPanelBean;
import com.galmeto.payment.parse.MoneyParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's own socket listener, last in each room fragment's SocketStateListener chain.
 * RoomSnsMessageDispatcher parses the room frames and calls its overloaded callbacks; this class
 * hands those to the named room callbacks that the room fragment overrides (the rest do nothing
 * here). Chat lines (RankUrls.CHAT) go to onChatMessage, gift frames (RankUrls.GIFT) to onGiftMessage
 * (or, refused with a TagCode, to onSendError) and onGiftDanmaku, danmaku lines (RankUrls.DANMAKU) to
 * onDanmaku, horns (RankUrls.HORN) to onHorn,
 * a kick of this user (RankUrls.KICK) to onKicked, invitations to this user to buy a VIP (10010315) or
 * take a nickname (10010318) to onInviteVip and onNicknameChanged, a red packet sent in the room to
 * onActivityInfo (its banner), breaking news to onBreakingNews(BreakingNewsContent),
 * users entering and leaving (RankUrls.USER_IN, USER_OUT) to onUserJoin and onUserLeave, rank
 * updates (RankUrls.RANK) to onRankMessage.
 */
public abstract class MeshowSocketListener extends RoomSnsMessageDispatcher {

    /**
     * Returns true once a frame has been handled, by the dispatcher or by one of the branches
     * below, and false only when neither knows the tag. Each branch calls parse before its
     * callback, because the parsers fill their fields only in parse, not in the constructor.
     */
    @Override
    public boolean onMessage(int msgTag, JSONObject jo) {
        // The dispatcher goes first, so any tag it reports as handled never reaches these
        // branches. Moving a tag into the dispatcher takes it away from here without any other
        // sign.
        if (super.onMessage(msgTag, jo)) {
            return true;
        }
        if (msgTag == RankUrls.GIFT) {
            // A frame without TagCode reads as "0" and counts as success. Any other value, say
            // "12", becomes the int 12 and is sent with the gift tag to onSendError, and no gift
            // callback runs.
            if (!"0".equals(jo.optString("TagCode", "0"))) {
                onSendError(msgTag, Integer.parseInt(jo.optString("TagCode")));
                return true;
            }
            // One parsed object serves both callbacks, onGiftMessage first and then onGiftDanmaku,
            // so a change the first makes to it is seen by the second.
            GiftMessageParser gift = new GiftMessageParser(jo);
            gift.parse();
            onGiftMessage(gift);
            onGiftDanmaku(gift);
            return true;
        }
        if (msgTag == RankUrls.DANMAKU) {
            DanmakuParser danmaku = new DanmakuParser(jo);
            danmaku.parse();
            onDanmaku(danmaku);
            return true;
        }
        if (msgTag == RankUrls.HORN) {
            HornParser horn = new HornParser(jo);
            horn.parse();
            onHorn(horn);
            return true;
        }
        // The three tags share one TagCode check, and an error for any of them goes to
        // onSendError. Without an error, each tag acts only when the frame names the logged-in
        // user: userId for a kick, dUserId for the two invitations. A frame about someone else is
        // still reported as handled, with no callback.
        if (msgTag == RankUrls.KICK || msgTag == 10010315 || msgTag == 10010318) {
            if (!"0".equals(jo.optString("TagCode", "0"))) {
                onSendError(msgTag, Integer.parseInt(jo.optString("TagCode")));
            } else if (msgTag == RankUrls.KICK && jo.optLong("userId") == UserManager.getInstance().getUserId()) {
                ForceExitParser kick = new ForceExitParser(jo);
                kick.parse();
                onKicked(kick);
            } else if (msgTag == 10010315 && jo.optLong("dUserId") == UserManager.getInstance().getUserId()) {
                // The invitation is copied key by key from the frame, with sUserId and sNickname
                // describing the sender. Missing keys give "" for strings and 0 for numbers, as
                // the opt getters do.
                InviteVipInfo invite = new InviteVipInfo();
                invite.setInviteId(jo.optString("inviteId"));
                invite.setInviterId(jo.optLong("sUserId"));
                invite.setInviterName(jo.optString("sNickname"));
                invite.setVipId(jo.optInt("vipId"));
                invite.setVipIcon(jo.optString("vipIcon"));
                invite.setDays(jo.optInt("days"));
                invite.setPrice(jo.optLong("price"));
                onInviteVip(invite);
            } else if (msgTag == 10010318 && jo.optLong("dUserId") == UserManager.getInstance().getUserId()) {
                // The arguments go in this order: old name, new name, then the sender's id.
                onNicknameChanged(jo.optString("oldNickname"), jo.optString("newNickname"), jo.optLong("sUserId"));
            }
            return true;
        }
        if (msgTag == RankUrls.CHAT) {
            RoomChatParser chat = new RoomChatParser(jo);
            chat.parse();
            onChatMessage(chat);
            return true;
        }
        if (msgTag == RankUrls.USER_IN || msgTag == RankUrls.USER_OUT) {
            // One UserInOutParser serves both directions. Only a join also builds a
            // UserEnterParser from the same frame, and onEnterNotice runs after onUserJoin.
            UserInOutParser inOut = new UserInOutParser(jo);
            inOut.parse();
            if (msgTag == RankUrls.USER_IN) {
                onUserJoin(inOut);
                UserEnterParser enter = new UserEnterParser(jo);
                enter.parse();
                onEnterNotice(enter);
            } else {
                onUserLeave(inOut);
            }
            return true;
        }
        if (msgTag == RankUrls.MEMBERS) {
            // The whole frame becomes one MemberListResponse page, parsed before onMembersPage
            // sees it.
            MemberListResponse page = new MemberListResponse(jo);
            page.parse();
            onMembersPage(page);
            return true;
        }
        // This check must stay ahead of the plain RANK branch. A RANK frame holding rankList or
        // fansList is a list reply; one holding neither falls through to onRankMessage.
        if ((msgTag == RankUrls.RANK || msgTag == RankUrls.FANS_RANK) && (jo.has("rankList") || jo.has("fansList"))) {
            // the answer to a rank request: the list of givers (a user's rank change has no list)
            RoomListParser ranks = new RoomListParser();
            // RoomListParser reads JSON text rather than a JSONObject, so the frame is serialised
            // again here, and getRooms supplies the list passed on.
            ranks.parse(jo.toString());
            onRankList(msgTag, ranks.getRooms());
            return true;
        }
        if (msgTag == RankUrls.RANK) {
            // SnsRankMessage reads the frame, and getUserMessage yields the RankUserMessage that
            // is passed on.
            onRankMessage(new SnsRankMessage(jo).getUserMessage());
            return true;
        }
        if (msgTag == 10010830) { // a program begins in another room (a guessed tag; the live server sends the same)
            ProgramNoticeParser notice = new ProgramNoticeParser(jo);
            notice.parse();
            onProgramNotice(notice);
            return true;
        }
        // Tags that no branch matched return false, so the caller knows this listener did not
        // consume the frame.
        return false;
    }

    /**
     * Socket errors arrive through onError and are passed unchanged to onConnectError, the hook
     * that subclasses override.
     */
    @Override
    public void onError(Exception e) {
        onConnectError(e);
    }

    /**
     * A batch of chat messages from the dispatcher is handed on as public chat history.
     */
    @Override
    public void onRoomNotify(ArrayList<ChatMessage> messages) {
        onPublicHistoryMessage(messages);
    }

    /**
     * Forwards to onMysStateChanged with the same online flag and user id.
     */
    @Override
    public void onUserStateChanged(boolean online, long userId) {
        onMysStateChanged(online, userId);
    }

    public void onPublicHistoryMessage(ArrayList<ChatMessage> messages) {
    }

    public void onChatMessage(RoomChatParser chat) {
    }

    /** A rank list the room asked for: the room's givers (RankUrls.RANK) or its fans (FANS_RANK). */
    public void onRankList(int msgTag, ArrayList<RankItem> ranks) {
    }

    /** A page of the room's audience. */
    public void onMembersPage(MemberListResponse page) {
    }

    /** The server refused a frame this user sent: its tag and the error code. */
    public void onSendError(int functionId, int code) {
    }

    /**
     * Called only for a RankUrls.KICK frame whose userId equals the logged-in user's id and whose
     * TagCode is absent or "0".
     */
    public void onKicked(ForceExitParser newKick) {
    }

    public void onBlacklisted(ForceExitParser newKick) {
    }

    public void onRoomShutdown(ForceExitParser newKick) {
    }

    public void onLoginFinished() {
    }

    public void onLoginResult(int reason, int notice) {
    }

    /**
     * Receives every exception passed to onError.
     */
    public void onConnectError(Exception e) {
    }

    public void onHistoryLoaded(ChatHistoryParser history) {
    }

    public void onHistoryFailed() {
    }

    public void onChatClosed() {
    }

    public void onChatOpened() {
    }

    public void onChatCleared() {
    }

    public void onHistoryUpdated(ChatHistoryParser history) {
    }

    /**
     * Gets the same parsed gift object as onGiftMessage, immediately after it.
     */
    public void onGiftDanmaku(GiftMessageParser giftChat) {
    }

    public void onHorn(HornParser horn) {
    }

    public void onAudienceCount(long count) {
    }

    public void onActorState(LiveStateParser state) {
    }

    /**
     * Called for RankUrls.USER_IN before onEnterNotice, which gets a parser built from the same
     * frame.
     */
    public void onUserJoin(UserInOutParser data) {
    }

    public void onUserLeave(UserInOutParser data) {
    }

    /** The enter notice of a user entering the room. */
    public void onEnterNotice(UserEnterParser enter) {
    }

    public void onGuestJoin(GuestInOutParser newVisitor) {
    }

    public void onGuestLeave(GuestInOutParser visitor) {
    }

    /**
     * A separate overload from the two-argument onSystemGift below; overriding one does not affect
     * the other.
     */
    public void onSystemGift(SystemGiftMessage sysMsg) {
    }

    public void onSystemGift(SystemGiftMessage sysMsg, boolean isTrainMsg) {
    }

    public void onMoneyUpdate(MoneyParser msg) {
    }

    public void onKickNotice(KickParser kick) {
    }

    /**
     * Receives onlineNum from the three-int onRoomEvent.
     */
    public void onOnlineCount(int count) {
    }

    public void onDanmaku(DanmakuParser danmaku) {
    }

    /**
     * Also receives red packets, which onNewGiftRedPacket passes in as an ActivityBanner.
     */
    public void onActivityInfo(ActivityBanner banner) {
    }

    /**
     * Reached from onUserStateChanged.
     */
    public void onMysStateChanged(boolean online, long userId) {
    }

    public void onMicMemberChanged(MicChangeMessage change) {
    }

    public void onMemberUpdate(MemberUpdateMessage member) {
    }

    /**
     * Receives the user message of a RankUrls.RANK frame that carries neither rankList nor
     * fansList.
     */
    public void onRankMessage(RankUserMessage rankMsg) {
    }

    public void onShutUpList(ArrayList<ShutUpInfo> talkMember, int notice) {
    }

    public void onShutUp(ShutUpInfo info, int noticeType) {
    }

    public void onGuestCount(int count) {
    }

    public void onUserAction(UserInfo user, UserInfo tarUser, String device, int actSrc) {
    }

    /**
     * Called only for 10010315 frames aimed at the logged-in user, with the sender and VIP details
     * already copied into InviteVipInfo.
     */
    public void onInviteVip(InviteVipInfo inviteVipInfo) {
    }

    /**
     * Called only for 10010318 frames whose dUserId is the logged-in user; uid is the sender's
     * sUserId.
     */
    public void onNicknameChanged(String oldNickname, String newNickname, long uid) {
    }

    public void onRoomModeChanged(RoomModeMessage msg) {
    }

    public void onRoomSwitch(long memberCount, long contribution) {
    }

    public void onActorRightBack() {
    }

    public void onActorRightLost() {
    }

    public void onMusicStatus(MusicStatus status) {
    }

    public void onMusicStop(long musicId) {
    }

    /**
     * Receives frames tagged 10010830 after ProgramNoticeParser has parsed them.
     */
    public void onProgramNotice(ProgramNoticeParser info) {
    }

    public void onMaskChanged(int maskFlag) {
    }

    public void onSeatStateChanged(int seatNo, int flag) {
    }

    public void onLinkTimeChanged(int type, int userId, int time) {
    }

    /**
     * Fed by the dispatcher's onRoomEvent(int, int, String), which passes its arguments in the
     * same order.
     */
    public void onRoomErrorNotice(int reason, int notice, String errorMsg) {
    }

    public void onChatUserList(int type, ArrayList<ChatUser> users) {
    }

    public void onUserFlagChanged(long userId, int flagType) {
    }

    public void onGiftCountUpdate(long giftId, long sendCount, long targetUser) {
    }

    public void onUserMedalChanged(long userId, long memberCount, String nickName, String flagUrl) {
    }

    public void onUserNameColor(long userId, String color) {
    }

    public void onUserRankChanged(long userId, String name, long rank, long score) {
    }

    public void onChannelChanged(long mowner, String channelServer, String channel) {
    }

    public void onNotice(NoticeParser notice) {
    }

    public void onRedPacket(RedPacketParser redPacket) {
    }

    public void onLottery(LotteryParser lottery) {
    }

    public void onVote(VoteParser vote) {
    }

    public void onHornWithType(HornParser horn, int type) {
    }

    public void onTreasure(TreasureParser treasure) {
    }

    public void onPk(PkParser pk) {
    }

    public void onBusRoute(BusRouteParser busRoutes) {
    }

    public void onActivityBox(ActivityBoxParser box) {
    }

    public void onGoldWin(GoldWinParser goldWin) {
    }

    public void onMusicInfo(MusicInfoParser musicInfo) {
    }

    public void onLinkMessage(LinkParser link) {
    }

    /**
     * Called for each RankUrls.GIFT frame that carries no error TagCode, before onGiftDanmaku.
     */
    public void onGiftMessage(GiftMessageParser giftChat) {
    }

    public void onFlyWay(FlyWayInfo flyWay) {
    }

    public void onGiftStock(Gift gift, int count) {
    }

    public void onDelayRedPacket(DelayRedPacket packet) {
    }

    public void onSeatSwap(MicSeat from, MicSeat to) {
    }

    public void onFirstCharge(FirstChargeInfo firstChargeInfo) {
    }

    /**
     * Fed by onRoomData(UserInfo).
     */
    public void onUserInfoUpdate(UserInfo user) {
    }

    public void onUserInteract(UserInfo user, UserInfo tarUser, String nameColor) {
    }

    public void onBadge(BadgeInfo badge) {
    }

    /**
     * Both onRoomData(RoomNotice) and onRoomNotify(RoomNotice) forward here, so overriding this
     * one method catches both. Notices carried as RoomSwitchParser go to other overloads instead.
     */
    public void onRoomNotice(RoomNotice notice) {
    }

    /**
     * Breaking news reaches this overload after onBreakingNews(NewsJsonParser) converts it.
     */
    public void onBreakingNews(BreakingNewsContent news) {
    }

    public void onBroadcast(CongratsInfo memberListResp) {
    }

    public void onGuessRecord(GuessRecord record) {
    }

    /**
     * Fed by onUserMoneyChange with the same bean; onShowPanel is fed the same way by
     * onUserShowPanel.
     */
    protected void onMoneyChange(UserUpdateMoneyChangeBean bean) {
    }

    protected void onShowPanel(UserUpdateShowPanelBean bean) {
    }

    public void onBadgeUpdate(BadgeUpdate newBadge) {
    }

    public void onGameUrl(GameUrlInfo gameUrl) {
    }

    public void onConfigUpdate(ConfigInfo configurations, int version) {
    }

    public void onTip(String tip) {
    }

    public void onTipWithType(String msg, int notice) {
    }

    public void onTitleChanged(String titleInfo, String themeName) {
    }

    /**
     * Fed by the three-String onRoomEvent, which passes its arguments in order as title, body and
     * target.
     */
    public void onSystemNotice(String title, String body, String target) {
    }

    public void onGiftRecords(ArrayList<SendGiftItem> sendMsgs) {
    }

    public void onGuessList(ArrayList<GuessRecord> records, String tip) {
    }

    public void onBalloons(List<BalloonAnim> anims) {
    }

    /**
     * This is not the override of the dispatcher's onRawMessage(int, JSONObject). That one
     * forwards to onRawTypedMessage, so nothing in this class calls this overload.
     */
    public void onRawMessage(JSONObject object) {
    }

    /**
     * Gets every raw frame that the dispatcher passes to onRawMessage(int, JSONObject), tag first.
     */
    public void onRawTypedMessage(int type, JSONObject object) {
    }

    public void onRoomClosedNotice(long roomId) {
    }

    public void onUserLevelChanged(long userId, int level) {
    }

    public void onGiftReceived(long giftId, long count) {
    }

    public void onUserMedalRemoved(long userId, long memberCount, String nickName, String flagUrl) {
    }

    public void onChannelRemoved(long mowner, String channelServer, String channel) {
    }

    public void onActorStateSync(LiveStateParser state) {
    }

    public void onGiftBroadcast(GiftMessageParser chat) {
    }

    public void onMusicStatusSync(MusicStatus status) {
    }

    public void onBadgeRemoved(BadgeInfo badge) {
    }

    public void onMicRefused(MicChangeMessage refuseInfo) {
    }

    public void onGuessRecordRemoved(GuessRecord record) {
    }

    public void onToast(String msg) {
    }

    public void onGameState(int gameId, int state) {
    }

    public void onUserScore(long userId, int score) {
    }

    public void onPkResult(long roomId, long otherRoomId) {
    }

    public void onChannelUpdate(long mowner, String channelServer, String channel) {
    }

    public void onActorStateChanged(LiveStateParser state) {
    }

    /**
     * Fed by onRoomSignal(ArrayList<FlyWayItem>).
     */
    public void onFlyWayList(ArrayList<FlyWayItem> list) {
    }

    public void onLogoutNotice() {
    }

    public void onTaskProgress(int taskProcess, int energy) {
    }

    public void onSongRequest(long songId) {
    }

    /**
     * Fed by onUserState(long, int).
     */
    public void onUserStatus(long userId, int status) {
    }

    public void onGoodsUpdate(long sellerId, long goodsId) {
    }

    public void onGuessOut(ArrayList<GuessRecord> records) {
    }

    public void onHeartbeat() {
    }

    public void onSeatChanged(int seatId) {
    }

    public void onTimeSync(long time) {
    }

    public void onUserSq(long userId, int sqId) {
    }

    public void onAssistantMessagesIn(ArrayList<AssistantMessage> in) {
    }

    public void onSpecialStatus(int specialStatus) {
    }

    public void onFlashType(long flashType) {
    }

    public void onAssistantMessagesOut(ArrayList<AssistantMessage> out) {
    }

    public void onSpecialId(int specialId) {
    }

    public void onGoodsRemoved(long goodsId) {
    }

    public void onLuckyUsers(ArrayList<LuckyUser> list) {
    }

    public void onLinkTime(int linkTime) {
    }

    public void onRightFlag(long rightFlag) {
    }

    public void onSeatList(ArrayList<MicSeat> seatsInfo) {
    }

    public void onActId(int actId) {
    }

    public void onRoomReset() {
    }

    public void onReconnectStart() {
    }

    public void onReconnectEnd() {
    }

    public void onLoginTimeout() {
    }

    public void onPublicChatOpened() {
    }

    public void onPublicChatClosed() {
    }

    /**
     * Splits the three-int room event: roomStatus goes to onRoomStatus, then onlineNum to
     * onOnlineCount. favor is not passed on.
     */
    @Override
    public void onRoomEvent(int roomStatus, int onlineNum, int favor) {
        onRoomStatus(roomStatus);
        onOnlineCount(onlineNum);
    }

    /**
     * Forwards unchanged to onRoomErrorNotice.
     */
    @Override
    public void onRoomEvent(int first, int second, String text) {
        onRoomErrorNotice(first, second, text);
    }

    /**
     * Where an override below has an empty body, the dispatcher still parses the frame, but the
     * result goes nowhere unless a subclass overrides that method itself.
     */
    @Override
    public void onRoomUpdate(int user, ArrayList<RoomPost> posts) {
    }

    @Override
    public void onRoomUpdate(long userId, int value) {
    }

    @Override
    public void onRoomEvent(long first, long second, long third) {
    }

    @Override
    public void onUserEvent(long roomId, long userId, String nickname, String portrait) {
    }

    @Override
    public void onRoomUpdate(long userId, String text) {
    }

    @Override
    public void onUserEvent(long userId, String name, long amount, long count) {
    }

    @Override
    public void onRoomEvent(long userId, String name, String content) {
    }

    @Override
    public void onDisclose(DiscloseParser disclose) {
    }

    @Override
    public void onRoomStateMessage(RoomStateParser roomState, int msgType) {
    }

    @Override
    public void onEnhancedCar(EnhancedCarParser ancar) {
    }

    @Override
    public void onMarquee(MarqueeParser marquee) {
    }

    @Override
    public void onImpressMessage(ImpressMessageParser impress) {
    }

    @Override
    public void onGiftBonus(GiftBonusParser bonus) {
    }

    @Override
    public void onFlyMessage(SocketMessage message, boolean fromFlyWay) {
    }

    @Override
    public void onSpecialFlyWay(FlyWaySpecialItem item) {
    }

    @Override
    public void onRoomUpdate(RoomUserInfo first, RoomUserInfo second) {
    }

    /**
     * Forwards to onRoomNotice(RoomNotice), the same target that onRoomNotify(RoomNotice) uses.
     */
    @Override
    public void onRoomData(RoomNotice notice) {
        onRoomNotice(notice);
    }

    @Override
    public void onRoomData(MarqueeInfo info) {
    }

    /**
     * Its parameters match UserActionParser's target, user and word; unlike onUserEvent below, it
     * carries no state.
     */
    @Override
    public void onRoomEvent(UserProfile target, UserProfile user, String word) {
    }

    /**
     * Matches all four UserActionParser getters, state included.
     */
    @Override
    public void onUserEvent(UserProfile target, UserProfile user, String word, int state) {
    }

    @Override
    public void onRoomData(BroadcastInfo info) {
    }

    @Override
    public void onBreakingNews(NewsJsonParser parser) {
        // toBreakingNewsContent converts the parser, and the static type BreakingNewsContent
        // selects the other overload, so this call does not recurse.
        onBreakingNews(parser.toBreakingNewsContent());
    }

    @Override
    public void onPraise(PraiseParser praise) {
    }

    @Override
    public void onCarNotice(CarNoticeParser carNotice) {
    }

    /**
     * Takes a RoomSwitchParser whose content and href may be null, because its parse reads both
     * with a null default.
     */
    @Override
    public void onRoomNotice(RoomSwitchParser topMsg) {
    }

    /**
     * A SmashParser's giftName may be null, while its giftId and count default to 0.
     */
    @Override
    public void onSmash(SmashParser smash) {
    }

    @Override
    public void onCarLottery(CarLotteryParser carLottery) {
    }

    @Override
    public void onRoomData(RoomTimeInfo timeInfo) {
    }

    @Override
    public void onRoomData(int giftId) {
    }

    /**
     * Forwards to onUserInfoUpdate.
     */
    @Override
    public void onRoomData(UserInfo info) {
        onUserInfoUpdate(info);
    }

    /**
     * The red packet is cast to ActivityBanner and handed to onActivityInfo, the same hook that
     * activity banners use.
     */
    @Override
    public void onNewGiftRedPacket(RedPacketInfo redPacket) {
        onActivityInfo((ActivityBanner) redPacket);
    }

    @Override
    public void onRoomUpdate(RankItem item, int record) {
    }

    /**
     * Bridges the dispatcher's money-change hook to onMoneyChange; onUserShowPanel below does the
     * same for onShowPanel.
     */
    @Override
    protected void onUserMoneyChange(UserUpdateMoneyChangeBean updateMoneyChangeBean) {
        onMoneyChange(updateMoneyChangeBean);
    }

    @Override
    protected void onUserShowPanel(UserUpdateShowPanelBean updateShowPanelBean) {
        onShowPanel(updateShowPanelBean);
    }

    @Override
    public void onRoomData(UserNotice notice) {
    }

    @Override
    public void onLiveCover(LiveCoverInfo liveCover) {
    }

    /**
     * Same pair that SupportProgressParser's getItem and getType return.
     */
    @Override
    public void onRoomUpdate(ProgressInfo progress, int type) {
    }

    /**
     * The same two values that a RoomSwitchParser holds, passed here as plain strings, either of
     * which can be null.
     */
    @Override
    public void onRoomUpdate(String content, String href) {
    }

    @Override
    public void onRoomEvent(String first, String second, long value) {
    }

    /**
     * Three strings forwarded in order to onSystemNotice.
     */
    @Override
    public void onRoomEvent(String first, String second, String third) {
        onSystemNotice(first, second, third);
    }

    /**
     * The list half of a support progress frame. SupportProgressParser keeps that list non-null,
     * and empty when rankList is absent.
     */
    @Override
    public void onRoomUpdate(ArrayList<RankItem> items, int record) {
    }

    @Override
    public void onRoomUpdate(ArrayList<RedPacketInfo> infos, String kind) {
    }

    @Override
    public void onRawMessage(int msgTag, JSONObject jo) {
        // Forwards to onRawTypedMessage, not to the one-argument onRawMessage.
        onRawTypedMessage(msgTag, jo);
    }

    @Override
    public void onRoomNotify(long value) {
    }

    @Override
    public void onUserValueUpdate(long userId, int value) {
    }

    @Override
    public void onUserValueUpdate(long first, long second) {
    }

    @Override
    public void onUserDetail(long roomId, long userId, String nickname, String portraitUrl) {
    }

    @Override
    public void onUserInfo(long userId, String title, String content) {
    }

    @Override
    public void onRoomNotify(RoomNotice notice) {
        onRoomNotice(notice);
    }

    /**
     * A separate hook from onRoomNotice(RoomSwitchParser); overriding one does not catch the
     * other's frames.
     */
    @Override
    public void onRoomNoticeUpdate(RoomSwitchParser topMsg) {
    }

    @Override
    public void onRoomNotify(RedPacketInfo redPacket) {
    }

    /**
     * A single content string, the same shape as SystemTipsParser's only field.
     */
    @Override
    public void onRoomNotify(String content) {
    }

    @Override
    public void onRoomSignal(int msgTag) {
    }

    @Override
    public void onRoomSignal(long value) {
    }

    @Override
    public void onUserCount(long userId, int count) {
    }

    @Override
    public void onUserCount(long first, long second) {
    }

    @Override
    public void onUserInvite(long userId, String nickname, String portraitUrl) {
    }

    /**
     * The only onRoomSignal overload that forwards: the fly-way list goes to onFlyWayList.
     */
    @Override
    public void onRoomSignal(ArrayList<FlyWayItem> items) {
        onFlyWayList(items);
    }

    /**
     * Takes an int like RoomTextParser's value; the long overload below is a separate method.
     */
    @Override
    public void onRoomValue(int value) {
    }

    @Override
    public void onUserState(int first, int second) {
    }

    @Override
    public void onRoomValue(long value) {
    }

    /**
     * The only onUserState overload that forwards: onUserStatus gets the same arguments.
     */
    @Override
    public void onUserState(long userId, int state) {
        onUserStatus(userId, state);
    }

    @Override
    public void onUserState(long first, long second) {
    }

    @Override
    public void onRoomValue(ArrayList<RedPacketInfo> infos) {
    }

    /**
     * Not the same method as onMemberUpdate(MemberUpdateMessage); an int argument selects this
     * overload instead.
     */
    @Override
    public void onMemberUpdate(int value) {
    }

    @Override
    public void onMemberUpdate(long value) {
    }

    @Override
    public void onUserRank(long userId, int count) {
    }

    @Override
    public void onMemberUpdate(ArrayList<RoomMember> members) {
    }

    @Override
    public void onMemberResult(int code) {
    }

    @Override
    public void onMemberResult(long value) {
    }

    @Override
    public void onMemberResult(ArrayList<RoomMember> members) {
    }

    @Override
    public void onInviteResult(int code) {
    }

    @Override
    public void onInviteResult(long inviteId) {
    }

    @Override
    public void onInviteResult(ArrayList<RoomProp> props) {
    }

    @Override
    public void onUserNotice(int code) {
    }

    @Override
    public void onUserNotice(long userId) {
    }

    @Override
    public void onUserNotice(ArrayList<RoomUserInfo> users) {
    }

    /**
     * The no-argument hooks from here to the end only signal that an event happened and carry no
     * data; all of them are empty here.
     */
    @Override
    public void onManagerList() {
    }

    @Override
    public void onBlacklistUpdate() {
    }

    @Override
    public void onSmsEnabled() {
    }

    @Override
    public void onLinkStop() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityFinish() {
    }

    @Override
    public void onAwardUser() {
    }

    @Override
    public void onFreeCarCode() {
    }
}
