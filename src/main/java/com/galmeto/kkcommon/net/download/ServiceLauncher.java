package com.galmeto.kkcommon.net.download;

/**
 * The SDK's service holder, created first in AppInitializer.initAfterPermissions and released
 * on shutdown. The code shows no service that it starts, so it only holds its own lifetime.
 */
public class ServiceLauncher {

    private static ServiceLauncher instance;

    public static synchronized ServiceLauncher getInstance() {
        if (instance == null) {
            instance = new ServiceLauncher();
        }
        return instance;
    }

    public synchronized void release() {
        instance = null;
    }
}
