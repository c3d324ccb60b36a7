/*
 * Reads a topic message from its socket JSON: roomId and followed go into public fields, and the
 * setting user goes behind getUser.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * The room topic set by a user.
 */
public class TopicParser extends SocketMessage {

    public long roomId;
    public boolean followed;
    private UserInfo user;

    public TopicParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        roomId = json.optLong("roomId");
        followed = json.optBoolean("followed");
        // The empty prefix makes readUser use the top-level keys of this message.
        user = readUser(json, "");
    }

    public UserInfo getUser() {
        return user;
    }

}
