/*
 * Serializable carrier for a cache round trip, built from two pairs of strings. redisKey and
 * redisValue describe an entry to write, while redisKeyGet names the key to read and redisKeyValue
 * holds what that read returned. None of them is checked, so any may be null.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 缓存演示对象
 */
public class CacheBO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = 6488255561890694923L;

    /** 写入的键 */
    private String redisKey;
    /** 写入的值 */
    private String redisValue;
    /** 读取的键 */
    private String redisKeyGet;
    /** 读取到的值 */
    private String redisKeyValue;

    public String getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }

    public String getRedisValue() {
        return redisValue;
    }

    public void setRedisValue(String redisValue) {
        this.redisValue = redisValue;
    }

    /**
     * The key to read is kept apart from redisKey, so one object can describe a write to one key
     * and a read from another.
     */
    public String getRedisKeyGet() {
        return redisKeyGet;
    }

    public void setRedisKeyGet(String redisKeyGet) {
        this.redisKeyGet = redisKeyGet;
    }

    /**
     * Holds the value read for redisKeyGet, not for redisKey, despite the similar names.
     */
    public String getRedisKeyValue() {
        return redisKeyValue;
    }

    public void setRedisKeyValue(String redisKeyValue) {
        this.redisKeyValue = redisKeyValue;
    }

    @Override
    public String toString() {
        return "CacheBO [redisKey=" + redisKey + ", redisValue=" + redisValue + ", redisKeyGet=" + redisKeyGet + ", redisKeyValue=" + redisKeyValue + "]";
    }
}
