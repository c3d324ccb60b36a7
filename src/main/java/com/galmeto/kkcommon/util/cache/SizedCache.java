package com.galmeto.kkcommon.util.cache;

import com.galmeto.kkcommon.struct.UserInfo;

public class SizedCache<K, V> {

	public SizedCache(int arg0) {
	}

	public UserInfo get(long arg0) {
		return null;
	}

	public void put(long arg0, UserInfo arg1) {
	}
}
