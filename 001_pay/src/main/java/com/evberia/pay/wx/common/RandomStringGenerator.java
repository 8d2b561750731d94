package com.evberia.pay.wx.common;

import java.util.Random;

/**
 * 随机字符串（微信 nonce_str / nonceStr）
 */
public class RandomStringGenerator {

    private static final String BASE = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final Random RANDOM = new Random();

    /**
     * 生成指定长度的随机字符串（字母和数字）
     */
    public static String getRandomStringByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(BASE.charAt(RANDOM.nextInt(BASE.length())));
        }
        return sb.toString();
    }
}
