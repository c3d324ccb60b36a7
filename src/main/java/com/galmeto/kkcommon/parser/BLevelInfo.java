package com.galmeto.kkcommon.parser;

import org.json.JSONObject;

/**
 * A user's B level, given as a number or as an object with "level".
 */
public class BLevelInfo extends BaseResponse {

    private int bLevel;

    @Override
    public long parse(String str) {
        try {
            String text = str == null ? "" : str.trim();
            if (text.startsWith("{")) {
                json = new JSONObject(text);
                bLevel = json.optInt("level", json.optInt("bLevel", 0));
            } else {
                bLevel = Integer.parseInt(text);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getBLevel() {
        return bLevel;
    }
}
