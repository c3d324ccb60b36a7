/*
 * Reads a single integer result from the frame on parse. It stays 0 if the key is missing, the
 * frame is null or parse has not run.
 */
package com.galmeto.meshow.room.sns.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * The result of a room lottery (50010201).
 */
public class LotteryResultParser extends SocketMessage {

    private int result;

    public LotteryResultParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        result = json.optInt("result");
    }

    public int getResult() {
        return result;
    }
}
