package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PKPosInfo implements Serializable {

	public float height;
	public int userId;
	public float width;
	public float x;
	public float y;
	public int zOrder;
}
