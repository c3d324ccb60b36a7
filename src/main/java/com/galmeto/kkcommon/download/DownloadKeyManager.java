package com.galmeto.kkcommon.download;

/**
 * The states a download key goes through.
 */
public class DownloadKeyManager {

	public enum DownloadState {
		STAND_BY,
		CANCELED
	}
}
