package com.galmeto.kkcommon.util.cache;

public class BoundedCache<K, V> {
}
