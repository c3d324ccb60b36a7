package com.galmeto.kkcommon.net.parser.model;

import com.galmeto.kkcommon.net.parser.base.SimpleResponse;

import org.json.JSONObject;

/**
 * A room's details; the reply object stays readable through the getters.
 */
public class RoomDetailResponse extends SimpleResponse {

    public JSONObject getDetail() {
        return jsonObject;
    }
}
