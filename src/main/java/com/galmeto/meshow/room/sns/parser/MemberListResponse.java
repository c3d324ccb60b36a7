/*
 * On parse, reads the member, guest and noble counters and turns each memberList entry into a
 * UserInfo through readUser, keeping only non-null results. Getters expose the counters and the
 * internal list.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the room's audience: its members and the member, guest and noble totals.
 */
public class MemberListResponse extends SocketMessage {

    /**
     * This list is final and only appended to, so parsing twice on one instance holds the members
     * of both frames.
     */
    private final ArrayList<UserInfo> members = new ArrayList<UserInfo>();
    private int totalCount;
    private int guestCount;
    private int nobleCount;

    public MemberListResponse(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The total comes from memberCount, the only counter whose key differs from its field
        // name; missing counters read 0.
        totalCount = json.optInt("memberCount");
        guestCount = json.optInt("guestCount");
        nobleCount = json.optInt("nobleCount");
        JSONArray list = json.optJSONArray("memberList");
        for (int i = 0; list != null && i < list.length(); i++) {
            UserInfo user = readUser(list.optJSONObject(i), "");
            if (user != null) members.add(user);
        }
    }

    public ArrayList<UserInfo> getMembers() {
        return members;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public int getNobleCount() {
        return nobleCount;
    }
}
