/*
 * Reads TagCode and the ticket string from a JSON reply.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;

import org.json.JSONObject;

/**
 * The ticket of a game login (86000054).
 */
public class TicketParser extends BaseResponse {

    public String ticket;

    @Override
    public long parse(String str) {
        long ret = -1;
        try {
            jsonObject = new JSONObject(str);
            ret = jsonObject.optLong("TagCode", -1);
            // The ticket is read whatever the code is; a missing ticket gives null rather than an
            // empty string.
            ticket = jsonObject.optString("ticket", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
