/*
 * Stores and reads values through CacheService. setValue puts redisValue under redisKey. getValue
 * reads redisKeyGet and writes the text form of what it finds back into the same object it
 * returns.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.DemoCacheBusiService;
import com.evberia.pay.busi.bo.CacheBO;
import com.ohaotian.base.cache.CacheService;

import javax.annotation.Resource;

public class DemoCacheBusiServiceImpl implements DemoCacheBusiService {

    @Resource
    CacheService cacheService;

    @Override
    public void setValue(CacheBO cacheBO) {

        // Both the key and the value are printed to standard output, not to a logger.
        System.out.println(cacheBO.getRedisKey()+":"+cacheBO.getRedisValue());
        cacheService.put(cacheBO.getRedisKey(), cacheBO.getRedisValue());
    }

    @Override
    public CacheBO getValue(CacheBO cacheBO) {
        //从缓存获取数据
        Object cached = cacheService.get(cacheBO.getRedisKeyGet());
        // A missing key stays null instead of becoming the text "null" through toString.
        String ret = cached == null ? null : cached.toString();

        //设置值
        cacheBO.setRedisKeyValue(ret);
        System.out.println(ret);
        return cacheBO;
    }

    }
