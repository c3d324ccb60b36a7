/*
 * Reads which user's camera changed and the raw state number, which is stored without conversion.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A camera turned on or off.
 */
public class CameraStateParser extends SocketMessage {

    public long userId;
    public int state;

    public CameraStateParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // A missing key gives 0.
        state = json.optInt("state");
    }

}
