package com.galmeto.kkcommon.net.monitor;

import com.galmeto.kkcommon.net.socket.MessageDispatcher;

/**
 * The runway's view waits for the room info: room socket messages are held from start until finish
 * (MessageDispatcher's pause and resume), and remove drops what the view left registered.
 */
public final class LoadMonitor {

    private LoadMonitor() {
    }

    public static void start() {
        MessageDispatcher.pause();
    }

    public static void finish() {
        MessageDispatcher.resume();
    }

    public static void remove(String name) {
        MessageDispatcher.unregister(name);
    }
}
