/*
 * Maps the "nobleInfo" value of a noble broadcast onto a BroadcastInfo with Gson.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.BroadcastInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A noble opening broadcast.
 */
public class NobleParser extends SocketMessage {

    public BroadcastInfo nobleInfo;

    public NobleParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The value's JSON text is handed to Gson; without the key, nobleInfo stays null.
        if (json.has("nobleInfo")) nobleInfo = new Gson().fromJson(json.opt("nobleInfo").toString(), BroadcastInfo.class);
    }

    public BroadcastInfo getNobleInfo() {
        return nobleInfo;
    }

}
