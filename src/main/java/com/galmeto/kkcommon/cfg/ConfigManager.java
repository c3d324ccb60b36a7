package com.galmeto.kkcommon.cfg;

import android.content.Context;

public class ConfigManager implements ConfigDownloader.ConfigCallback {
    static ConfigManager instance;

    public static ConfigManager getInstance() {
        // Creates the instance lazily. The second null check inside the lock stops two threads
        // from both creating one.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        }

        return instance;
    }

    public static void init(Context context) {
        getInstance().config = new ServerConfig(context);
        // The config saved last is used at once; the current one is fetched and parsed into it.
        new ConfigDownloader(context).setListener(getInstance());
    }

    public ServerConfig config;
    @Override
    public void onLoaded(ServerConfig c) {
        config = c;
    }

    public ServerConfig getConfig() {
        return config;
    }
}
