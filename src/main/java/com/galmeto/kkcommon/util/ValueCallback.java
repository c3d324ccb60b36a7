package com.galmeto.kkcommon.util;

/**
 * Receives one value when it is ready.
 */
public interface ValueCallback<T> {

	void onResult(T value);
}
