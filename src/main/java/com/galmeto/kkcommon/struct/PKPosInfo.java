/*
 * Extends PkPosition with a user id, float x, y, width and height, and an int z order.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PKPosInfo extends PkPosition implements Serializable {

	public int userId;
	public float x;
	public float y;
	public float width;
	public float height;
	public int zOrder;
}
