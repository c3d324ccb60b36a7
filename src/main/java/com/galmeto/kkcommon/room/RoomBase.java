package com.galmeto.kkcommon.room;

import android.app.Activity;

public class RoomBase {

	private String context;
	private Activity hostActivity;
	private String roomListener;

	public String getContext() {
		return context;
	}

	public Activity getHostActivity() {
		return hostActivity;
	}

	public String getRoomListener() {
		return roomListener;
	}
}
