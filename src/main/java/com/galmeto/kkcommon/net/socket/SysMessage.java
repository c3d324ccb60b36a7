/*
 * Turns a system chat message's JSON into fields; parse must run before any getter, and a null
 * message leaves every field at its default. Several values fall back to other keys of the same
 * message, so differently shaped messages still fill the same getters.
 */
package com.galmeto.kkcommon.net.socket;

import org.json.JSONObject;

/**
 * A system line for the room chat (also carried inside fly messages): a text with an optional
 * link, or a level change of a user.
 */
public class SysMessage extends SocketMessage {

    public String title;
    public String content;
    public String eventLink;
    public String extra;
    public String levelName;
    public String levelIcon;
    public String levelDesc;
    public int richLevel;
    private String message;
    private long userId;
    private long senderId;
    private String senderName;
    private int levelType;
    private int oldLevel;
    private int newLevel;
    private boolean mystery;

    public SysMessage(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        title = json.optString("title", null);
        content = json.optString("content", null);
        eventLink = json.optString("eventLink", null);
        extra = json.optString("extra", null);
        levelName = json.optString("levelName", null);
        levelIcon = json.optString("levelIcon", null);
        levelDesc = json.optString("levelDesc", null);
        richLevel = json.optInt("richLevel");
        // Falls back to content, which is why content is read first; with no "message" key and
        // content "hi" getMessage gives "hi", and with neither key it gives null.
        message = json.optString("message", content);
        userId = json.optLong("userId");
        // With no "senderId" the sender is the userId read just above, e.g. userId 42 gives
        // senderId 42.
        senderId = json.optLong("senderId", userId);
        // Prefers "senderName", then "nickname", and is null if both are absent.
        senderName = json.optString("senderName", json.optString("nickname", null));
        levelType = json.optInt("levelType");
        oldLevel = json.optInt("oldLevel");
        newLevel = json.optInt("newLevel");
        // Only the number 1 counts; 0, 2 or a missing key give false.
        mystery = json.optInt("isMys") == 1;
    }

    public String getMessage() {
        return message;
    }

    public long getUserId() {
        return userId;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getLevelType() {
        return levelType;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public int getNewLevel() {
        return newLevel;
    }

    public boolean isMystery() {
        return mystery;
    }
}
