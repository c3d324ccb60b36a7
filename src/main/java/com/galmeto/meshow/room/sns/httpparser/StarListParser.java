/*
 * Parses a star rank reply into StarRankItem objects with Gson. getType reports the type given to
 * the constructor, not a value from the reply.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.struct.StarRankItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The weekly gift-star rank of the given type ("starList").
 */
public class StarListParser extends BaseResponse {

    private final int type;
    public ArrayList<StarRankItem> starList = new ArrayList<StarRankItem>();

    public StarListParser(int type) {
        this.type = type;
    }

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray list = jsonObject.optJSONArray("starList");
            // A nonzero TagCode or a missing starList leaves the earlier list in place, which is
            // empty on a fresh instance.
            if (ret == 0 && list != null) {
                starList = new Gson().fromJson(list.toString(), new TypeToken<ArrayList<StarRankItem>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getType() {
        return type;
    }
}
