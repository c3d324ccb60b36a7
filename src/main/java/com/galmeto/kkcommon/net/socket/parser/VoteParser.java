/*
 * Socket message whose parse reads no fields: once the JSON is present it returns without filling
 * anything.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A vote.
 */
public class VoteParser extends SocketMessage {

    public VoteParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
