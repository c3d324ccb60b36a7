/*
 * Reads a praise push from its socket JSON into public fields: parse copies userId and count, and
 * a missing or non-numeric key gives 0.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * Praise sent to a user.
 */
public class PraisePushParser extends SocketMessage {

    public long userId;
    public int count;

    public PraisePushParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        count = json.optInt("count");
    }

}
