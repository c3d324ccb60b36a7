/*
 * Reads a user's activity prize message into the user id, a title and a content text.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An activity prize of a user.
 */
public class ActivityUserParser extends SocketMessage {

    public long userId;
    public String title;
    public String content;

    public ActivityUserParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // Missing title or content keys leave these fields null rather than empty strings.
        title = json.optString("title", null);
        content = json.optString("content", null);
    }

}
