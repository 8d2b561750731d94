/*
 * Two single-character pay parameter states: "1" for enabled and "0" for stopped.
 */
package com.evberia.pay.constant;

public class PayParaConstant {
    /*启用*/
    public static final String PAY_PARA_STATE_NORMAL = "1";
    /*停用*/
    public static final String PAY_PARA_STATE_STOP = "0";
}
