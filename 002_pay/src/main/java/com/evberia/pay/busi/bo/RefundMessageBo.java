/*
 * Groups the three identifiers that tie a refund to its original payment: the payment serial
 * number, the channel's serial for that payment, and the refund serial number.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 一种支付方式的退款流水信息
 */
public class RefundMessageBo implements Serializable {

    private static final long serialVersionUID = -7784265853106150709L;

    /** 原支付流水号 */
    private String payOrderId;
    /** 原支付渠道流水号 */
    private String payNotifyTransId;
    /** 退款流水号 */
    private String refundOrderId;

    /**
     * All three are strings stored unchecked, so any may be null. Nothing here links them or
     * checks that they belong together.
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    @Override
    public String toString() {
        return "RefundMessageBo [payOrderId=" + payOrderId + ", payNotifyTransId=" + payNotifyTransId + ", refundOrderId=" + refundOrderId + "]";
    }
}
