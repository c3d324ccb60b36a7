/*
 * Holds a user's impressions text from a socket message; parse fills it, and it stays null while
 * absent.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A user's impressions.
 */
public class UserImpressParser extends SocketMessage {

    public String impressions;

    public UserImpressParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // Without a JSON object the field keeps its previous value.
        if (json == null) return;
        impressions = json.optString("impressions", null);
    }

}
