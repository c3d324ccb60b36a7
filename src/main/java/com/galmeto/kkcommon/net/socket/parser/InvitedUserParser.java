/*
 * Reads the id and name of a user invited to link.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user invited to link.
 */
public class InvitedUserParser extends SocketMessage {

    public long userId;
    public String name;

    public InvitedUserParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // The name is null when absent, while a missing id gives 0.
        name = json.optString("name", null);
    }

}
