package com.galmeto.kkcommon.url.socket;

import com.galmeto.kkcommon.net.socket.MessageDispatcher;

/**
 * The audience list's view waits for the room info: room socket messages are held from markPending until markDone
 * (MessageDispatcher's pause and resume), and reset drops what the view left registered.
 */
public final class InitTracker {

    private InitTracker() {
    }

    public static void markPending() {
        MessageDispatcher.pause();
    }

    public static void markDone(String name) {
        MessageDispatcher.resume();
    }

    public static void reset() {
        MessageDispatcher.clear();
    }
}
