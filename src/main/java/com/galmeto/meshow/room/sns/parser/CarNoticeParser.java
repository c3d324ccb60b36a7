/*
 * On parse, reads the arriving user through readUser with an empty key prefix, then the car's id,
 * name and image url from the same frame. Missing strings stay null and a missing id reads 0.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user entering the room on a car (mount) (10010321).
 */
public class CarNoticeParser extends SocketMessage {

    public UserInfo user;
    public int carId;
    public String carName;
    public String carUrl;

    public CarNoticeParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        user = readUser(json, "");
        carId = json.optInt("carId");
        carName = json.optString("carName", null);
        carUrl = json.optString("carUrl", null);
    }
}
