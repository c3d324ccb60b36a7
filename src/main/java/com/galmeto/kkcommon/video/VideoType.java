package com.galmeto.kkcommon.video;

import com.galmeto.kkcommon.StoragePaths;

/**
 * How the room's video is laid out: full-screen portrait, a 16:9 band for landscape streams, or
 * the band above a vertical game. Width and height are in pixels of the current screen.
 */
public class VideoType {

	/** A vertical game shows its stream as a 16:9 band across the top of the portrait screen. */
	public static final VideoType TYPE_VERT_GAME = new VideoType(StoragePaths.screenWidth, StoragePaths.screenWidth * 9 / 16);
	public static final VideoType TYPE_VERT = new VideoType(StoragePaths.screenWidth, StoragePaths.screenHeight);
	public static final VideoType TYPE_HORI = new VideoType(StoragePaths.screenWidth, StoragePaths.screenWidth * 9 / 16);

	/** Set while a room of this source is open; the room sets it for the mode it switches to. */
	public static int currentRoomSource;

	public final int width;
	public final int height;

	private VideoType(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Portrait-only room kinds (bit two set) use the full screen; the others the 16:9 band.
	 */
	public static VideoType from(boolean portraitKind, int mode) {
		return portraitKind ? TYPE_VERT : TYPE_HORI;
	}

	/**
	 * As from(portraitKind, mode); a vertical-screen stream (screen type 2) also fills the screen.
	 */
	public static VideoType from(boolean portraitKind, int roomSource, int screenType, int mode) {
		return portraitKind || screenType == 2 ? TYPE_VERT : TYPE_HORI;
	}
}
