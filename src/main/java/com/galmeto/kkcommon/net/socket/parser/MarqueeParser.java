/*
 * Marks a marquee message; parse reads no keys, so the instance carries only the JSON passed in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A marquee line.
 */
public class MarqueeParser extends SocketMessage {

    public MarqueeParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
