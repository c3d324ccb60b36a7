/*
 * Marks a chat history message; parse reads no keys, so the instance carries only the JSON passed
 * in.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * Chat history.
 */
public class ChatHistoryParser extends SocketMessage {

    public ChatHistoryParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
    }

}
