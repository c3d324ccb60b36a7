package com.galmeto.kkcommon.util.anim;

/**
 * How ViewAnimationFactory moves a view: it rises from getStartDistance to getEndDistance pixels
 * along the eased ratio, and onUpdate gets every animated value. By default the move is linear
 * and from 0 to 0.
 */
public class AnimationParams {

	public float ease(float ratio) {
		return ratio;
	}

	public int getStartDistance() {
		return 0;
	}

	public int getEndDistance() {
		return 0;
	}

	public void onUpdate(Float value) {
	}
}
