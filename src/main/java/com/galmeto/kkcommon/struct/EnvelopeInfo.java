package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class EnvelopeInfo implements Serializable {

	public long cofferAmount;
	public long delayTime;
	public int levelLimit;
	public long maxCofferAmount;
	public int maxCount;
	public long maxMoney;
	public int minCount;
	public long validTime;
}
