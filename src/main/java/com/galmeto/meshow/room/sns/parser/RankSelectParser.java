/*
 * Reads rankType directly and maps the whole frame onto a RankItem with Gson, so the item's fields
 * come from the frame's top-level keys beside rankType.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RankItem;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The room selected into a rank (10010368): the rank type and the room's rank item.
 */
public class RankSelectParser extends SocketMessage {

    private RankItem rankItem;
    private int rankType;

    public RankSelectParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // With a null frame, rankItem stays null and rankType stays 0.
        if (json == null) return;
        rankType = json.optInt("rankType");
        rankItem = new Gson().fromJson(json.toString(), RankItem.class);
    }

    public RankItem getRankItem() {
        return rankItem;
    }

    public int getRankType() {
        return rankType;
    }
}
