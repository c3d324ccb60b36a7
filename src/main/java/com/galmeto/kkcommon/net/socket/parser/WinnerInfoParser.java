/*
 * Reads a room game winner from its socket JSON. The id, amount and count are read as long and are
 * 0 when absent, and name is null when absent.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A winner of a room game.
 */
public class WinnerInfoParser extends SocketMessage {

    public long id;
    public String name;
    public long amount;
    public long count;

    public WinnerInfoParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        id = json.optLong("id");
        name = json.optString("name", null);
        amount = json.optLong("amount");
        count = json.optLong("count");
    }

}
