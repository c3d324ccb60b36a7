/*
 * Marks a disclose message; parse reads no keys, so the instance carries only the JSON it was
 * given.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A disclosed mystery user.
 */
public class DiscloseParser extends SocketMessage {

    public DiscloseParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
