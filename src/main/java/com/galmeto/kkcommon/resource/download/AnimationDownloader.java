package com.galmeto.kkcommon.resource.download;

public class AnimationDownloader {

	public void cancel(String arg0) {
	}

	public void download(String arg0, int arg1, Object arg2) {
	}

	public static interface Callback {

		void onFailure();

		void onSuccess(String arg0);
	}

}
