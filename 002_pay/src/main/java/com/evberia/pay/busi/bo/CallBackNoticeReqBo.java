/*
 * Callback request that pairs a boxed order id with a pay method string. Both may be null.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 回调通知入参
 */
public class CallBackNoticeReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = 3052300788000325047L;

    /** 订单id */
    private Long orderId;
    /** 支付方式 */
    private String payMethod;

    /**
     * Returns null when unset, so unboxing it without a check throws NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * payMethod is a free string, and CashRefundReqBo carries the same field.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "CallBackNoticeReqBo [orderId=" + orderId + ", payMethod=" + payMethod + "]";
    }
}
