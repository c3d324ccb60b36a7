/*
 * Per-download record: progress and the AnimationListCallback kept as state are read and replaced
 * through their getter and setter pairs, while info, name and path have getters only.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.AnimationsListDownloadInfo;

public class DownloadTask {

	private AnimationsListDownloadInfo info;
	private String name;
	private String path;
	/**
	 * Starts at 0 and holds whatever setProgress is given; no range is enforced here.
	 */
	private int progress;
	private ResourceDownloadManager.AnimationListCallback state;

	public DownloadTask(String arg0, String arg1, AnimationsListDownloadInfo arg2) {
	}

	public AnimationsListDownloadInfo getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public ResourceDownloadManager.AnimationListCallback getState() {
		return state;
	}

	public void setState(ResourceDownloadManager.AnimationListCallback state) {
		this.state = state;
	}
}
