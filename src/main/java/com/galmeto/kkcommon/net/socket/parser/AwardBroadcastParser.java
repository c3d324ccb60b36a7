/*
 * Reads the award text of a room-wide broadcast into awardInfo.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A room-wide award broadcast.
 */
public class AwardBroadcastParser extends SocketMessage {

    public String awardInfo;

    public AwardBroadcastParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // Null when the key is absent, so callers must check before showing it.
        awardInfo = json.optString("awardInfo", null);
    }

}
