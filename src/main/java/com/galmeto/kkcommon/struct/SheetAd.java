/*
 * Ad sheet that adds expiry, content and owner fields to BaseSheet and keeps its equality by
 * sheetId and type.
 */
package com.galmeto.kkcommon.struct;

public class SheetAd extends BaseSheet {
	
	/**
	 * 表单过期时间
	 */
	public long expireTime;

	public String content;

	public String iconUrl;

	public long ownerId;

	public int readState;

	public long userId;
}
