/*
 * Reads a vote result from its socket JSON: userId falls back to 0, and name and content fall back
 * to null when absent.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A vote result.
 */
public class VoteResultParser extends SocketMessage {

    public long userId;
    public String name;
    public String content;

    public VoteResultParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        name = json.optString("name", null);
        content = json.optString("content", null);
    }

}
