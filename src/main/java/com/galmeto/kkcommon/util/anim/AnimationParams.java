package com.galmeto.kkcommon.util.anim;

public class AnimationParams {

	public float ease(float arg0) {
		return 0;
	}

	public int getEndDistance() {
		return 0;
	}

	public int getStartDistance() {
		return 0;
	}

	public void onUpdate(Float arg0) {
	}
}
