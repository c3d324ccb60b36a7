package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PropUpdate implements Serializable {

	public long firstUserId;
	public String firstDan;
	public int firstScore;
	public long secondUserId;
	public String secondDan;
	public int secondScore;
}
