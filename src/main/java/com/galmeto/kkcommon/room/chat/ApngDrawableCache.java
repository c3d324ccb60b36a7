/*
 * Caches decoded APNG drawables by key in one shared instance and, on a miss, loads the value
 * through a caller-supplied provider and stores the result. Every method is synchronized on that
 * instance, so a provider's load runs while the lock is held, and other callers wait until it
 * finishes.
 */
package com.galmeto.kkcommon.room.chat;

import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.apng.ApngDrawable;
import com.galmeto.kkcommon.util.cache.SizedCache;

/**
 * Process-wide holder of decoded APNG drawables keyed by image URI, capped at 10 entries by
 * SizedCache.
 */
public class ApngDrawableCache {

	private static ApngDrawableCache instance;

	public static ApngDrawableCache getInstance() {
		if (instance == null)
			synchronized (ApngDrawableCache.class) {
				if (instance == null) {
					instance = new ApngDrawableCache();
				}
			}
		return instance;
	}

	private SizedCache<String, ApngDrawable> cache = new SizedCache<String, ApngDrawable>(10);

	/**
	 * A miss with a null provider returns null and stores nothing; otherwise whatever the provider
	 * returns is stored under the key and returned.
	 */
	public synchronized ApngDrawable getOrLoad(String key, ApngDrawableProvider provider) {
		Logger.info("APNGDrawableCacheManager", "=====getcache1");
		ApngDrawable drawable = cache.get(key);
		if (drawable == null) {
			if (provider != null) {
				drawable = provider.load();
				put(key, drawable);
			}
		}
		Logger.info("APNGDrawableCacheManager", "=====getcache1");
		return drawable;
	}

	public synchronized void put(String key, ApngDrawable drawable) {
		cache.put(key, drawable);
	}

	public synchronized void clear() {
		cache.clear();
	}

	public interface ApngDrawableProvider {
		ApngDrawable load();
	}

}
