package com.galmeto.kkcommon.g;

import android.content.Context;

import com.galmeto.kkcommon.Callback;

import java.util.HashMap;

/**
 * Register under ModuleType.DATA, the value getType returns, because getDataModule casts whatever
 * is stored under that key.
 */
public abstract class DataModule extends BaseModule {
    public abstract void report(int actType, long userId, String userNickName, String msgUserId, int msgId, String message, String objectId, String resource, String reserved);
    public abstract void fetchCounts(Context context, Callback<HashMap<String, Integer>> callback);
    public abstract void saveSettings(Context context, HashMap<String, String> settings);
    public abstract void fetchSettings(Callback<HashMap<String, String>> callback);
    public abstract void saveInt(String key, int value);
    public abstract void clear();

    @Override
    public int getType() {
        return ModuleType.DATA;
    }
}
