/*
 * Names the order to close through its order id and its pay serial number, both as strings; no
 * check is made here, so null or blank values pass through as given.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 关闭订单入参
 */
public class PmcCloseOrderCombReqBO implements Serializable {

    private static final long serialVersionUID = -2332288745561777940L;

    /** 订单id */
    private String orderId;
    /** 支付流水号 */
    private String payOrderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String toString() {
        // Both ids are printed as given, null included.
        return "PmcCloseOrderCombReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + "]";
    }

}
