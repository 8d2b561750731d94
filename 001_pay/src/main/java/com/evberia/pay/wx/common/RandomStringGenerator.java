/*
 * Produces nonce strings by passing the requested length to RsaEncodeUtil. Every request model
 * here asks for 32.
 */
package com.evberia.pay.wx.common;

import com.evberia.pay.util.RsaEncodeUtil;

/**
 * 随机字符串（微信 nonce_str / nonceStr）
 */
public class RandomStringGenerator {

    /**
     * 生成指定长度的随机字符串（字母和数字）
     */
    public static String getRandomStringByLength(int length) {
        return RsaEncodeUtil.getRandomStringByLength(length);
    }
}
