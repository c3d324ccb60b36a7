/*
 * Holds a platform account's uid, token, name, phone number and gender.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PlatformAccount implements Serializable {

	public String uid;
	public String token;
	public String name;
	public String phoneNum;
	public int gender;
}
