package com.galmeto.kkcommon.util;

public class AnimationDownloader {

	public static interface DownloadCallback {
	}
}
