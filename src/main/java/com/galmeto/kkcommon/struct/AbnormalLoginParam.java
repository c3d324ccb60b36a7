package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class AbnormalLoginParam implements Serializable {

	public String account;
	public int loginType;
	public boolean manual;
	public boolean needDecode;
	public boolean needEncrypt;
	public String password;
	public String phoneNum;
	public String up;
	public long userId;
	public String verifyCode;
}
