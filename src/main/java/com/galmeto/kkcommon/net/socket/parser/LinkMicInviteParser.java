/*
 * Reads the integer "value" of a link-mic invite.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A link-mic invite.
 */
public class LinkMicInviteParser extends SocketMessage {

    public int value;

    public LinkMicInviteParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // A missing key gives 0.
        value = json.optInt("value");
    }

}
