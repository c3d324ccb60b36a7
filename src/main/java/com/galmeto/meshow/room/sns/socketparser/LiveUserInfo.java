package com.galmeto.meshow.room.sns.socketparser;

import com.galmeto.kkcommon.net.socket.SocketMessage;
import com.galmeto.kkcommon.struct.UserInfo;

import org.json.JSONObject;

/**
 * A user going live on a mic seat (61000010/61000012), read like the entries of 61000004's
 * liveList: userId, nickName, state and audioState (1 when absent).
 */
public class LiveUserInfo extends SocketMessage {

    private UserInfo userInfo;

    public LiveUserInfo(JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        if (json == null) return;
        userInfo = new UserInfo(json.optLong("userId"), json.optString("nickName"));
        userInfo.state = json.optInt("state");
        userInfo.audioState = json.optInt("audioState", 1);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
