package com.galmeto.kkcommon.shop;

/**
 * VIP and noble checks: any positive level, type or flag means the user has it.
 */
public class VipUtil {

	public static boolean isVip(int vipLevel) {
		return vipLevel > 0;
	}

	public static boolean isVipType(int userType) {
		return userType > 0;
	}

	public static boolean isNoble(int nobleFlag) {
		return nobleFlag > 0;
	}
}
