/*
 * Reads the room's status, online count and favor count from a dynamic update.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The room's live counters.
 */
public class DynamicUpdateParser extends SocketMessage {

    public int roomStatus;
    public int onlineNum;
    public int favor;

    public DynamicUpdateParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // Each counter defaults to 0 when its key is missing, so a partial update leaves the
        // absent counters at 0 here.
        if (json == null) return;
        roomStatus = json.optInt("roomStatus");
        onlineNum = json.optInt("onlineNum");
        favor = json.optInt("favor");
    }

}
