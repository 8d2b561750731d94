/*
 * Carries the refund parameters that tradeRefund copies field by field into
 * AlipayTradeRefundModel. Each setter returns this for chaining, and no value is checked before
 * the call.
 */
package com.evberia.pay.ali.model;

import java.io.Serializable;

/**
 * 交易退款（alipay.trade.refund）请求参数
 */
public class AlipayTradeRefundRequestBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the only trade key the service sets on the refund model.
     */
    private String outTradeNo;

    /**
     * Passed as text, unchanged; no code here compares it with the original payment amount.
     */
    private String refundAmount;

    private String refundReason;

    /**
     * Copied to the model's outRequestNo. When it is left null, the model field stays null as
     * well.
     */
    private String outRequestNo;

    private String storeId;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public AlipayTradeRefundRequestBuilder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public AlipayTradeRefundRequestBuilder setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
        return this;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public AlipayTradeRefundRequestBuilder setRefundReason(String refundReason) {
        this.refundReason = refundReason;
        return this;
    }

    public String getOutRequestNo() {
        return outRequestNo;
    }

    public AlipayTradeRefundRequestBuilder setOutRequestNo(String outRequestNo) {
        this.outRequestNo = outRequestNo;
        return this;
    }

    public String getStoreId() {
        return storeId;
    }

    public AlipayTradeRefundRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

}
