package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PlatformAccount implements Serializable {

	public int gender;
	public String name;
	public String phoneNum;
	public String token;
	public String uid;

	public int getOpenPlatform() {
		return 0;
	}
}
