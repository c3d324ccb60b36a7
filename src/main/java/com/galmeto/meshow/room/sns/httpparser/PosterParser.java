/*
 * Reads the posters from "photoList" through JsonParser.parsePhotoList, and the total, only when
 * TagCode is 0.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.ListItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's posters (photos) and their total.
 */
public class PosterParser extends BaseResponse {

    public ArrayList<ListItem> posters = new ArrayList<ListItem>();
    private int total;

    public int getTotal() {
        return total;
    }

    @Override
    public long parse(String jsonStr) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            ret = jsonObject.optLong("TagCode", -1);
            if (ret == 0) {
                String list = getString("photoList");
                if (list != null) {
                    posters = JsonParser.parsePhotoList(list);
                }
                // With no "total" in the reply, the count of parsed posters is used, e.g. three
                // photos give 3. If photoList is missing, posters keeps its earlier value, and
                // that value is what gets counted.
                total = jsonObject.optInt("total", posters.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
