/*
 * Reads a rich level change from its socket JSON; parse copies richLevel, which is 0 when the key
 * is missing.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A rich level change.
 */
public class RichLevelParser extends SocketMessage {

    public int richLevel;

    public RichLevelParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        richLevel = json.optInt("richLevel");
    }

}
