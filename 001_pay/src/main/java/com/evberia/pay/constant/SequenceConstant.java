/*
 * Holds a single name string, P_INFO_PAY_PARA, as a compile-time constant.
 */
package com.evberia.pay.constant;

public class SequenceConstant {
    public static final String PAY_PARA_SEQ = "P_INFO_PAY_PARA";
}
