package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.room.gift.Gift;
import java.util.ArrayList;

public class GiftResDownloader {

	private static GiftResDownloader instance;

	public void download(ArrayList<Gift> arg0) {
	}

	public static GiftResDownloader getInstance() {
		if (instance == null) {
			instance = new GiftResDownloader();
		}
		return instance;
	}
}
