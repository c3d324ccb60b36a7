/*
 * Process-wide string-to-string cache that passes put and get to one SizedCache created with 100.
 */
package com.galmeto.kkcommon.request

import com.galmeto.kkcommon.util.cache.SizedCache

object StringCache {
    private val cache = SizedCache<String, String>(100)

    fun put(key: String, value: String) {
        cache.put(key, value)
    }

    fun get(key: String): String? {
        return cache.get(key)
    }
}
