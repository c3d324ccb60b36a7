/*
 * Reads a system message from its socket JSON, turning the members array into RoomMember beans
 * through Gson.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RoomMember;
import com.google.gson.Gson;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A system message about room members.
 */
public class SysMessageParser extends SocketMessage {

    public ArrayList<RoomMember> members;

    public SysMessageParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The TypeToken keeps the element type, so Gson builds RoomMember objects. A missing key
        // leaves members null, so callers must check before iterating.
        if (json.has("members")) members = new Gson().fromJson(json.opt("members").toString(), new com.google.gson.reflect.TypeToken<ArrayList<RoomMember>>() {
            }.getType());
    }

}
