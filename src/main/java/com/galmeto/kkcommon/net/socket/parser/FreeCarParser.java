package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A free car offer; code is the call that claims it.
 */
public class FreeCarParser extends SocketMessage {

    public int code;

    public FreeCarParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        code = json.optInt("code");
    }

}
