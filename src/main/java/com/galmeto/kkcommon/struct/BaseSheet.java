/*
 * Common fields for a sheet entry; subclasses inherit identity by sheetId and type.
 */
package com.galmeto.kkcommon.struct;

public abstract class BaseSheet {

	public int type;

	public long id;

	public long time;

	public boolean read = false;
	
	public int status;
	
	public String name;
	
	public String title;
	
	public String subtitle;
	
	public long sheetId;
	
	// 表单等级
	public int level = 1;
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof BaseSheet) {
			BaseSheet sheet = (BaseSheet) o;
			// 只比较表单id和类型
			return sheet.sheetId == this.sheetId && sheet.type == this.type;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit sheetId into 32 bits and adds type, the same two fields equals checks,
		// so equal sheets hash alike.
		return 31 * (int) (sheetId ^ (sheetId >>> 32)) + type;
	}
}
