/*
 * Marks a music info message; parse reads no keys, so the instance carries only the JSON passed
 * in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The music playing.
 */
public class MusicInfoParser extends SocketMessage {

    public MusicInfoParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
