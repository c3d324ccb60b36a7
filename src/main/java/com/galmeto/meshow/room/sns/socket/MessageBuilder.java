/*
 * Static helpers that each build one socket message as a JSON string keyed by MsgTag. Several tags
 * match what the listeners in this package decode: 10010365 with RoomStateListener, 10010396 with
 * ArtistMessageListener, and 61000003, 61000015 and 61000018 with RoomEventListener. Every helper
 * catches its JSON error, prints the stack trace and still returns whatever fields were put before
 * the failure.
 */
package com.galmeto.meshow.room.sns.socket;

import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.net.socket.RankUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBuilder extends RankUrls {

    /**
     * Requires a non-null list with no null elements; either would throw a NullPointerException
     * from the loop, which the JSONException catch does not cover. An empty list gives an empty
     * userIds array.
     */
    public static String buildUserIdsMessage(ArrayList<Long> list) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MsgTag", 10010365);
            JSONArray jsonArray = new JSONArray();
            // Each Long is unboxed, and the array keeps the list's order.
            for (long id : list) {
                jsonArray.put(id);
            }
            jsonObject.put("userIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject.toString();
    }

    /**
     * Only tag 10010315 carries propName and kbNum. For any other msgTag the message has just
     * MsgTag and result, and propName and newKbi are ignored.
     */
    public static String buildPropResultMessage(int msgTag, int result, long newKbi, String propName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MsgTag", msgTag);
            jsonObject.put("result", result);
            if (msgTag == 10010315) {
                jsonObject.put("propName", propName);
                jsonObject.put("kbNum", newKbi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * This builder and the next three differ only in MsgTag: each adds the fixed platform value
     * and AppFlags.softVersion as read at call time.
     */
    public static String buildArtistInfoRequest() {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 10010396);
            message.put("platform", 2);
            message.put("softVersion", AppFlags.softVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Tag 61000018 is the one RoomEventListener decodes into onMicQueueChanged.
     */
    public static String buildPlatformInfoRequest() {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 61000018);
            message.put("platform", 2);
            message.put("softVersion", AppFlags.softVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Tag 61000003 is the one RoomEventListener decodes into onMicStatusChanged.
     */
    public static String buildRoomStatusRequest() {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 61000003);
            message.put("platform", 2);
            message.put("softVersion", AppFlags.softVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Tag 61000015 is the one RoomEventListener decodes into onGuestCountChanged.
     */
    public static String buildTemplateRequest() {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 61000015);
            message.put("platform", 2);
            message.put("softVersion", AppFlags.softVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Asks userId onto a mic seat; the seat's user comes back as 61000010 in RoomEventListener.
     */
    public static String buildSnsMessage(long userId) {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 61000010);
            message.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Takes userId off the mic; the room is told with 61000013 in RoomEventListener.
     */
    public static String buildMicLeaveMessage(long userId) {
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 61000013);
            message.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Uses a PK prop on one side's user; the room is told with the same tag (10010819, guessed).
     */
    public static String buildPkPropMessage(long propsId, long targetUserId) {
        // Both ids are sent as given, with no platform or version field.
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 10010819);
            message.put("propsId", propsId);
            message.put("targetUserId", targetUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    /**
     * Asks for the PK's scores; they come back as 10010818 in PkEventListener.
     */
    public static String buildSnsRequest() {
        // Unlike the builders above, this one sends platform without softVersion.
        JSONObject message = new JSONObject();
        try {
            message.put("MsgTag", 10010818);
            message.put("platform", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }
}
