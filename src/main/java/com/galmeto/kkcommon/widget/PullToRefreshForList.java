package com.galmeto.kkcommon.widget;

public class PullToRefreshForList {

	public static interface UpdateHandle {
	}
}
