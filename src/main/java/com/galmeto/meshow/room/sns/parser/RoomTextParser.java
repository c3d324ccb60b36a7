/*
 * Reads one int, value, from a room socket frame. parse fills it, and getValue returns 0 until
 * parse runs or when the key is missing or not a number.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A room value message (10010202).
 */
public class RoomTextParser extends SocketMessage {

    private int value;

    public RoomTextParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        value = json.optInt("value");
    }

    public int getValue() {
        return value;
    }
}
