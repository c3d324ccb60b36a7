package com.galmeto.kkcommon.util.cache;

import com.galmeto.kkcommon.room.GameUrlCache;

public class LruCache<K, V> {

	public boolean containsKey(long arg0) {
		return false;
	}

	public GameUrlCache.UrlEntry get(long arg0) {
		return null;
	}

	public void put(long arg0, GameUrlCache.UrlEntry arg1) {
	}
}
