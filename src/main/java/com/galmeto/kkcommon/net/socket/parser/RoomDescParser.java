/*
 * Turns the socket JSON's description object into a RoomNotice bean through Gson, so the bean's
 * field names must match the JSON keys.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RoomNotice;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The room description.
 */
public class RoomDescParser extends SocketMessage {

    public RoomNotice description;

    public RoomDescParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The value is turned back into text for Gson. Without the key, description keeps whatever
        // it held, which is null on a fresh instance.
        if (json.has("description")) description = new Gson().fromJson(json.opt("description").toString(), RoomNotice.class);
    }

}
