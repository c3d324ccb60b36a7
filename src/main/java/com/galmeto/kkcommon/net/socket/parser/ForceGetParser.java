/*
 * Reads a single long "value" from a forced-get message.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A forced gift get.
 */
public class ForceGetParser extends SocketMessage {

    public long value;

    public ForceGetParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // Stays 0 when the key is absent or the message is null.
        value = json.optLong("value");
    }

}
