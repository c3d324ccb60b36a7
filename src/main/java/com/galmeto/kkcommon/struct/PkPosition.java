package com.galmeto.kkcommon.struct;

import java.io.Serializable;

/**
 * A PK user's place in the room video, as fractions of its width and height.
 */
public class PkPosition implements Serializable {

	public float widthRatio;
	public float heightRatio;
}
