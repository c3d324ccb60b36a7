package com.galmeto.meshow.room;

import android.os.Handler;
import android.os.Looper;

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
        // Each login brings a new identity, a logout only when someone was logged in.
        if (sLoggedIn == loggedIn && !loggedIn) {
            return;
        }
        sLoggedIn = loggedIn;
        if (SocketManager.hasInstance() && SocketManager.getInstance().getRoomId() > 0) {
            SocketManager socket = SocketManager.getInstance();
            socket.disconnect();
            // After the rest of the login's handling, which stops auto-connect until the room connects again.
            new Handler(Looper.getMainLooper()).post(() -> socket.connect(socket.getRoomId()));
        }
    }
}
