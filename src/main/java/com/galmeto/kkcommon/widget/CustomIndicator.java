package com.galmeto.kkcommon.widget;

public class CustomIndicator {

	private int count;
	private int currentPosition;
	private int visibility;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}
}
