package com.galmeto.meshow;

import android.content.Context;

import com.galmeto.kkcommon.Callback;
import com.galmeto.kkcommon.g.DataModule;
import com.galmeto.meshow.account.AccountDbHelper;
import com.galmeto.meshow.account.cache.AccountManager;

import java.util.HashMap;

/**
 * Data-module hooks backed by the account store. The settings, counts and clear hooks do nothing.
 */
public class MeshowCallbacks extends DataModule {

    @Override
    public void report(int event, long ts, String config, String local, int type, String service, String pid, String msg, String animType) {
        AccountDbHelper.AccountRecord record = new AccountDbHelper.AccountRecord();
        record.loginType = event;
        record.userId = ts;
        record.userName = config;
        record.phoneNum = local;
        record.sex = type;
        record.up = service;
        record.uuid = pid;
        record.unionid = msg;
        record.avatar = animType;
        AccountManager.getInstance().addAccountEntry(record);
    }

    @Override
    public void saveInt(String id, int entityName) {
        // The stored sync time is passed as the first argument.
        AccountManager.getInstance().addAccount(SettingCache.getInstance().getLastSyncTime(), id, entityName);
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no result.
     */
    @Override
    public void fetchSettings(Callback<HashMap<String, String>> callback) {

    }

    @Override
    public void saveSettings(Context ctx, HashMap<String, String> items) {

    }

    @Override
    public void fetchCounts(Context ctx, Callback<HashMap<String, Integer>> callback) {

    }

    @Override
    public void clear() {

    }

    /**
     * The created instance is not stored by this method.
     */
    public static void create() {
        new MeshowCallbacks();
    }

}
