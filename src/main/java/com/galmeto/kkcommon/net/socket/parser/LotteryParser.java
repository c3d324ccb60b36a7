/*
 * Marks a lottery message; parse reads no keys, so the instance holds only its JSON.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A lottery.
 */
public class LotteryParser extends SocketMessage {

    public LotteryParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
