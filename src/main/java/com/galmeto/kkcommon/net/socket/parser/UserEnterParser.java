/*
 * Reads a user's entry into the room from its socket JSON. The car object goes through Gson into a
 * Car, the mystery flag comes from isMys, and the user comes from readUser. getTarget returns the
 * car.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.shop.Car;
import com.galmeto.kkcommon.struct.UserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A user entering the room, with the car they arrive in (object "car").
 */
public class UserEnterParser extends SocketMessage {

    public Car car;
    public int enterType;
    public boolean mystery;
    private UserInfo user;

    public UserEnterParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // Without a car key, car stays null, so getTarget returns null.
        if (json.has("car")) car = new Gson().fromJson(json.opt("car").toString(), Car.class);
        enterType = json.optInt("enterType");
        // Only the exact value 1 marks a mystery entry; 0, 2 or a missing key gives false.
        mystery = json.optInt("isMys") == 1;
        user = readUser(json, "");
    }

    public Car getTarget() {
        return car;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isMystery() {
        return mystery;
    }

    public int getEnterType() {
        return enterType;
    }

}
