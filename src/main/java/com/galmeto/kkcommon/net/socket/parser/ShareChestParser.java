/*
 * Reads a shared chest from its socket JSON: the chest fields and the room flags go into public
 * fields, and the sending user goes behind getUser.
 */
package com.galmeto.kkcommon.net.socket.parser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A shared treasure chest.
 */
public class ShareChestParser extends SocketMessage {

    public long roomId;
    public boolean followed;
    public long chestId;
    public int chestType;
    public int chestCount;
    public String senderName;
    private UserInfo user;

    public ShareChestParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        roomId = json.optLong("roomId");
        // optBoolean gives false when followed is missing.
        followed = json.optBoolean("followed");
        chestId = json.optLong("chestId");
        chestType = json.optInt("chestType");
        chestCount = json.optInt("chestCount");
        senderName = json.optString("senderName", null);
        // readUser is given an empty prefix, so the user is read from the top-level keys and not
        // from the s/d prefixes used for chat lines.
        user = readUser(json, "");
    }

    /**
     * Null until parse has run on non-null JSON.
     */
    public UserInfo getUser() {
        return user;
    }

}
