package com.galmeto.kkcommon.net.socket;

/**
 * The room state kept for the open room socket; cleared when the room fragments are rebuilt.
 */
public class SocketRoomState {

    public static SocketRoomState current;
}
