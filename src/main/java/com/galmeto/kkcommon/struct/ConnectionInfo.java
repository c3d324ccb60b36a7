/*
 * Describes one award entry: its id, type, amount, value, unit, name and icon URL. Every field is
 * private and has only a setter, so values can be filled in but not read back through this class.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class ConnectionInfo implements Serializable {

	private int amount;
	private int awardId;
	private int awardType;
	private String iconUrl;
	private String name;
	private String unit;
	private int value;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setAwardId(int awardId) {
		this.awardId = awardId;
	}

	public void setAwardType(int awardType) {
		this.awardType = awardType;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
