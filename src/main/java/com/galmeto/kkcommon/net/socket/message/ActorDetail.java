package com.galmeto.kkcommon.net.socket.message;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.PkProp;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A prop used on a PK actor: the PK, the actor and the prop (object "prop").
 */
public class ActorDetail extends SocketMessage {

    public long pkId;
    public long userId;
    public PkProp prop;

    public ActorDetail(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        pkId = json.optLong("pkId");
        userId = json.optLong("userId");
        JSONObject propJson = json.optJSONObject("prop");
        prop = propJson == null ? null : new Gson().fromJson(propJson.toString(), PkProp.class);
    }
}
