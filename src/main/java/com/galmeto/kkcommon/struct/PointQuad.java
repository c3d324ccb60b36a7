/*
 * Holds the four corner points of a quad as PointF values, each null until set, plus an int type.
 */
package com.galmeto.kkcommon.struct;

import android.graphics.PointF;
import java.io.Serializable;

public class PointQuad implements Serializable {

	public int type;
	public PointF topLeft;
	public PointF bottomRight;
	public PointF bottomLeft;
	public PointF topRight;
}
