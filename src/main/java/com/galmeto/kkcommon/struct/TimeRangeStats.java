package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TimeRangeStats implements Serializable {

	public String content;
	public int count;
	public long ownerId;
	public long endTime;
	public long startTime;
	public String title;
	public String iconUrl;
	public long total;
	public long time;
	public int readState;
	public long id;
}
