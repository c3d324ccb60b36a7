/*
 * Turns a socket message's JSON into a UserInfo. parse fills info through the inherited readUser
 * and getUserInfo hands it out; release clears it, so getUserInfo returns null until parse runs
 * again.
 */
package com.galmeto.kkcommon.url.socket.json.user;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user's info, the answer to RankUrls.getUserInfoUrl (MsgTag 10010320): userId, nickname,
 * portrait, richLevel.
 */
public class UserInfoParser extends SocketMessage {

    public UserInfo info;

    public UserInfoParser(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        info = readUser(json, "");
    }

    @Override
    public void release() {
        info = null;
    }

    public UserInfo getUserInfo() {
        return info;
    }
}
