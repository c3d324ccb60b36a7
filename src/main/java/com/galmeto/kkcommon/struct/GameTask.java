package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GameTask implements Serializable {

	public String requiredLevel;
	public String title;
	public int type;
	public String url;
}
