/*
 * Fixed field values for the Wopay interface: version, transaction type and mode, response modes,
 * charset, signature types, field names, and callback and ability flags. Some pairs hold the same
 * text. CHAR_SET and CHAR_SET_UTF8 are both UTF-8, and SIGN_TYPE_RSA and SIGNTYPE_RSA_SHA256 are
 * both RSA_SHA256, which differs from OneCodePayConstant.SIGN_TYPE_RSA.
 */
package com.evberia.pay.constant;

public class WopayConstant {
    /* 接口版本 */
    public static final String INTERFACE_VERSION = "2.0.0.0";

    /**
     * 支付参数
     * 交易类型
     */
    public static final String TRAN_TYPE = "20101";
    /**
     * 字符集：固定字符集：UTF-8
     */
    public static final String CHAR_SET = "UTF-8";
    /**
     * 交易模式 固定字符串：0001
     */
    public static final String TRADE_MODE = "0001";
    /**
     * 支付应答:下载二维码
     */
    public final static String RESP_MODE_1 = "1";

    /**
     * 轻应答
     */
    public final static String RESP_MODE_2 = "2";
    /**
     * 支付完成应答
     */
    public final static String RESP_MODE_3 = "3";

    /**
     * 字符集：固定字符集：UTF-8
     */
    public static final String CHAR_SET_UTF8 = "UTF-8";

    /* 私钥签名方式 */
    public static final String SIGN_TYPE_RSA = "RSA_SHA256";

    /*
     * 明细查询参数
     */
    public static final String EXCEPT_SIGNMSG = "signMsg";
    public static final String EXCEPT_HMAC = "hmac";
    public static final String EXCEPT_CERT = "cert";

    /* 私钥签名方式 */
    public static final String SIGNTYPE_RSA_SHA256 = "RSA_SHA256";
    /**
     * SM2_SM3 is the only signature value declared here other than RSA_SHA256.
     */
    public static final String SIGNTYPE_SM2_SM3 = "SM2_SM3";

    /*
     * 是否接收后台通知，1表示接收,2表示不接收,3表示出错
     */
    public static final String WOPAY_INTERNET_CALLBACK_SUC = "1";
    public static final String WOPAY_INTERNET_CALLBACK_FAL = "2";
    /**
     * The three callback values are distinct strings, so an error result (3) never equals a
     * refusal (2).
     */
    public static final String WOPAY_INTERNET_CALLBACK_DFF = "3";

    /*
     * 表示该账号是否支持该能力 1：支持 0：不支持
     */
    public static final String ABILITY_SWITCH_YES = "1";
    /**
     * Both switch values are single-digit Strings, so an int 1 never equals ABILITY_SWITCH_YES.
     */
    public static final String ABILITY_SWITCH_NO = "0";
}
