package com.galmeto.kkcommon.widget;

public class RoundAngleImageView {

	private int imageResource;

	public void setImageResource(int imageResource) {
		this.imageResource = imageResource;
	}
}
