package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkProp implements Serializable {

	public int count;
	public long duration;
	public int effectValue;
	public String extra;
	public String iconUrl;
	public long id;
	public String name;
	public int type;
}
