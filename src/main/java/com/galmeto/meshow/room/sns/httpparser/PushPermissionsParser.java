/*
 * Reads the "permissions" array into a list of ints when TagCode is 0. Each such reply builds a
 * fresh list that replaces the earlier one, while a failed reply leaves the earlier list in place.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The kinds of live push the user may start ("permissions"); null when the reply has none.
 */
public class PushPermissionsParser extends BaseResponse {

    private ArrayList<Integer> value;

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            JSONArray array = jsonObject.optJSONArray("permissions");
            if (ret == 0 && array != null) {
                value = new ArrayList<Integer>();
                for (int i = 0; i < array.length(); i++) {
                    // optInt gives 0 for an entry that is not a number, so such an entry still
                    // takes a slot in the list.
                    value.add(array.optInt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public ArrayList<Integer> getValue() {
        return value;
    }
}
