package com.galmeto.kkcommon.download;

public class DownloadKeyManager {

	public static class DownloadState {
	}
}
