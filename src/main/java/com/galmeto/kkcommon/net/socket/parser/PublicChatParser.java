package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A public chat line: its sender (keys s...), its receiver (keys d..., none for the whole room)
 * and its content.
 */
public class PublicChatParser extends SocketMessage {

    private UserInfo sender;
    private UserInfo receiver;
    private String content;

    public PublicChatParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        sender = readUser(json, "s");
        receiver = json.optLong("dUserId", -1) > 0 ? readUser(json, "d") : null;
        content = json.optString("content", null);
    }

    public UserInfo getSender() {
        return sender;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
