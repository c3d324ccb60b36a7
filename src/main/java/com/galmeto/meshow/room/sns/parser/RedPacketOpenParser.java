/*
 * On parse, copies the red packet id, start time and time left into a new RoomTimeInfo. getInfo
 * returns null before parse, with a null frame and after release.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.meshow.room.struct.RoomTimeInfo;

import org.json.JSONObject;

/**
 * A delayed red packet that opens (10010314): its id and when it can be grabbed.
 */
public class RedPacketOpenParser extends SocketMessage {

    private RoomTimeInfo info;

    public RedPacketOpenParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        info = new RoomTimeInfo();
        // The id is kept as a string; a missing id is null and missing times read 0.
        info.id = json.optString("redPaperId", null);
        info.startTime = json.optLong("startTime");
        info.leftTime = json.optLong("leftTime");
    }

    public RoomTimeInfo getInfo() {
        return info;
    }

    @Override
    public void release() {
        info = null;
    }
}
