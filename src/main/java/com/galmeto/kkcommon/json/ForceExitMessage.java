package com.galmeto.kkcommon.json;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The reason the room server gives for a forced exit.
 */
public class ForceExitMessage extends SocketMessage {

    public String message;

    public ForceExitMessage(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        message = json.optString("message", null);
    }

    public String getMessage() {
        return message;
    }

}
