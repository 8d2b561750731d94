package com.evberia.pay.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转换工具。库中金额以万分之一元（Long）存放，页面及接口以元（BigDecimal）表示。
 */
public class MoneyUtil {

    /** 1 元 = 10000 个存储单位 */
    private static final BigDecimal UNIT = new BigDecimal(10000);

    /**
     * 元 → 万分之一元. Digits past the fourth decimal are dropped.
     */
    public static Long BigDecimal2Long(BigDecimal yuan) {
        return yuan.multiply(UNIT).longValue();
    }

    /**
     * 元 → 万分之一元, the same conversion as BigDecimal2Long.
     */
    public static Long BigDecimalToLong(BigDecimal yuan) {
        return BigDecimal2Long(yuan);
    }

    /**
     * 万分之一元 → 元, rounded half-up to two decimals (fen).
     */
    public static BigDecimal LongToBigDecimal(Long fee) {
        return new BigDecimal(fee).divide(UNIT, 2, RoundingMode.HALF_UP);
    }

    /**
     * 万分之一元 → 元, the same conversion as LongToBigDecimal.
     */
    public static BigDecimal BigDecimalFLong(Long fee) {
        return LongToBigDecimal(fee);
    }
}
