package com.ohaotian.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the framework class com.ohaotian.base.cache.CacheService, written from its callers:
 * a key-value cache (bean "cacheService") that keeps its values in memory for the life of the
 * process. get gives the value put under the key; for a key it does not hold, it asks the
 * CacheExecuterService beans of its context (the loaders from the database) in turn and keeps the
 * first value one of them finds. get gives null when no loader has the key either.
 */
public class CacheService implements ApplicationContextAware {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        Object value = values.get(key);
        if (value != null || context == null) {
            return value;
        }
        for (CacheExecuterService<?> loader : context.getBeansOfType(CacheExecuterService.class).values()) {
            value = loader.getParamFromDb(key);
            if (value != null) {
                values.put(key, value);
                return value;
            }
        }
        return null;
    }
}
