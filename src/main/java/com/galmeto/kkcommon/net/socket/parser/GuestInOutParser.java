/*
 * Reads the room's member count sent when a guest enters or leaves.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A guest entering or leaving.
 */
public class GuestInOutParser extends SocketMessage {

    public int memberCount;

    public GuestInOutParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        memberCount = json.optInt("memberCount");
    }

    /**
     * Returns the same value as the public field; 0 before parse or when the key is missing.
     */
    public int getMemberCount() {
        return memberCount;
    }

}
