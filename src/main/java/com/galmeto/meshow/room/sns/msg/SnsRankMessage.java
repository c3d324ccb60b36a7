/*
 * Converts a rank frame into a RankUserMessage at construction, passing rankType as the message
 * type; any missing key becomes 0.
 */
package com.galmeto.meshow.room.sns.msg;

import com.galmeto.meshow.room.sns.model.RankUserMessage;

import org.json.JSONObject;

/**
 * A room rank update frame: userId, rankType, rank and money.
 */
public class SnsRankMessage {
    private final RankUserMessage userMessage;

    public SnsRankMessage(JSONObject json) {
        userMessage = new RankUserMessage(json.optLong("userId"), json.optInt("rankType"),
                json.optInt("rank"), json.optLong("money"));
    }

    public RankUserMessage getUserMessage() {
        return userMessage;
    }
}
