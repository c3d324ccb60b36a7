package com.galmeto.kkcommon.video;

public class VideoType {

	public static VideoType TYPE_VERT_GAME;
	public static int currentRoomSource;
	public float height;
	public int width;

	public static VideoType from(boolean arg0, int arg1) {
		return null;
	}

	public static VideoType from(boolean arg0, int arg1, int arg2, int arg3) {
		return null;
	}
}
