package com.galmeto.kkcommon.util;

public interface ValueCallback<T> {
}
