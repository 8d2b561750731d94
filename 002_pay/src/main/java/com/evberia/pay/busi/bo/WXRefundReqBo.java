/*
 * Gathers everything for one WeChat refund: the merchant's trade and refund numbers, the WeChat
 * transaction id, the original amount and the amount to refund, a reason, and internal order,
 * refund and merchant ids. Amounts are BigDecimal, which keeps decimal values such as 0.10 exact
 * instead of the binary rounding a double would bring. The internal ids and merchantId are Long
 * here, whereas WXJsapiPayBusiReqBO and WXUnifiedOrderReqBO keep orderId and merchantId as String,
 * so values must be converted when moving between them.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 微信退款入参
 */
public class WXRefundReqBo implements Serializable {

    private static final long serialVersionUID = -1017064657356696239L;

    /** 商户订单号 */
    private String outTradeNo;
    /** 商户退款单号 */
    private String outRefundNo;
    /** 微信支付订单号 */
    private String transactionId;
    /** 订单金额（元） */
    private BigDecimal totalFee;
    /** 退款金额（元） */
    private BigDecimal refundFee;
    /** 退款原因 */
    private String refundDesc;
    /** 原支付订单id */
    private Long orderId;
    /** 退款订单id */
    private Long refundId;
    /** 支付方式 */
    private String payMethod;
    /** 商户id */
    private Long merchantId;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /**
     * Nothing here checks that refundFee is at most totalFee or that either is positive; a partial
     * refund simply sets refundFee below totalFee, for example totalFee 10.00 and refundFee 3.50.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String toString() {
        // Prints all ten fields, with null ones shown as the text null.
        return "WXRefundReqBo [outTradeNo=" + outTradeNo + ", outRefundNo=" + outRefundNo + ", transactionId=" + transactionId + ", totalFee=" + totalFee + ", refundFee=" + refundFee + ", refundDesc=" + refundDesc + ", orderId=" + orderId + ", refundId=" + refundId + ", payMethod=" + payMethod + ", merchantId=" + merchantId + "]";
    }
}
