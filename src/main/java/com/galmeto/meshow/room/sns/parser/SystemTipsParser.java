/*
 * Reads the tip text from a system-tip frame. content stays null until parse runs, and also when
 * the frame lacks the key.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A system tip to show in the room (10010216-10010218).
 */
public class SystemTipsParser extends SocketMessage {

    public String content;

    public SystemTipsParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        content = json.optString("content", null);
    }
}
