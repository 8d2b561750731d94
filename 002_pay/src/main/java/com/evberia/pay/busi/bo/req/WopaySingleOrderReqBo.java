/*
 * Carries the four String inputs of a single Wopay refund as a mutable bean with no validation, so
 * any of them may be null until set.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 沃支付单笔退款入参
 */
public class WopaySingleOrderReqBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -1545843175639753006L;

    /** 订单id */
    private String orderId;
    /** 支付方式 */
    private String payMethod;
    /** 支付流水号 */
    private String payOrderId;
    /** 退款原因 */
    private String reason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Unset fields print as "null".
        return "WopaySingleOrderReqBo [orderId=" + orderId + ", payMethod=" + payMethod + ", payOrderId=" + payOrderId + ", reason=" + reason + "]";
    }

}
