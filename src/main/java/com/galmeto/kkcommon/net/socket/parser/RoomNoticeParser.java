/*
 * Reads a room notice from its socket JSON. The notices array goes through Gson into RoomMember
 * beans, and the text fields come straight from org.json. Each text field is null when its key is
 * absent, so callers must check before use.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.RoomMember;
import com.google.gson.Gson;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A room notice (event, prompt or alert) and the members it names.
 */
public class RoomNoticeParser extends SocketMessage {

    public ArrayList<RoomMember> notices;
    public String title;
    public String content;
    public String extra;
    public String eventLink;
    public String alertLink;
    public String alertText;
    public String promptText;

    public RoomNoticeParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        // The empty TypeToken subclass keeps ArrayList<RoomMember> as the runtime type, so Gson
        // builds RoomMember elements. A missing key leaves notices null, not empty.
        if (json.has("notices")) notices = new Gson().fromJson(json.opt("notices").toString(), new com.google.gson.reflect.TypeToken<ArrayList<RoomMember>>() {
            }.getType());
        // Each string uses a null fallback, so absent keys read as null rather than "".
        title = json.optString("title", null);
        content = json.optString("content", null);
        extra = json.optString("extra", null);
        eventLink = json.optString("eventLink", null);
        alertLink = json.optString("alertLink", null);
        alertText = json.optString("alertText", null);
        promptText = json.optString("promptText", null);
    }

}
