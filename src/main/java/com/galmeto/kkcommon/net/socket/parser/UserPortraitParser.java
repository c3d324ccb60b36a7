/*
 * Reads a user's portrait update from its socket JSON. The ids fall back to 0, and nickname and
 * portrait fall back to null when absent.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user's portrait.
 */
public class UserPortraitParser extends SocketMessage {

    public long roomId;
    public long userId;
    public String nickname;
    public String portrait;

    public UserPortraitParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        roomId = json.optLong("roomId");
        userId = json.optLong("userId");
        nickname = json.optString("nickname", null);
        portrait = json.optString("portrait", null);
    }

}
