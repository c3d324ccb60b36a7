package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TimeRangeStats implements Serializable {

	public String content;
	public int count;
	public long endTime;
	public String iconUrl;
	public long id;
	public long ownerId;
	public int readState;
	public long startTime;
	public long time;
	public String title;
	public long total;
}
