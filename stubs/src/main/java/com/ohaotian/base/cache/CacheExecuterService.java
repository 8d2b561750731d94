package com.ohaotian.base.cache;

/**
 * Stand-in for the framework interface com.ohaotian.base.cache.CacheExecuterService, written from
 * its callers: a loader that reads the value for a cache key from the database.
 */
public interface CacheExecuterService<T> {

    T getParamFromDb(String... key);
}
