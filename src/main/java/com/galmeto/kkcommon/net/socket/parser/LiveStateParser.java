/*
 * Reads the room's live state as a raw integer.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The live state of the room.
 */
public class LiveStateParser extends SocketMessage {

    public int state;

    public LiveStateParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // Stays 0 when the key is missing.
        state = json.optInt("state");
    }

}
