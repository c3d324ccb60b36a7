package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A danmaku line: the sender's nickname and the text, keyed as in a chat message.
 */
public class DanmakuParser extends SocketMessage {

    private String nickName;
    private String content;

    public DanmakuParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        nickName = getString("sNickname");
        content = getString("content");
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }
}
