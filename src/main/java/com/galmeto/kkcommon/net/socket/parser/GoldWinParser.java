/*
 * Marks a gold win message; parse reads no keys, so the instance holds only its JSON.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A gold win.
 */
public class GoldWinParser extends SocketMessage {

    public GoldWinParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
