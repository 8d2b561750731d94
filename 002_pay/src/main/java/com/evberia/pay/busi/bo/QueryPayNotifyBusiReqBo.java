/*
 * Carries the one payment serial number used to poll for a payment result. It is a string and is
 * not checked for null or empty.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付结果轮询入参
 */
public class QueryPayNotifyBusiReqBo implements Serializable {

    private static final long serialVersionUID = -305280293245875187L;

    /** 支付流水号 */
    private String payOrderId;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String toString() {
        return "QueryPayNotifyBusiReqBo [payOrderId=" + payOrderId + "]";
    }
}
