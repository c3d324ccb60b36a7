/*
 * Reads an activity winner's user id and how many they won from the message.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An activity winner and the count won.
 */
public class ActivityWinnerParser extends SocketMessage {

    public long userId;
    public int count;

    public ActivityWinnerParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        // A missing or non-numeric "count" yields 0, as does a missing userId.
        count = json.optInt("count");
    }

}
