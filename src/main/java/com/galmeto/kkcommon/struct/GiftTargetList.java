package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GiftTargetList implements Serializable {

	public GiftTarget fifth;
	public GiftTarget first;
	public GiftTarget fourth;
	public String portraitPrefix;
	public GiftTarget second;
	public GiftTarget third;
}
