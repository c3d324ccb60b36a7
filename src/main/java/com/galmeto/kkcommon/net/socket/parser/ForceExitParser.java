package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A forced exit (kick, blacklist, shutdown).
 */
public class ForceExitParser extends com.galmeto.kkcommon.json.ForceExitMessage {

    public ForceExitParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
