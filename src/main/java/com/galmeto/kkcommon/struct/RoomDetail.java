/*
 * Serializable box and award holder written only through setters: award list, box name and type,
 * hasAward and totalValue. The class has no getters, so nothing in it reads these values back.
 */
package com.galmeto.kkcommon.struct;

import java.io.Serializable;
import java.util.List;

public class RoomDetail implements Serializable {

	private List<ConnectionInfo> awardList;
	private String boxName;
	private int boxType;
	private int hasAward;
	private long totalValue;

	public void setAwardList(List<ConnectionInfo> awardList) {
		this.awardList = awardList;
	}

	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}

	public void setBoxType(int boxType) {
		this.boxType = boxType;
	}

	public void setHasAward(int hasAward) {
		this.hasAward = hasAward;
	}

	public void setTotalValue(long totalValue) {
		this.totalValue = totalValue;
	}
}
