/*
 * Reads a horn message: the sender's id, nickname, portrait and levels, the text, the room it came
 * from, and its type, prop and timing values.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;

import org.json.JSONObject;

/**
 * A horn (paid room-wide) message.
 */
public class HornParser extends SocketMessage {

    public long userId;
    public String nickName;
    public String portrait;
    public int richLevel;
    public int actorLevel;
    public String content;
    public long roomId;
    public int messageType;
    public int propId;
    public long sendTime;
    public int roomSource;
    public int screenType;

    public HornParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // A null message leaves every number at 0 and every text null.
        if (json == null) return;
        userId = json.optLong("userId");
        // The JSON key is lowercase "nickname" while the field is nickName.
        nickName = json.optString("nickname", null);
        portrait = json.optString("portrait", null);
        richLevel = json.optInt("richLevel");
        actorLevel = json.optInt("actorLevel");
        content = json.optString("content", null);
        roomId = json.optLong("roomId");
        // Stored from the key "type"; getMessageType returns it.
        messageType = json.optInt("type");
        // propId, sendTime, roomSource and screenType have no getters and are read only through
        // the public fields.
        propId = json.optInt("propId");
        sendTime = json.optLong("sendTime");
        roomSource = json.optInt("roomSource"); // the kind of the room it was sent in
        screenType = json.optInt("screenType");
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public int getActorLevel() {
        return actorLevel;
    }

    public String getContent() {
        return content;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getMessageType() {
        return messageType;
    }

}
