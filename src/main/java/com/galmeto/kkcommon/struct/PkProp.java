/*
 * Describes one PK prop: id, type, name, icon URL, count, effect value, duration and an extra
 * string.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PkProp implements Serializable {

	public int type;
	public String iconUrl;
	public int count;
	public int effectValue;
	public long id;
	public String name;
	public String extra;
	public long duration;
}
