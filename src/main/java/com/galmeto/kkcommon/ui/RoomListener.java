package com.galmeto.kkcommon.ui;

/**
 * Room-level requests from the room's parts: ask the user to log in, share the room.
 */
public interface RoomListener {

	void share(int channel, Object content);

	void showLogin();
}
