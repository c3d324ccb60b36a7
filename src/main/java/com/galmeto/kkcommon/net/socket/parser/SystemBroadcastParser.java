/*
 * Reads a system broadcast from its socket JSON. Its three text fields are public and also exposed
 * through getters.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A system broadcast with a link.
 */
public class SystemBroadcastParser extends SocketMessage {

    public String title;
    public String content;
    public String link;

    public SystemBroadcastParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The null fallbacks make absent keys read as null, not "".
        title = json.optString("title", null);
        content = json.optString("content", null);
        link = json.optString("link", null);
    }

    /**
     * The getters return the same fields that parse filled, and null before parse runs.
     */
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

}
