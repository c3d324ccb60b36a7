package com.galmeto.kkcommon.util;

public class FrameAnimation {

	public static interface FrameListener {
	}
}
