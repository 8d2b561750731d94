/*
 * Serializable refund request that carries merchant and original order ids, the original pay
 * serial number, the refund amount and reason, plus a parameter map. The ids are boxed Longs, so
 * unset values read as null. The amount is a BigDecimal in yuan, which keeps its scale: 12.50 and
 * 12.5 are equal under compareTo but not under equals.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 支付宝退款入参
 */
public class AliRefundReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = 9077926645179537627L;

    /** 商户id */
    private Long merchantId;
    /** 原支付订单id */
    private Long orderId;
    /** 原支付流水号 */
    private String payOrderId;
    /** 退款金额（元） */
    private BigDecimal refundFee;
    /** 退款原因 */
    private String refundReason;
    /** 支付参数（appid、privateKey、publicKey） */
    private Map<String, Object> paramMap;

    /**
     * Returns null when no merchant id was set, so unboxing it without a check throws
     * NullPointerException.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Returns the amount exactly as it was set, with no rounding or sign check; for example, -1 or
     * 0.001 passes through unchanged.
     */
    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Returns the live parameter map, so changes made through it are shared with this request.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Prints five fields and leaves out paramMap, so the map's contents never appear in the text.
     */
    @Override
    public String toString() {
        return "AliRefundReqBo [merchantId=" + merchantId + ", orderId=" + orderId + ", payOrderId=" + payOrderId + ", refundFee=" + refundFee + ", refundReason=" + refundReason + "]";
    }
}
