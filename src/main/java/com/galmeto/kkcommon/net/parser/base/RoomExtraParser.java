package com.galmeto.kkcommon.net.parser.base;

import org.json.JSONObject;

/**
 * A room's extra settings, read from an HTTP reply (parse(String)) or from a socket message
 * (new RoomExtraParser(json).parse()): extraInfo and extraDetail as text.
 */
public class RoomExtraParser extends SimpleResponse {

    public String extraInfo;
    public String extraDetail;

    public RoomExtraParser() {
    }

    public RoomExtraParser(JSONObject json) {
        this.jsonObject = json;
    }

    public void parse() {
        if (jsonObject != null) {
            onSuccess(jsonObject);
        }
    }

    @Override
    protected void onSuccess(JSONObject json) {
        extraInfo = json.optString("extraInfo", null);
        extraDetail = json.optString("extraDetail", null);
    }
}
