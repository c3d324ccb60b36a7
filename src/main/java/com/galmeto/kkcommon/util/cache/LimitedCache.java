package com.galmeto.kkcommon.util.cache;

import com.galmeto.kkcommon.util.apng.ApngDrawable;

public class LimitedCache<K, V> {

	public LimitedCache(int arg0) {
	}

	public void clear() {
	}

	public ApngDrawable get(String arg0) {
		return null;
	}

	public void put(String arg0, ApngDrawable arg1) {
	}
}
