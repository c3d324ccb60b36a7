package com.galmeto.kkcommon.url.socket.json;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The room actor's profile in a socket message (object "actor", or the message itself).
 */
public class BasicUserInfoParser extends SocketMessage {

    public BasicUserInfo userInfo;

    public BasicUserInfoParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONObject actorJson = json.optJSONObject("actor");
        userInfo = new Gson().fromJson((actorJson != null ? actorJson : json).toString(), BasicUserInfo.class);
    }
}
