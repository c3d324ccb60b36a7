/*
 * Marks a gift bonus message; parse reads no keys, so the instance carries only the JSON passed
 * in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A gift bonus.
 */
public class GiftBonusParser extends SocketMessage {

    public GiftBonusParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
