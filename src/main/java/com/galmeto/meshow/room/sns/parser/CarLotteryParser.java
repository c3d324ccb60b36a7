/*
 * On parse, builds the winning user from the frame's top-level keys through readUser with an empty
 * prefix, then reads the car id and name.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user who won a car in a lottery (10010240).
 */
public class CarLotteryParser extends SocketMessage {

    public UserInfo user;
    public int carId;
    public String carName;

    public CarLotteryParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        user = readUser(json, "");
        carId = json.optInt("carId");
        // A missing carName stays null rather than becoming an empty string.
        carName = json.optString("carName", null);
    }
}
