package com.galmeto.meshow.room;

import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.meshow.SettingCache;

/**
 * Keeps the open room in step with the account: when the user logs in or out, the room's socket
 * is opened again so that the room sees the new identity.
 */
public class RoomStateManager {

    private static boolean sLoggedIn;

    public static void init() {
        sLoggedIn = !SettingCache.getInstance().isVisitor();
    }

    public static void onLogin() {
        onAccountChanged(true);
    }

    public static void onLogout() {
        onAccountChanged(false);
    }

    private static void onAccountChanged(boolean loggedIn) {
        if (sLoggedIn == loggedIn) {
            return;
        }
        sLoggedIn = loggedIn;
        if (SocketManager.hasInstance() && SocketManager.getInstance().getRoomId() > 0) {
            SocketManager socket = SocketManager.getInstance();
            socket.disconnect();
            socket.connect(socket.getRoomId());
        }
    }
}
