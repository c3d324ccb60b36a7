package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PropUpdate implements Serializable {

	public String firstDan;
	public int firstScore;
	public long firstUserId;
	public String secondDan;
	public int secondScore;
	public long secondUserId;
}
