package com.galmeto.kkcommon.net.socket;

import org.json.JSONObject;

/**
 * A SocketConnection that wraps another one: the wrapped connection sees every frame and state
 * change first, and handleMessage overrides add the tags it leaves unconsumed.
 */
public abstract class SocketStateListener implements SocketConnection {

    protected final SocketConnection connection;

    public SocketStateListener(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean onMessage(int msgTag, JSONObject json) {
        return handleMessage(msgTag, json);
    }

    public boolean handleMessage(int messageTag, JSONObject jsonObject) {
        return connection != null && connection.onMessage(messageTag, jsonObject);
    }

    @Override
    public void onConnected() {
        if (connection != null) connection.onConnected();
    }

    @Override
    public void onDisconnected() {
        if (connection != null) connection.onDisconnected();
    }

    @Override
    public void onError(Exception e) {
        if (connection != null) connection.onError(e);
    }
}
