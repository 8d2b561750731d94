/*
 * Holds fixed values for pay configuration: flag strings, merchant type numbers, parameter key
 * names and payment institution ids. The flags are the strings "1" and "0", merchant types are
 * Integer and institution ids are Long, so a String "1" never equals Integer 1 or Long 1L.
 */
package com.evberia.pay.constant;

public class PayConfigConstants {
    public static final String MERCHANT_FLAG_YES = "1";                //可用时一致
    public static final String MERCHANT_FLAG_NO = "0";

    public static final Integer MERCHANT_TYPE_FATHER = 1;                //父商户
    public static final Integer MERCHANT_TYPE_SUB = 2;                    //子商户

    /**
     * These two are key names for sub-merchant settings, not the settings' values.
     */
    public static final String WX_SUB_APPID = "subAppid";
    public static final String SUB_MCH_ID = "subMchId";

    public static final Long PAYMENT_INS_ID_WX = 1L;                //微信
    public static final Long PAYMENT_INS_ID_ZFB = 2L;                //支付宝

    public static final String PAY_PARA_STATE_YES = "1";            //para表入库状态
    public static final String PAY_PARA_STATE_NO = "0";
}
