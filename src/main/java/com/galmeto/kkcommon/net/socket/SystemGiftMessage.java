package com.galmeto.kkcommon.net.socket;

import org.json.JSONObject;

/**
 * A gift sent by the system to a user, with its hit count and multiple.
 */
public class SystemGiftMessage extends SocketMessage {

    public int giftId;
    public int hitTimes;
    private long userId;
    private int multiple;

    public SystemGiftMessage(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        giftId = json.optInt("giftId");
        hitTimes = json.optInt("hitTimes");
        userId = json.optLong("userId");
        multiple = json.optInt("multiple", 1);
    }

    public long getUserId() {
        return userId;
    }

    public int getMultiple() {
        return multiple;
    }
}
