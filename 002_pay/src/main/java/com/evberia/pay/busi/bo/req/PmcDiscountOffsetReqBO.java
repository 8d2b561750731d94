/*
 * Carries only the order id for a discount offset request; the order's amount and discount details
 * are not part of this object.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 优惠抵扣入参
 */
public class PmcDiscountOffsetReqBO implements Serializable {

    private static final long serialVersionUID = 1622770843476241682L;

    /** 订单id */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PmcDiscountOffsetReqBO [orderId=" + orderId + "]";
    }

}
