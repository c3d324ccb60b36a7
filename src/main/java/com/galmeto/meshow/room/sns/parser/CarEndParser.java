/*
 * Pulls the user id and car id from the frame on parse; missing keys and a null frame leave both
 * at 0.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The end of a car (mount) show (10010322).
 */
public class CarEndParser extends SocketMessage {

    public long userId;
    public int carId;

    public CarEndParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userId = json.optLong("userId");
        carId = json.optInt("carId");
    }
}
