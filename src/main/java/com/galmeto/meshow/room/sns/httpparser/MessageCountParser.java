/*
 * Reads "count" only when TagCode is 0. A reply with no count gives 0, and any other code leaves
 * count unchanged.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

/**
 * The count of new praise and comment messages.
 */
public class MessageCountParser extends BaseResponse {

    public int count;

    @Override
    public long parse(String jsonStr) {
        // This stays -1 for unparsable text or a reply without TagCode.
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            ret = jsonObject.optLong("TagCode", -1);
            if (ret == 0) {
                count = jsonObject.optInt("count");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
