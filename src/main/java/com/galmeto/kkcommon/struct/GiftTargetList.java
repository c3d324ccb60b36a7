/*
 * Holds gift targets in five fixed slots, first through fifth, any of which may be null, plus a
 * shared portrait prefix.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class GiftTargetList implements Serializable {

	public String portraitPrefix;
	public GiftTarget first;
	public GiftTarget second;
	public GiftTarget third;
	public GiftTarget fourth;
	public GiftTarget fifth;
}
