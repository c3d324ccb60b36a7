package com.galmeto.kkcommon.download;

public class DownloadKeyManager {

	public static class DownloadState {

		public static DownloadKeyManager.DownloadState STAND_BY;
		public static DownloadKeyManager.DownloadState CANCELED;
	}

}
