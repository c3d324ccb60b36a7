/*
 * Reads liveType, screenType and roomSource from a reply. A nonzero TagCode is returned early.
 * Otherwise each field whose key is present is set, and the base class's getResultCode is
 * returned.
 */
package com.galmeto.kkcommon.parser;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLiveParser extends BaseResponse {
    private final String tag = "UserLiveParser";
    private String liveTypeKey = "liveType";
    public int liveType;
    private String screenTypeKey = "screenType";
    public int screenType;
    private String roomSourceKey = "roomSource";
    public int roomSource;

    @Override
    public long parse(String jsonStr) {
        Log.i(tag, "jsonStr->" + jsonStr);
        try {
            // Unlike most parsers here, this one reads the fields even when TagCode is absent.
            jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("TagCode")) {
                String value = jsonObject.getString("TagCode");
                long tagCode = -1;
                if (value != null) {
                    tagCode = Long.parseLong(value);
                }
                if (tagCode != 0) {
                    return tagCode;
                }
            }
            // A missing key leaves the field at its value from an earlier parse.
            if (jsonObject.has(liveTypeKey)) {
                liveType = jsonObject.getInt(liveTypeKey);
            }
            if (jsonObject.has(screenTypeKey)) {
                screenType = jsonObject.getInt(screenTypeKey);
            }
            if (jsonObject.has(roomSourceKey)) {
                roomSource = jsonObject.getInt(roomSourceKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getResultCode();
    }
}
