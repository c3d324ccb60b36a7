package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A countdown to the room being closed (10010317): its type, the times left and the reason.
 */
public class RoomCloseCountParser extends SocketMessage {

    private int type;
    private int times;
    private String reason;

    public RoomCloseCountParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        type = json.optInt("type");
        times = json.optInt("times");
        reason = json.optString("reason", null);
    }

    public int getType() {
        return type;
    }

    public int getTimes() {
        return times;
    }

    public String getReason() {
        return reason;
    }
}
