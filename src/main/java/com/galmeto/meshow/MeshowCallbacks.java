/*
 * Data module that AppInitializer registers in ModuleRegistry after permissions are granted.
 * report stores one account record and updateCache stores an account link, both through
 * AccountManager, while the game, nobility and config hooks have empty bodies.
 */
package com.galmeto.meshow;

import android.content.Context;

import com.galmeto.kkcommon.Callback;
import com.galmeto.kkcommon.g.DataModule;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.meshow.account.AccountDbHelper;
import com.galmeto.meshow.account.cache.AccountManager;

import java.util.HashMap;

public class MeshowCallbacks extends DataModule {

    @Override
    public void report(int event, long ts, String config, String local, int type, String service, String pid, String msg, String animType) {
        // Arguments are copied by position: event to loginType, ts to userId, config to userName,
        // local to phoneNum, type to sex, service to up, pid to uuid, msg to unionid and animType
        // to avatar.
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
    public void updateCache(String id, int entityName) {
        // The current user id is passed as the first argument.
        AccountManager.getInstance().addAccount(SettingCache.getInstance().getUserId(), id, entityName);
    }

    @Override
    public void loadGameParams(Callback<HashMap<String, String>> callback) {

    }

    @Override
    public void startGame(Context ctx, HashMap<String, String> items) {

    }

    @Override
    public void requestNobilityInfo(Context ctx, Callback<HashMap<String, Integer>> callback) {

    }

    @Override
    public void onConfigUpdated() {

    }

    /**
     * Registers the instance as the data module.
     */
    public static void create() {
        // Each call registers a new instance under the DATA type.
        ModuleRegistry.getInstance().registerModule(ModuleType.DATA, new MeshowCallbacks());
    }

}
