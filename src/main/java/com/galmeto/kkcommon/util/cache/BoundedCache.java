package com.galmeto.kkcommon.util.cache;

public class BoundedCache<K, V> {

	public String get(String arg0) {
		return null;
	}

	public void put(String arg0, String arg1) {
	}

	public void remove(String arg0) {
	}
}
