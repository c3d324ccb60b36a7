package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;
import java.util.List;

public class AnimationDownloader {

	private AnimationDownloader.DownloadCallback callback;

	public AnimationDownloader(Object arg0) {
	}

	public void downloadItem(int arg0) {
	}

	public void setup(List<AnimationsListDownloadInfo> arg0, String arg1, int arg2) {
	}

	public void setCallback(AnimationDownloader.DownloadCallback callback) {
		this.callback = callback;
	}

	public static interface DownloadCallback {

		void onFailure(AnimationsListDownloadInfo arg0);

		void onProgress(int arg0, int arg1);

		void onSuccess(AnimationsListDownloadInfo arg0, String arg1, boolean arg2);
	}

}
