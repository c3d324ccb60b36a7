package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.room.BaseKKRoom;

public class BitmapReader {

	public static String create(BaseKKRoom arg0) {
		return null;
	}
}
