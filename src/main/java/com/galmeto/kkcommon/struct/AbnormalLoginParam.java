/*
 * Bundles the values of one login attempt: phone number, user id, password, verify code, account,
 * a string named up and an int login type, plus the needEncrypt, needDecode and manual flags.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class AbnormalLoginParam implements Serializable {

	public String phoneNum;
	public long userId;
	public String password;
	public String verifyCode;
	public String up;
	public boolean needEncrypt;
	public String account;
	public int loginType;
	public boolean needDecode;
	public boolean manual;
}
