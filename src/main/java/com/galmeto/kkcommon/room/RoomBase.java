package com.galmeto.kkcommon.room;

import android.app.Activity;
import android.content.Context;

import com.galmeto.kkcommon.ui.RoomListener;

/**
 * A room screen part as the room helpers see it: its activity, its context and the listener that
 * handles room-level requests (log in, share).
 */
public interface RoomBase {

	Activity getHostActivity();

	Context getContext();

	RoomListener getRoomListener();
}
