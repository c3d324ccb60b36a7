/*
 * Reads the user id and status code from the frame on parse and exposes them through getters.
 * Before parse, or with a null frame, both read 0.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user's guard status change (10010277).
 */
public class GuardStatusParser extends SocketMessage {

    private long userId;
    private int status;

    public GuardStatusParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        status = json.optInt("status");
    }

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
