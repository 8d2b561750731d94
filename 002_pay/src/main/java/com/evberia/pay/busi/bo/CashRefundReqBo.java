/*
 * Serializable cash-refund request that ties a refund to its original order. It carries the
 * original order id, the refund order id and refund serial number, the pay method, the reason, the
 * amount in yuan and the merchant id. Every id is a boxed Long, or a String for the serial number,
 * and nothing here checks for null, for a non-positive amount, or for an amount above the original
 * payment.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 现金退款入参
 */
public class CashRefundReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -4843450691681147260L;

    /** 原支付订单id */
    private Long orderId;
    /** 退款订单id */
    private Long refundId;
    /** 支付方式 */
    private String payMethod;
    /** 退款流水号 */
    private String refundOrderId;
    /** 退款原因 */
    private String refundReason;
    /** 退款金额（元） */
    private BigDecimal refundFee;
    /** 商户id */
    private Long merchantId;

    /**
     * Returns the original payment order's id, not the refund's own, which getRefundId returns.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * The refund serial number is a String, while refundId is a Long, so the two are not
     * interchangeable.
     */
    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Returned exactly as set; for example, 0 or -5.00 passes through unchanged, so range checks
     * must happen elsewhere.
     */
    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Prints all seven fields, including the reason and the amount.
     */
    @Override
    public String toString() {
        return "CashRefundReqBo [orderId=" + orderId + ", refundId=" + refundId + ", payMethod=" + payMethod + ", refundOrderId=" + refundOrderId + ", refundReason=" + refundReason + ", refundFee=" + refundFee + ", merchantId=" + merchantId + "]";
    }
}
