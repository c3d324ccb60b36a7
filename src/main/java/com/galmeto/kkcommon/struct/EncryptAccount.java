package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class EncryptAccount implements Serializable {

	public String token;
	public String userId;
}
