/*
 * Message sheet that adds lastTime to BaseSheet identity: two sheets are equal only if sheetId,
 * type and lastTime all match. The inherited hashCode stays consistent with that.
 */
package com.galmeto.kkcommon.struct;

public class MsgSheet extends BaseSheet {
	public long firstTime = -1;
	
	public long lastTime = -1;
	
	public int sheetType;
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof MsgSheet && super.equals(o)) {
			MsgSheet sheet = (MsgSheet) o;
			return sheet.lastTime == this.lastTime;
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		return "MsgSheet:[" + title + "," + subtitle + "," + type + "]";
	}

	public String content;

	public String iconUrl;

	public long ownerId;
}
