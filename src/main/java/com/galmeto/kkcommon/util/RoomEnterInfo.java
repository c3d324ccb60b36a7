/*
 * One shared instance, created on the first getInstance call, that gives readers the from and page
 * strings.
 */
package com.galmeto.kkcommon.util;

public class RoomEnterInfo {

	private static RoomEnterInfo instance;
	private String from;
	private String page;

	public static RoomEnterInfo getInstance() {
		if (instance == null) {
			instance = new RoomEnterInfo();
		}
		return instance;
	}

	public String getFrom() {
		return from;
	}

	public String getPage() {
		return page;
	}
}
