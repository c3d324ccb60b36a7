/*
 * Reads a system line of the room chat from its socket JSON. The chest fields fall back to 0 and
 * the strings to null when their keys are absent.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A system line of the room chat.
 */
public class SystemMsgParser extends SocketMessage {

    public long chestId;
    public int chestType;
    public int chestCount;
    public String senderName;
    public String content;

    public SystemMsgParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        chestId = json.optLong("chestId");
        chestType = json.optInt("chestType");
        chestCount = json.optInt("chestCount");
        senderName = json.optString("senderName", null);
        content = json.optString("content", null);
    }

    /**
     * Only content has a getter; the chest fields and senderName are read directly as public
     * fields.
     */
    public String getContent() {
        return content;
    }

}
