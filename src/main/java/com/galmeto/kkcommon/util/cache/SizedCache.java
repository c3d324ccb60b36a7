package com.galmeto.kkcommon.util.cache;

public class SizedCache<K, V> {
}
