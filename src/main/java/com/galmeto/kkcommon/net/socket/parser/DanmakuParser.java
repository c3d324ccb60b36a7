package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A danmaku line.
 */
public class DanmakuParser extends SocketMessage {

    public DanmakuParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
