/*
 * Reads "version" from the reply only when TagCode is 0. Any other code leaves version as it was.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

/**
 * The version of the room's game list.
 */
public class GameVersionParser extends BaseResponse {

    public String version;

    @Override
    public long parse(String jsonStr) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(jsonStr);
            ret = jsonObject.optLong("TagCode", -1);
            if (ret == 0) {
                version = getString("version");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is -1 when the text is not valid JSON or carries no TagCode.
        return ret;
    }
}
