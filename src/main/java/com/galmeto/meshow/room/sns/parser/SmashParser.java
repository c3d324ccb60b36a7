/*
 * Holds one egg-smash frame's user and prize as public fields, which stay empty until the caller
 * invokes parse.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user smashing an egg (10010233): who, the gift won and how many.
 */
public class SmashParser extends SocketMessage {

    public UserInfo user;
    public int giftId;
    public String giftName;
    public int count;

    public SmashParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        user = readUser(json, "");
        giftId = json.optInt("giftId");
        // giftName stays null when the frame lacks it, while giftId and count fall back to 0.
        giftName = json.optString("giftName", null);
        count = json.optInt("count");
    }
}
