package com.galmeto.kkcommon.net.socket.message;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.PkInfo;
import com.galmeto.kkcommon.struct.PkProp;
import com.galmeto.kkcommon.struct.PkUser;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The actor of a program/PK invite (MsgTag 10010809): object "actor", or the message itself; a PK
 * invite also carries the PK (pkId, pkType, totalTime, leftTime and its users firstUser and
 * secondUser: userId, nickname, portrait, score) and the props its viewers may use ("props").
 */
public class PkInviteInfo extends SocketMessage {

    public BasicUserInfo actor;
    public PkInfo pkInfo;
    public ArrayList<PkProp> props;

    public PkInviteInfo(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        JSONObject actorJson = json.optJSONObject("actor");
        actor = new Gson().fromJson((actorJson != null ? actorJson : json).toString(), BasicUserInfo.class);
        if (json.has("pkId")) {
            pkInfo = new PkInfo();
            pkInfo.pkId = json.optLong("pkId");
            pkInfo.pkType = json.optInt("pkType", 1);
            pkInfo.totalTime = json.optLong("totalTime");
            pkInfo.leftTime = json.optLong("leftTime");
            pkInfo.firstUser = readPkUser(json.optJSONObject("firstUser"));
            pkInfo.secondUser = readPkUser(json.optJSONObject("secondUser"));
            if (json.optJSONArray("props") != null) {
                props = new Gson().fromJson(json.optJSONArray("props").toString(), new TypeToken<ArrayList<PkProp>>() { }.getType());
            }
        }
    }

    private static PkUser readPkUser(JSONObject json) {
        if (json == null) return null;
        PkUser user = new PkUser();
        user.userId = json.optLong("userId");
        user.nickname = json.optString("nickname");
        user.portrait = json.optString("portrait");
        user.score = json.optLong("score");
        return user;
    }
}
