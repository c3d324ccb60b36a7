package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Intent;
import android.util.SparseArray;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.hori.panel.HoriGroupManager;

/**
 * The hub of the managers that MeshowRoomFragment builds (screen mode 2). The fragment registers
 * its room kind before it builds them, so each manager joins that kind's group; the hub then
 * passes the fragment's lifecycle and the room info to the group.
 */
public class RoomManagerHub {
    private static final String TAG = "RoomManagerHub";
    private static final SparseArray<RoomManagerHub> hubs = new SparseArray<>();
    private static RoomManagerHub current = new RoomManagerHub(0);

    private final int kind;
    private boolean inited;
    private RoomInfo roomInfo;

    private RoomManagerHub(int kind) {
        this.kind = kind;
    }

    /** Makes the kind's group current, creating it on first use. */
    public static void register(int kind) {
        RoomManagerHub hub = hubs.get(kind);
        if (hub == null) {
            hub = new RoomManagerHub(kind);
            hubs.put(kind, hub);
        }
        current = hub;
        HoriGroupManager.getInstance();
        HoriGroupManager.initGroup(kind);
    }

    /** Leaves the kind's group; its managers are destroyed once nothing holds it. */
    public static void unregister(int kind) {
        HoriGroupManager.getInstance();
        HoriGroupManager.uninitGroup(kind);
        if (hubs.get(kind) == current) {
            current = new RoomManagerHub(0);
        }
        hubs.remove(kind);
    }

    public static RoomManagerHub getInstance() {
        return current;
    }

    /** The kind's group, or null for the hub that stands in while no room kind is registered. */
    private HoriGroupManager group() {
        return hubs.get(kind) == this ? HoriGroupManager.getInstance() : null;
    }

    /** Every manager exists: events held for the group may now reach them. */
    public void onCreate() {
        HoriGroupManager g = group();
        if (g != null) {
            g.flushPendingTasks();
        }
    }

    public void setInited(boolean inited) {
        this.inited = inited;
        HoriGroupManager g = group();
        if (g != null) {
            g.onVisibilityChanged(inited);
        }
    }

    public boolean isInited() {
        return inited;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        HoriGroupManager g = group();
        if (roomInfo != null && g != null) {
            g.onRoomInfo(roomInfo);
        }
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onShow() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onShow();
        }
    }

    public void onHide() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onHide2();
        }
    }

    public void onResume() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onResume();
        }
    }

    public void onPause() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onPause3();
        }
    }

    public void onNewIntent() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onReset();
        }
    }

    public void onRoomClosed() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onClose2();
        }
    }

    public void onRoomReopen() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onStart2();
        }
    }

    public void onRelease() {
        HoriGroupManager g = group();
        if (g != null) {
            g.onDestroy();
        }
    }

    /** The managers of this hub keep no back stack of their own: back goes on to the room. */
    public boolean handleBack(boolean backPressed) {
        return false;
    }

    public void onAppMessage(long type, long value, Intent data) {
        HoriGroupManager g = group();
        if (g != null) {
            g.onActivityResult(type, (int) value, data);
        }
    }

    /** A follow or unfollow reply (data: the user's id): the managers refresh what they show of the follow state. */
    public void showFloatBar(boolean followed, Object data) {
        Logger.info(TAG, "showFloatBar kind=" + kind + " followed=" + followed);
        HoriGroupManager g = group();
        if (g != null) {
            g.onReload();
            g.onFocusChange(followed, (Long) data);
        }
    }
}
