/*
 * Builds a PropItem from each "propList" entry when TagCode is 0. The type goes to the
 * constructor, and id, leftTime and endTime are set afterwards, each reading as 0 when missing.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.room.struct.PropItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The props a user owns, each with its type, id and time left.
 */
public class PropParser extends BaseResponse {

    public ArrayList<PropItem> props = new ArrayList<PropItem>();

    @Override
    public long parse(String jsonStr) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray list = jsonObject.optJSONArray("propList");
            // getJSONObject throws on an entry that is not an object, which ends the loop in the
            // catch and keeps only the props added before it.
            for (int i = 0; ret == 0 && list != null && i < list.length(); i++) {
                JSONObject obj = list.getJSONObject(i);
                PropItem item = new PropItem(obj.optInt("type"));
                item.id = obj.optLong("id");
                item.leftTime = obj.optLong("leftTime");
                item.endTime = obj.optLong("endTime");
                props.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void release() {
        super.release();
        // release gives props a new empty list instead of clearing the old one, so a list read
        // from props earlier keeps its items.
        props = new ArrayList<PropItem>();
    }
}
