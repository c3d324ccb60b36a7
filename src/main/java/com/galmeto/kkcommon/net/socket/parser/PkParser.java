/*
 * Socket message whose parse reads no fields: once the JSON is present it returns with the message
 * unchanged.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A PK state.
 */
public class PkParser extends SocketMessage {

    public PkParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
