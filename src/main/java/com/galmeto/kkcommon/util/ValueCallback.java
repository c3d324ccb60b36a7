package com.galmeto.kkcommon.util;

public interface ValueCallback<T> {

	void onResult(Boolean arg0);
}
