/*
 * Holds a music id, a start time and a state, all as longs.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class MusicStatus implements Serializable {

	public long startTime;
	public long musicId;
	public long state;
}
