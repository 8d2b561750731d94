/*
 * Holds one refund record as returned by a query: refund, payment, order and agent ids, business
 * and merchant ids, method, amount and integral, external references and coupon, status and times,
 * plus an orderSort value. Every field except orderSort is boxed or String and reads as null when
 * unset, while orderSort is a primitive int that defaults to 0. Each field has a plain getter and
 * setter with no validation, and toString prints every field for logs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class QueryRefundRspBO implements Serializable {
    /**
     * Fixed serialization version. Adding fields keeps old serialized data readable, but changing
     * this number does not.
     */
    private static final long serialVersionUID = -1809835447864391689L;

    /**
     * Three ids of different types, two Strings and a Long orderId, so they cannot be compared
     * directly without conversion.
     */
    private String refundOrderId;
    private String payOrderId;
    private Long orderId;
    private String agentOrderId;
    private Long busiId;
    private Long merchantId;
    private Long payMethod;
    /**
     * payFee and payIntegral are separate Long values. Nothing here combines them or requires
     * either one to be set.
     */
    private Long payFee;
    private Long payIntegral;
    private String payNotifyTransId;
    private String exchangeId;
    private String couponNo;
    /**
     * Text rather than Date, so no format is enforced, unlike createTime and updateTime.
     */
    private String tradeTime;
    private Date createTime;

    private String orderStatus;
    private Date updateTime;
    private String payMsg;

    //查询附加退款查询所用
    private int orderSort;

    /**
     * Includes orderSort, which prints as 0 rather than null when never set. String fields are
     * single-quoted, so a null refundOrderId prints as refundOrderId='null'.
     */
    @Override
    public String toString() {
        return "QueryRefundRspBO{" +
                "refundOrderId='" + refundOrderId + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", agentOrderId='" + agentOrderId + '\'' +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payIntegral=" + payIntegral +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", couponNo='" + couponNo + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", orderSort=" + orderSort +
                '}';
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getAgentOrderId() {
        return agentOrderId;
    }

    public void setAgentOrderId(String agentOrderId) {
        this.agentOrderId = agentOrderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public Long getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(Long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    /**
     * Returns 0 when never set, so callers cannot tell an unset value from an explicit 0.
     */
    public int getOrderSort() {
        return orderSort;
    }

    /**
     * Takes a primitive int, so null cannot be passed here; unboxing a null Integer at the call
     * site throws NullPointerException.
     */
    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }
}
