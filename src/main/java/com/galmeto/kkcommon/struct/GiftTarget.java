package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GiftTarget implements Serializable {

	public String nickName;
	public String portraitPath;
	public long userId;
}
