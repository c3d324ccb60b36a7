package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A room notice switched on (10010206) or updated (10010212): its content and link.
 */
public class RoomSwitchParser extends SocketMessage {

    public String content;
    public String href;

    public RoomSwitchParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        content = json.optString("content", null);
        href = json.optString("href", null);
    }
}
