/*
 * Account data from an outside login; getOpenPlatform returns 0 whichever fields are filled.
 */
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

	public int getOpenPlatform() {
		return 0;
	}
}
