/*
 * Describes one prop: its id, name, icon, count, unit and time left.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class PropInfo implements Serializable {

	public long propId;
	public long leftTime;
	public String name;
	public String unit;
	public int count;
	public String icon;
}
