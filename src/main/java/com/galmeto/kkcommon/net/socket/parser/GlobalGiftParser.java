/*
 * Reads only the user id from a gift message seen in every room; any other keys stay unread in the
 * JSON.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A gift seen in every room.
 */
public class GlobalGiftParser extends SocketMessage {

    public long userId;

    public GlobalGiftParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
    }

}
