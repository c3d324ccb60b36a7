/*
 * Marks an enhanced car message; parse reads no keys, so the instance carries only the JSON passed
 * in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An enhanced car entering.
 */
public class EnhancedCarParser extends SocketMessage {

    public EnhancedCarParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
