package com.galmeto.kkcommon.widget;

public class BaseBarIndicator {

	public static interface TabClickCallBack {
	}
}
