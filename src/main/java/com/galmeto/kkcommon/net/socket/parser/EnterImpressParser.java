/*
 * Reads a user id and the name and image URL of that user's entering impression.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user's entering impression.
 */
public class EnterImpressParser extends SocketMessage {

    public long userId;
    public String name;
    public String imageUrl;

    public EnterImpressParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // name and imageUrl are null when their keys are absent.
        name = json.optString("name", null);
        imageUrl = json.optString("imageUrl", null);
    }

}
