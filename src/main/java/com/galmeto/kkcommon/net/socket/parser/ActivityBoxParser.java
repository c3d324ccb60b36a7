/*
 * Marks an activity box message; parse reads no keys, so the instance carries only the JSON given
 * to it.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * An activity box.
 */
public class ActivityBoxParser extends SocketMessage {

    public ActivityBoxParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
