package com.galmeto.kkcommon.ijkplayer.widget.media;

public class IjkVideoView extends android.widget.FrameLayout {

	public static interface VideoViewListener {
	}
}
