/*
 * A BaseSheet entry covering a span from startTime to endTime, with count, total, content, icon
 * and readState.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class TimeRangeStats extends BaseSheet implements Serializable {

	public String content;
	public int count;
	public long ownerId;
	public long endTime;
	public long startTime;
	public String iconUrl;
	public long total;
	public int readState;
}
