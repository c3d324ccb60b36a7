/*
 * Maps a user-action frame onto two UserProfile objects through Gson, and also reads the word and
 * the state. The getters return only null and 0 until parse has run.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserProfile;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A user acting on another (10010223 with a state, 10010224 in the room): both users and the word.
 */
public class UserActionParser extends SocketMessage {

    private UserProfile target;
    private UserProfile user;
    private String word;
    private int state;

    public UserActionParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        Gson gson = new Gson();
        JSONObject t = json.optJSONObject("target");
        JSONObject u = json.optJSONObject("user");
        // Each profile is converted only when its key holds a JSON object; otherwise it stays
        // null, so callers must check both target and user.
        target = t == null ? null : gson.fromJson(t.toString(), UserProfile.class);
        user = u == null ? null : gson.fromJson(u.toString(), UserProfile.class);
        word = json.optString("word", null);
        // Frames without a state key give 0 here.
        state = json.optInt("state");
    }

    public UserProfile getTarget() {
        return target;
    }

    public UserProfile getUser() {
        return user;
    }

    public String getWord() {
        return word;
    }

    public int getState() {
        return state;
    }
}
