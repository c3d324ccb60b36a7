/*
 * Reads who sent a broadcast gift, how many were sent, and the gift's name and icon.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A gift broadcast.
 */
public class BroadcastGiftParser extends SocketMessage {

    public long senderId;
    public String senderName;
    public int giftCount;
    public String giftName;
    public String giftIcon;

    public BroadcastGiftParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        senderId = json.optLong("senderId");
        // The three text fields default to null and the numeric ones to 0 when their keys are
        // missing.
        senderName = json.optString("senderName", null);
        giftCount = json.optInt("giftCount");
        giftName = json.optString("giftName", null);
        giftIcon = json.optString("giftIcon", null);
    }

}
