/*
 * Reads the kind and URL of a link pushed to the room; both are exposed as public fields and
 * through getters.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A link pushed to the room.
 */
public class LinkParser extends SocketMessage {

    public int type;
    public String url;

    public LinkParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        type = json.optInt("type");
        // Null when the key is absent.
        url = json.optString("url", null);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
