package com.zalmelio.connotations.android.publish.videoedit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes messages on to its MessageHandler while that is still alive,
 * without keeping it from being collected.
 */
public class SafeHandler extends Handler {
    private final WeakReference<MessageHandler> handler;

    public SafeHandler(MessageHandler handler) {
        super(Looper.getMainLooper());
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler target = handler.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
