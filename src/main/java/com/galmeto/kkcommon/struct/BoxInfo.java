package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class BoxInfo implements Serializable {

	public String boxOpen;
	public String boxWait;
	public String describe;
	public String key;
	public String value;
	public long version;
}
