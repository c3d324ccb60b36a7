/*
 * Maps a spokesperson reply to RepresentUser objects with Gson. parse stops right after TagCode
 * unless it is 0, then replaces representList and selfInfo only when their keys hold an array or
 * an object.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.struct.RepresentUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An actor's spokesperson list ("representList") and the asking user's own entry ("selfInfo").
 */
public class RepresentParser extends BaseResponse {

    private List<RepresentUser> representList = new ArrayList<RepresentUser>();
    public RepresentUser selfInfo;

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            // On a nonzero code, the list and selfInfo keep their earlier values, which are empty
            // and null on a fresh instance.
            if (ret != 0) return ret;
            Gson gson = new Gson();
            JSONArray list = jsonObject.optJSONArray("representList");
            if (list != null) {
                // Re-serialising the org.json array lets Gson map it through the generic list type
                // that the TypeToken captures.
                representList = gson.fromJson(list.toString(), new TypeToken<List<RepresentUser>>() {
                }.getType());
            }
            JSONObject self = jsonObject.optJSONObject("selfInfo");
            if (self != null) {
                selfInfo = gson.fromJson(self.toString(), RepresentUser.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public List<RepresentUser> getRepresentList() {
        return representList;
    }
}
