package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user who opened a guard in the room (10010276); getInfo gives the user's id.
 */
public class GuardOpenParser extends SocketMessage {

    private long userId;

    public GuardOpenParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
    }

    public long getInfo() {
        return userId;
    }
}
