package com.galmeto.kkcommon.net.socket;

import com.galmeto.kkcommon.net.parser.base.RoomExtraParser;

import org.json.JSONObject;

/**
 * Receives the room socket's frames (JSON with an integer MsgTag) and its connection state from
 * SocketManager. onMessage returns true when the frame was consumed.
 */
public interface SocketConnection {

    boolean onMessage(int msgTag, JSONObject json);

    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onError(Exception e) {
    }

    default void onExtraInfo(RoomExtraParser extraInfo) {
    }
}
