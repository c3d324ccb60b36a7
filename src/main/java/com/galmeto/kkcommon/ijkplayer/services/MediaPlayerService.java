package com.galmeto.kkcommon.ijkplayer.services;

public class MediaPlayerService {

	private static Object mediaPlayer;
	private static Object player;

	public static Object getMediaPlayer() {
		return mediaPlayer;
	}

	public static void setMediaPlayer(Object mediaPlayer) {
		MediaPlayerService.mediaPlayer = mediaPlayer;
	}

	public static void setPlayer(Object player) {
		MediaPlayerService.player = player;
	}
}
