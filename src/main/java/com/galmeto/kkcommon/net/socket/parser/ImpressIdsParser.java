/*
 * Reads a user id and an impressIds value, both as longs.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user's impression ids.
 */
public class ImpressIdsParser extends SocketMessage {

    public long userId;
    public long impressIds;

    public ImpressIdsParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // Read as one long, so a value that is not a number yields 0.
        impressIds = json.optLong("impressIds");
    }

}
