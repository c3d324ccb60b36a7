package com.galmeto.kkcommon.net.socket;

import com.galmeto.kkcommon.json.BaseJsonParser;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * Base of the room socket's message parsers: new XParser(json).parse(), then its fields.
 */
public class SocketMessage extends BaseJsonParser {

    public SocketMessage(JSONObject json) {
        super(json);
    }

    /**
     * The user whose keys start with prefix (e.g. "s" gives sUserId, sNickname, sPortrait,
     * sRichLevel); null when the message names no such user.
     */
    protected static UserInfo readUser(JSONObject json, String prefix) {
        String idKey = prefix.isEmpty() ? "userId" : prefix + "UserId";
        if (json == null || !json.has(idKey)) {
            return null;
        }
        UserInfo user = new UserInfo();
        user.setUserId(json.optLong(idKey));
        user.setNickName(json.optString(prefix.isEmpty() ? "nickname" : prefix + "Nickname", null));
        user.setPortraitUrl(json.optString(prefix.isEmpty() ? "portrait" : prefix + "Portrait", null));
        user.setRichLevel(json.optInt(prefix.isEmpty() ? "richLevel" : prefix + "RichLevel"));
        return user;
    }
}
