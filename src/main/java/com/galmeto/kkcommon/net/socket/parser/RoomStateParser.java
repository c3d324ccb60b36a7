/*
 * Reads a room state change from its socket JSON; parse copies msgType, which is 0 when the key is
 * missing.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A room state change.
 */
public class RoomStateParser extends SocketMessage {

    public int msgType;

    public RoomStateParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        msgType = json.optInt("msgType");
    }

}
