package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PropInfo implements Serializable {

	public int count;
	public String icon;
	public long leftTime;
	public String name;
	public long propId;
	public String unit;
}
