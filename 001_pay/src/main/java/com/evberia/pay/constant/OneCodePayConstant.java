/*
 * Fixed field values for the epayQRCode service: a two-digit charset code ("02", not a charset
 * name), interface version 1.0, signature type RSA and currency CNY.
 */
package com.evberia.pay.constant;

public class OneCodePayConstant {
    //字符集：固定字符集：1-文本；
    //02-UTF-8
    //03-GBK
    public static final String CHARSET_UTF8 = "02";

    //版本号:
//    1.0
    public static final String INTERFACE_VERSION_1_0 = "1.0";

    //    RSA-RSA（SHA-256）
    public static final String SIGN_TYPE_RSA = "RSA";

    //接口类型：
    //epayQRCode。
    public static final String SERVICE_QRCODE = "epayQRCode";

    //币种.枚举
    //CNY-人民币
    public static final String CURRENCY_RMB = "CNY";
}
