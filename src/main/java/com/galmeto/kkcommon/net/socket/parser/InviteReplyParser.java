/*
 * Reads the integer result of a link invite reply.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The reply to a link invite.
 */
public class InviteReplyParser extends SocketMessage {

    public int result;

    public InviteReplyParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // A missing key gives 0, the same as a reply whose result is 0.
        result = json.optInt("result");
    }

}
