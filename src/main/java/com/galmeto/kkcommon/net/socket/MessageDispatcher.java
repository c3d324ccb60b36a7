package com.galmeto.kkcommon.net.socket;

import android.util.SparseArray;

import com.galmeto.kkcommon.room.RoomFragmentManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Hands the room socket's frames that no filter consumed to the room fragments' connections and
 * to the connections registered by name. Each view that is not built yet pauses it once; frames are
 * held until every pause is resumed, then delivered in order. Runs on the main thread
 * (SocketManager posts there).
 */
public final class MessageDispatcher {

    private static final LinkedHashMap<String, SocketConnection> registered = new LinkedHashMap<>();
    private static final List<Object[]> held = new ArrayList<>();
    private static int paused;

    private MessageDispatcher() {
    }

    public static synchronized void register(String name, SocketConnection connection) {
        registered.put(name, connection);
    }

    public static synchronized void unregister(String name) {
        registered.remove(name);
    }

    public static synchronized void pause() {
        paused++;
    }

    public static void resume() {
        List<Object[]> frames;
        synchronized (MessageDispatcher.class) {
            if (paused > 0) paused--;
            if (paused > 0) return;
            frames = new ArrayList<>(held);
            held.clear();
        }
        for (Object[] frame : frames) {
            dispatch((Integer) frame[0], (JSONObject) frame[1]);
        }
    }

    public static synchronized void clear() {
        held.clear();
        paused = 0;
    }

    /**
     * Returns true when a connection consumed the frame. Each room fragment (portrait and
     * landscape) keeps its own lists, so every fragment's connection gets the frame; the connections
     * registered by name get it while no fragment consumed it.
     */
    public static boolean dispatch(int msgTag, JSONObject json) {
        synchronized (MessageDispatcher.class) {
            if (paused > 0) {
                held.add(new Object[]{msgTag, json});
                return false;
            }
        }
        // the room fragments' connections come first in the list, the registered ones after them
        List<SocketConnection> list = connections();
        int fragments = list.size() - registered.size();
        boolean consumed = false;
        for (int i = 0; i < list.size() && !(consumed && i >= fragments); i++) {
            if (list.get(i).onMessage(msgTag, json)) consumed = true;
        }
        return consumed;
    }

    static List<SocketConnection> connections() {
        List<SocketConnection> list = new ArrayList<>();
        SparseArray<SocketConnection> infos = RoomFragmentManager.getInstance().getInfos();
        for (int i = 0; i < infos.size(); i++) {
            if (infos.valueAt(i) != null) list.add(infos.valueAt(i));
        }
        synchronized (MessageDispatcher.class) {
            list.addAll(registered.values());
        }
        return list;
    }
}
