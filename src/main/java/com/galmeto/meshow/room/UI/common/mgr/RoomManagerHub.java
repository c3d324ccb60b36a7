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

    private HoriGroupManager group() {
        return HoriGroupManager.getInstance();
    }

    /** Every manager exists: events held for the group may now reach them. */
    public void onCreate() {
        group().flushPendingTasks();
    }

    public void setInited(boolean inited) {
        this.inited = inited;
        group().onVisibilityChanged(inited);
    }

    public boolean isInited() {
        return inited;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if (roomInfo != null) {
            group().onRoomInfo(roomInfo);
        }
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onShow() {
        group().onShow();
    }

    public void onHide() {
        group().onHide2();
    }

    public void onResume() {
        group().onResume();
    }

    public void onPause() {
        group().onPause3();
    }

    public void onNewIntent() {
        group().onReset();
    }

    public void onRoomClosed() {
        group().onClose2();
    }

    public void onRoomReopen() {
        group().onStart2();
    }

    public void onRelease() {
        group().onDestroy();
    }

    /** The managers of this hub keep no back stack of their own: back goes on to the room. */
    public boolean handleBack(boolean backPressed) {
        return false;
    }

    public void onAppMessage(int type, long value, Intent data) {
        group().onActivityResult(type, (int) value, data);
    }

    /** A follow or order reply: the managers refresh what they show of the follow state. */
    public void showFloatBar(boolean followed, Object data) {
        Logger.info(TAG, "showFloatBar kind=" + kind + " followed=" + followed);
        group().onReload();
    }
}
