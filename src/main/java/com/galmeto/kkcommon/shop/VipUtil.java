package com.galmeto.kkcommon.shop;

public class VipUtil {

	public static boolean isNoble(int arg0) {
		return false;
	}

	public static boolean isVip(int arg0) {
		return false;
	}

	public static boolean isVipType(int arg0) {
		return false;
	}
}
