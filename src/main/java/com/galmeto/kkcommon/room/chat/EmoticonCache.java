/*
 * Keeps one shared instance, made on the first getInstance call.
 */
package com.galmeto.kkcommon.room.chat;

public class EmoticonCache {

	private static EmoticonCache instance;

	public void clear() {
	}

	public static EmoticonCache getInstance() {
		if (instance == null) {
			instance = new EmoticonCache();
		}
		return instance;
	}
}
