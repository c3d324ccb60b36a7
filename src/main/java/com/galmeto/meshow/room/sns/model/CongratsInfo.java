/*
 * Holds the two users and the tail of a congratulation frame. Values are filled only by the static
 * from factory, which copies each key out of the JSON object; getters expose them.
 */
package com.galmeto.meshow.room.sns.model;

import org.json.JSONObject;

/**
 * A broadcast congratulating a user on something another user did for them: both users (name,
 * id, type; type 100004 is a mystery user) and the tail text.
 */
public class CongratsInfo {
    private String firstName;
    private long firstUserId;
    private int firstUserType;
    private String secondName;
    private long secondUserId;
    private int secondUserType;
    private String tail;

    /**
     * Missing names and tail become empty strings, and missing ids and types become 0. An instance
     * made with the default constructor keeps nulls and zeros instead.
     */
    public static CongratsInfo from(JSONObject json) {
        CongratsInfo info = new CongratsInfo();
        info.firstName = json.optString("firstName", "");
        info.firstUserId = json.optLong("firstUserId");
        info.firstUserType = json.optInt("firstUserType");
        info.secondName = json.optString("secondName", "");
        info.secondUserId = json.optLong("secondUserId");
        info.secondUserType = json.optInt("secondUserType");
        info.tail = json.optString("tail", "");
        return info;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getFirstUserId() {
        return firstUserId;
    }

    public int getFirstUserType() {
        return firstUserType;
    }

    public String getSecondName() {
        return secondName;
    }

    public long getSecondUserId() {
        return secondUserId;
    }

    public int getSecondUserType() {
        return secondUserType;
    }

    public String getTail() {
        return tail;
    }
}
