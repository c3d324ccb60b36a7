/*
 * Parses a medal list response. After a zero TagCode it stores roomId when present and hands the
 * medalList text to JsonParser.parseActiveMedals, whose result getMedals returns.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.JsonParser;
import com.galmeto.kkcommon.struct.UserMedal;

import java.util.ArrayList;

import org.json.JSONObject;

public class MedalListParser extends BaseResponse {

    /**
     * Null until a successful parse finds medalList.
     */
    private ArrayList<UserMedal> medals;
    private final String medalListKey = "medalList";

    private final String roomIdKey = "roomId";
    /**
     * Stays 0 when the response has no roomId.
     */
    private long roomId = 0;

    @Override
    public long parse(String jsonMessage) {
        String tmpStr = "";
        long tag = -1;

        try {
            json = new JSONObject(jsonMessage);
            if (json.has("TagCode")) {
                tmpStr = json.getString("TagCode");
                tag = tmpStr != null ? Long.parseLong(tmpStr) : -1;
                if (tag != 0) {
                    return tag;
                }

                if (json.has(roomIdKey))
                    roomId = json.getLong(roomIdKey);

                if (json.has(medalListKey)) {
                    tmpStr = json.getString(medalListKey);
                    if (tmpStr != null) {
                        medals = JsonParser.parseActiveMedals(tmpStr);
                    }
                }
            }
        } catch (Exception e) {
            // tag is not reset here, so a failure after a zero TagCode still returns 0, while a
            // failure before it returns -1.
            e.printStackTrace();
        }
        return tag;
    }

    public ArrayList<UserMedal> getMedals() {
        return medals;
    }
}
