/*
 * Reads an announcement's room id, whether it is followed, and the announcing user.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * An actor's announcement in the room chat.
 */
public class AnnounceParser extends SocketMessage {

    public long roomId;
    public boolean followed;
    private UserInfo user;

    public AnnounceParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        roomId = json.optLong("roomId");
        followed = json.optBoolean("followed");
        // The empty prefix reads the plain keys userId, nickname, portrait and richLevel; without
        // a "userId" key getUser returns null.
        user = readUser(json, "");
    }

    public UserInfo getUser() {
        return user;
    }

}
