/*
 * One shared instance, created on the first getInstance call, that records how the room was
 * entered: the text enterFrom and the number fromType, each replaced by its setter.
 */
package com.galmeto.kkcommon.util;

public class RoomPrefs {

	private static RoomPrefs instance;
	private String enterFrom;
	private int fromType;

	public static RoomPrefs getInstance() {
		if (instance == null) {
			instance = new RoomPrefs();
		}
		return instance;
	}

	public void setEnterFrom(String enterFrom) {
		this.enterFrom = enterFrom;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}
}
