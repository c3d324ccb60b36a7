package com.galmeto.kkcommon.widget;

public class BaseBarIndicator {

	public static interface TabClickCallBack {

		void onTabClick(int arg0);
	}

}
