package com.galmeto.kkcommon.net.socket;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.AppFlags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Builds the room socket's outgoing frames: JSON objects with an integer MsgTag. A request that
 * gets an answer uses the tag its answer's handler reads (user info 10010320, chat history
 * 10010264); the other tags are kept here, the one place both this client and the room server
 * take them from. Also keeps the id and source of the room whose socket is open.
 */
public class RankUrls {

    public static final int LOGIN = 10010201;
    public static final int GIFT = 10010208;
    public static final int CHAT = 10010209;
    /** A danmaku line, relayed to the room like a chat line (DanmakuParser). */
    public static final int DANMAKU = 10010214;
    /** A paid horn, sent by the server to every room once it is charged (HornParser). */
    public static final int HORN = 10010215;
    /** A user entering or leaving the room, with the room's member count (UserInOutParser). */
    public static final int USER_IN = 10010211;
    public static final int USER_OUT = 10010213;
    public static final int SET_MANAGER = 10010225;
    public static final int MUTE = 10010226;
    public static final int KICK = 10010227;
    public static final int GIFT_REFRESH = 10010232;
    public static final int HISTORY = 10010264;
    public static final int USER_INFO = 10010320;
    public static final int GIFT_ROLES = 10010340;
    public static final int RUNWAY = 10010341;
    public static final int GIFT_PROGRESS = 10010342;
    public static final int RANK = 10010343;
    public static final int FANS_RANK = 10010344;
    public static final int STAR_RANK = 10010345;
    public static final int RICH_RANK = 10010346;
    /** A page of the room's audience, answered with MemberListResponse's keys. */
    public static final int MEMBERS = 10010350;

    /** rankType of a RANK request. */
    public static final int RANK_DAY = 1;
    public static final int RANK_WEEK = 2;
    public static final int RANK_MONTH = 3;
    public static final int RANK_TOTAL = 4;

    private static long roomId;
    private static int roomSource;

    static void setRoom(long id, int source) {
        roomId = id;
        roomSource = source;
    }

    public static long getRoomId() {
        return roomId;
    }

    public static int getRoomSource() {
        return roomSource;
    }

    protected static JSONObject frame(int msgTag) {
        JSONObject json = new JSONObject();
        try {
            json.put("MsgTag", msgTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static String frame(int msgTag, Object... keyValues) {
        JSONObject json = frame(msgTag);
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * First frame on a new connection: who enters which room.
     */
    public static String buildLogin() {
        UserManager user = UserManager.getInstance();
        return frame(LOGIN, "roomId", roomId, "roomSource", roomSource, "userId", user.getUserId(),
                "token", user.getToken(), "platform", 2, "a", AppFlags.appId,
                "softVersion", AppFlags.softVersion);
    }

    public static String getUserInfoUrl(long userId) {
        return frame(USER_INFO, "userId", userId);
    }

    /**
     * A chat line; dUserId -1 is the whole room. contentType 1 sends a badge (badgeId) instead of
     * text.
     */
    public static String buildChatMessage(int chatType, long toUserId, String content, int contentType, int badgeId) {
        return frame(CHAT, "chatType", chatType, "dUserId", toUserId, "content", content,
                "contentType", contentType, "badgeId", badgeId);
    }

    public static String buildDanmaku(String content) {
        return frame(DANMAKU, "content", content);
    }

    public static String chatMessage(int chatType, long toUserId, String content, int contentType, int badgeId) {
        return buildChatMessage(chatType, toUserId, content, contentType, badgeId);
    }

    public static String buildSendGift(int giftId, long toUserId, int count, boolean pgflag, boolean hitGift, long fromId, int channelType) {
        return frame(GIFT, "giftId", giftId, "dUserId", toUserId, "giftCount", count,
                "pgflag", pgflag ? 1 : 0, "hitGift", hitGift ? 1 : 0, "fromId", fromId, "channelType", channelType);
    }

    public static String buildSetManager(long userId) {
        return frame(SET_MANAGER, "userId", userId);
    }

    /** The room's members after the one with lastId (0: from the first), count of them. */
    public static String buildMemberList(long lastId, int count) {
        return frame(MEMBERS, "lastId", lastId, "count", count);
    }

    public static String buildMute(long userId) {
        return frame(MUTE, "userId", userId);
    }

    public static String buildKick(long userId) {
        return frame(KICK, "userId", userId);
    }

    public static String buildGiftRefresh() {
        return frame(GIFT_REFRESH, "roomId", roomId);
    }

    public static String buildHistoryRequest(long since, int count) {
        return frame(HISTORY, "time", since, "count", count);
    }

    public static String buildMessage(List<Integer> roles) {
        JSONArray array = new JSONArray();
        if (roles != null) {
            for (Integer role : roles) array.put(role);
        }
        return frame(GIFT_ROLES, "roles", array);
    }

    public static String buildRunway(long actorId, int giftId) {
        return frame(RUNWAY, "actorId", actorId, "giftId", giftId);
    }

    public static String getUrl(int progress) {
        return frame(GIFT_PROGRESS, "progress", progress);
    }

    public static String dayRankRequest() {
        return frame(RANK, "rankType", RANK_DAY);
    }

    public static String weekRankRequest() {
        return frame(RANK, "rankType", RANK_WEEK);
    }

    public static String monthRankRequest() {
        return frame(RANK, "rankType", RANK_MONTH);
    }

    public static String totalRankRequest() {
        return frame(RANK, "rankType", RANK_TOTAL);
    }

    public static String getRankUrl() {
        return dayRankRequest();
    }

    public static String buildFansRankUrl() {
        return frame(FANS_RANK, "roomId", roomId);
    }

    public static String getAlterRoomStarRank() {
        return frame(STAR_RANK, "roomId", roomId);
    }

    public static String getAlterRoomRichRank() {
        return frame(RICH_RANK, "roomId", roomId);
    }
}
