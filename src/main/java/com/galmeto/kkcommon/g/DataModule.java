/*
 * Base for the data module. Subclasses provide reporting, nobility info, game start and cache
 * hooks, while the login entry points here all funnel into report through a fixed mapping of
 * arguments. getType gives the DATA module type.
 */
package com.galmeto.kkcommon.g;

import android.content.Context;

import com.galmeto.kkcommon.Callback;
import com.galmeto.kkcommon.UserManager;

import java.util.HashMap;

public abstract class DataModule extends BaseModule {
    public abstract void report(int actType, long userId, String userNickName, String msgUserId, int msgId, String message, String objectId, String resource, String reserved);
    public abstract void requestNobilityInfo(Context context, Callback<HashMap<String, Integer>> callback);
    public abstract void startGame(Context context, HashMap<String, String> settings);
    public abstract void loadGameParams(Callback<HashMap<String, String>> callback);
    public abstract void updateCache(String key, int value);
    public abstract void onConfigUpdated();

    /** A login of the account: recorded through report. */
    public void onLoginSuccess(int loginType, long userId, String nickname, String deviceId, String avatar, String up, String uuid, String unionId, int sex) {
        // Login fields are packed into report's slots: sex goes in msgId, up in message, uuid in
        // objectId, unionId in resource and avatar in reserved. deviceId is not passed on.
        report(loginType, userId, nickname, null, sex, up, uuid, unionId, avatar);
    }

    public void onLogin(int loginType, long userId, String nickname, String channelId, String avatar, String up, String uuid, String unionId, int sex) {
        // channelId is passed as the deviceId argument, which onLoginSuccess does not report.
        onLoginSuccess(loginType, userId, nickname, channelId, avatar, up, uuid, unionId, sex);
    }

    public void registerOpenPlatform(int loginType, String nickname, String avatar, String deviceId, int sex, String up, String uuid, String unionId, String token) {
        // Takes the user id from UserManager rather than from a parameter; deviceId and token are
        // not reported.
        report(loginType, UserManager.getInstance().getUserId(), nickname, null, sex, up, uuid, unionId, avatar);
    }

    public void notifyLogin(int loginType, String nickname, String avatar, String phoneNum, int sex, String up, String uuid, String unionId, String token) {
        // Same mapping, except that the phone number fills the msgUserId slot.
        report(loginType, UserManager.getInstance().getUserId(), nickname, phoneNum, sex, up, uuid, unionId, avatar);
    }

    @Override
    public int getType() {
        return ModuleType.DATA;
    }
}
