/*
 * Holds envelope limits: coffer amount and its maximum, maximum money, minimum and maximum counts,
 * level limit, and delay and valid times as longs.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class EnvelopeInfo implements Serializable {

	public long cofferAmount;
	public long maxMoney;
	public int minCount;
	public int maxCount;
	public int levelLimit;
	public long maxCofferAmount;
	public long delayTime;
	public long validTime;
}
