package com.galmeto.kkcommon.event;

public class EventCenter {

	private static EventCenter instance;

	public static EventCenter getInstance() {
		if (instance == null) {
			instance = new EventCenter();
		}
		return instance;
	}

	public void post(AppEvent arg0) {
	}
}
