/*
 * Asks for the payment result of an order through its order id, its pay serial number and its pay
 * method, all as strings.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 查询支付结果入参
 */
public class QueryWXPayOrderCombReqBO implements Serializable {

    private static final long serialVersionUID = -3861180026311735813L;

    /** 订单id */
    private String orderId;
    /** 支付流水号 */
    private String payOrderId;
    /** 支付方式 */
    private String payMethod;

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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // The three values are printed as given, nulls included.
        return "QueryWXPayOrderCombReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + ", payMethod=" + payMethod + "]";
    }

}
