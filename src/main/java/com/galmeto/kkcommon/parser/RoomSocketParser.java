/*
 * parse reads a room-socket response keyed on ErrTag. When ErrTag is 0 it fills the room id,
 * screen type, room source and websocket address, and copies each one into the fields under the
 * player's names. shouldFilter then compares an incoming room id and message type against the
 * stored room. This means parse must run first, or roomId stays 0 and roomSource stays 0.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

public class RoomSocketParser extends BaseResponse {

    private static final String TAG = "q";
    public int roomId;
    public int screenType;
    public int roomSource;
    /**
     * Changes only when a successful response contains permit. optInt falls back to 1 when the
     * value cannot be read as an int.
     */
    public int permit = 0;
    public String wsUrl;
    // the same values under the names the player reads
    public long actorId;
    public int roomType;
    public int requestSource;
    public String url;

    @Override
    public long parse(String json) {
        long ret = -1L;
        try {
            Logger.debug("dev", "socket json = " + json);
            jsonObject = new JSONObject(json);
            if (jsonObject.has("ErrTag")) {
                long errTag = getLong("ErrTag");
                if (errTag == 0L) {
                    this.roomId = getInt("roomId");
                    // 1 and -1 are the fallbacks passed to getIntOrDefault; -1 for roomSource
                    // turns off the type check in shouldFilter.
                    this.screenType = getIntOrDefault("screenType", 1);
                    this.roomSource = getIntOrDefault("roomSource", -1);
                    this.wsUrl = getString("ws");
                    this.actorId = roomId;
                    this.roomType = screenType;
                    this.requestSource = roomSource;
                    this.url = wsUrl;
                    if (jsonObject.has("permit")) {
                        this.permit = jsonObject.optInt("permit", 1);
                    }
                } else
                    Logger.error(TAG, "get room soeket failed:" + errTag);
                // The ErrTag value is returned on success and on failure; -1 is returned only when
                // the key is missing or an exception occurs.
                ret = errTag;
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return ret;
    }

    /**
     * The roomSource argument is passed as the message type, so it is compared through RoomTypeMap
     * against the stored roomSource.
     */
    public boolean isOtherRoom(long roomId, int roomSource) {
        return shouldFilter(roomId, roomSource);
    }

    /**
     * Returns true when the message belongs elsewhere. For example, with roomId 100 and roomSource
     * -1, (101, 5) gives true and (100, 5) gives false.
     */
    public boolean shouldFilter(long roomId, int msgType) {
        // 类型 12、13 只按房间号判断
        if (msgType == 12 || msgType == 13)
            return roomId != this.roomId;

        boolean flag = false;
        final long localRoomId = roomId;
        final int localType = msgType;
        if (localRoomId != this.roomId) {
            flag = true;
        } else {
            // When roomSource is set and the room matches, the result depends only on whether
            // RoomTypeMap.sameType accepts the message type against the stored source.
            if (roomSource != -1)
                if (flag || !AppConstants.RoomTypeMap.sameType(localType, roomSource)) {
                    flag = true;
                }
        }

        return flag;
    }
}
