/*
 * Exposes a single int gift version through a getter, with no setter.
 */
package com.galmeto.kkcommon.room.gift;

public class AllGiftAboutInfo {

	private int giftVersion;

	public int getGiftVersion() {
		return giftVersion;
	}
}
