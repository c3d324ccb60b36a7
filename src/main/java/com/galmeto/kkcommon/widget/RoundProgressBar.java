package com.galmeto.kkcommon.widget;

public class RoundProgressBar {

	private Object cricleProgressColor;
	private int progress;

	public void setCricleProgressColor(Object cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
