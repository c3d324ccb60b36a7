package com.galmeto.kkcommon.net.message;

import com.galmeto.kkcommon.net.socket.MessageDispatcher;

/**
 * The gift panel's view waits for the room info: room socket messages are held from begin until end
 * (MessageDispatcher's pause and resume), and finish drops what the view left registered.
 */
public final class PanelTracker {

    private PanelTracker() {
    }

    public static void begin() {
        MessageDispatcher.pause();
    }

    public static void end() {
        MessageDispatcher.resume();
    }

    public static void finish(String name) {
        MessageDispatcher.unregister(name);
    }
}
