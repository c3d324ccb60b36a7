/*
 * Marks a bus route message; parse reads no keys, so the instance carries only the JSON passed in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A bus route.
 */
public class BusRouteParser extends SocketMessage {

    public BusRouteParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
