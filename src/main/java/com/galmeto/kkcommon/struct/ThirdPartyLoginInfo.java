package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ThirdPartyLoginInfo implements Serializable {

	public int gender;
	public String name;
	public String phoneNum;
	public String profileImageUrl;
	public String token;
	public String uid;
	public String unionId;
	private String openPlatform;

	public String getOpenPlatform() {
		return openPlatform;
	}
}
