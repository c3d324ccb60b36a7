/*
 * Marks a bet result message; parse reads no keys, so the instance holds only the JSON it was
 * built with.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The result of a room bet.
 */
public class BetResultParser extends SocketMessage {

    public BetResultParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
