package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkPosition implements Serializable {

	public int widthRatio;
	public int heightRatio;
}
