package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ThirdPartyLoginInfo implements Serializable {

	public String uid;
	public String phoneNum;
	public String name;
	public String profileImageUrl;
	public String unionId;
	public String token;
	public int gender;
	private int openPlatform;

	public int getOpenPlatform() {
		return openPlatform;
	}
}
