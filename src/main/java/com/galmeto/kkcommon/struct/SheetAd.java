package com.galmeto.kkcommon.struct;

/**
 * Equality is inherited from BaseSheet, so expireTime plays no part in it.
 */
public class SheetAd extends BaseSheet {
	
	/**
	 * 表单过期时间
	 */
	public long expireTime;
}
