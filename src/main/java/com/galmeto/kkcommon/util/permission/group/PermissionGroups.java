package com.galmeto.kkcommon.util.permission.group;

public class PermissionGroups {

	public static String BASIC;
}
