/*
 * On parse, reads the praising user from the frame's top-level keys through readUser, along with
 * this praise's count and the running total; missing numbers read 0.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user praising the actor (10010366) and the actor's praise total.
 */
public class PraiseParser extends SocketMessage {

    public UserInfo user;
    public int count;
    public long total;

    public PraiseParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        user = readUser(json, "");
        count = json.optInt("count");
        total = json.optLong("total");
    }
}
