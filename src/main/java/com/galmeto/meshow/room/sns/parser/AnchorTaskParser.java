/*
 * Reads userId and progress from the socket frame when parse is called; a null frame or missing
 * keys leave both at 0.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An actor task's progress (10010520).
 */
public class AnchorTaskParser extends SocketMessage {

    public long userId;
    public int progress;

    public AnchorTaskParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        progress = json.optInt("progress");
    }
}
