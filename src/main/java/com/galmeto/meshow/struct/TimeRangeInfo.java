/*
 * Plain holder of a start time, an end time, a title and a state.
 */
package com.galmeto.meshow.struct;

public class TimeRangeInfo {
    public long startTime;
    public long endTime;
    public String title;
    public int state;
}
