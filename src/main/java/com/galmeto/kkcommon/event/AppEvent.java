package com.galmeto.kkcommon.event;

public class AppEvent {

	public AppEvent(int arg0, long arg1, int arg2, Object arg3, String arg4, Object arg5) {
	}
}
