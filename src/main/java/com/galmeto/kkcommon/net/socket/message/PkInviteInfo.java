package com.galmeto.kkcommon.net.socket.message;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo2;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The actor of a program/PK invite (MsgTag 10010809): object "actor", or the message itself.
 */
public class PkInviteInfo extends SocketMessage {

    public UserInfo2 actor;

    public PkInviteInfo(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONObject actorJson = json.optJSONObject("actor");
        actor = new Gson().fromJson((actorJson != null ? actorJson : json).toString(), UserInfo2.class);
    }
}
