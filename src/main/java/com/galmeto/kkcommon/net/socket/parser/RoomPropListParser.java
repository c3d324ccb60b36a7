/*
 * Reads the room's prop list from its socket JSON, turning the props array into RoomProp beans
 * through Gson.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RoomProp;
import com.google.gson.Gson;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The room's props.
 */
public class RoomPropListParser extends SocketMessage {

    public ArrayList<RoomProp> props;

    public RoomPropListParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The TypeToken carries ArrayList<RoomProp> to Gson at runtime. Without a props key, the
        // field stays null rather than becoming an empty list.
        if (json.has("props")) props = new Gson().fromJson(json.opt("props").toString(), new com.google.gson.reflect.TypeToken<ArrayList<RoomProp>>() {
            }.getType());
    }

}
