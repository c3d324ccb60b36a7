package com.galmeto.kkcommon.ijkplayer.services;

import tv.danmaku.kkijk.media.player.KkIMediaPlayer;

/**
 * Holds the one media player that outlives a room screen, so that playback can be resumed or
 * controlled from the player manager. setPlayer and setMediaPlayer set the same player.
 */
public class MediaPlayerService {

	private static KkIMediaPlayer mediaPlayer;

	public static KkIMediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public static void setMediaPlayer(KkIMediaPlayer player) {
		mediaPlayer = player;
	}

	public static void setPlayer(KkIMediaPlayer player) {
		mediaPlayer = player;
	}
}
