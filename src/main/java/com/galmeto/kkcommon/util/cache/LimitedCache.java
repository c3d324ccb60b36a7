package com.galmeto.kkcommon.util.cache;

public class LimitedCache<K, V> {
}
