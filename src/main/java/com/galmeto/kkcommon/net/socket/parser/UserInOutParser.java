/*
 * Reads a user's entry or exit from its socket JSON, together with the room's counts. Each count
 * is copied as sent: totalCount is not derived from memberCount and guestCount. Each missing key
 * reads as 0.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user entering or leaving the room, with the room's counts.
 */
public class UserInOutParser extends SocketMessage {

    public int enterType;
    public int index;
    public int nobleIndex;
    public int memberCount;
    public int guestCount;
    public int totalCount;
    private UserInfo user;

    public UserInOutParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // Every int here falls back to 0, so a missing count cannot be told apart from a real 0.
        enterType = json.optInt("enterType");
        index = json.optInt("index");
        nobleIndex = json.optInt("nobleIndex");
        memberCount = json.optInt("memberCount");
        guestCount = json.optInt("guestCount");
        totalCount = json.optInt("totalCount");
        // The empty prefix makes readUser use the top-level keys of this message.
        user = readUser(json, "");
    }

    public int getEnterType() {
        return enterType;
    }

    public int getIndex() {
        return index;
    }

    public int getNobleIndex() {
        return nobleIndex;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Null until parse has run on non-null JSON.
     */
    public UserInfo getUser() {
        return user;
    }

}
