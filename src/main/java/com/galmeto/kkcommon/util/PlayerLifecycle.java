package com.galmeto.kkcommon.util;

public class PlayerLifecycle {

	public static interface Listener {
	}
}
