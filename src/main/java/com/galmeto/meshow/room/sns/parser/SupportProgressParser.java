/*
 * Turns one support-progress frame into a ProgressInfo and, when the frame has one, a list of
 * RankItem, using Gson on the frame's JSON text. The caller fixes type at construction; it is not
 * read from the frame.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.meshow.struct.ProgressInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A support progress (10010814/15) or its rank list (10010816/17); type 1 is people, 2 gifts.
 */
public class SupportProgressParser extends SocketMessage {

    private final int type;
    private ProgressInfo item;
    /**
     * Starts as an empty list, so getItems is never null when the frame has no rankList.
     */
    private ArrayList<RankItem> items = new ArrayList<RankItem>();

    public SupportProgressParser(JSONObject json, int type) {
        super(json);
        this.type = type;
    }

    @Override
    public void parse() {
        if (json == null) return;
        Gson gson = new Gson();
        // The whole frame, rankList included, is mapped onto ProgressInfo. Gson ignores keys that
        // have no matching field.
        item = gson.fromJson(json.toString(), ProgressInfo.class);
        JSONArray list = json.optJSONArray("rankList");
        if (list != null) {
            items = gson.fromJson(list.toString(), new TypeToken<ArrayList<RankItem>>() {
            }.getType());
        }
    }

    public int getType() {
        return type;
    }

    public ProgressInfo getItem() {
        return item;
    }

    public ArrayList<RankItem> getItems() {
        return items;
    }
}
