package com.galmeto.kkcommon.struct;

import android.graphics.PointF;
import java.io.Serializable;

public class PointQuad implements Serializable {

	public PointF bottomLeft;
	public PointF bottomRight;
	public PointF topLeft;
	public PointF topRight;
	public int type;
}
