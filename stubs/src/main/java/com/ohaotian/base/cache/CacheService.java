package com.ohaotian.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the framework class com.ohaotian.base.cache.CacheService, written from its callers:
 * a key-value cache (bean "cacheService") that keeps its values in memory for the life of the
 * process. get gives null for a key never put.
 */
public class CacheService {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
