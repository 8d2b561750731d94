/*
 * Holds one refund record as a plain mutable bean: fields start unset and each setter stores its
 * argument as given, with no check, conversion or copying.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Refund transaction of an order.
 */
public class PorderRefundTransPo {
    private String refundOrderId;
    private String payOrderId;
    /**
     * This is a boxed Long like the other id and amount fields, so it reads null until it is set;
     * orderSort below is a primitive int and reads 0 instead.
     */
    private Long orderId;
    private Long busiId;
    private Long merchantId;
    private Long payMethod;
    /**
     * This is a whole-number Long, so any decimal amount has to be scaled to an integer unit
     * before it is stored here.
     */
    private Long payFee;
    private String orderStatus;
    private String payMsg;
    private String payNotifyTransId;
    /**
     * The trade time is kept as text rather than as a Date, so its format is whatever the caller
     * supplies and nothing here parses it.
     */
    private String tradeTime;
    private int orderSort;
    /**
     * The Date objects are mutable and kept by reference, so changing a Date after passing it to a
     * setter, or one returned by a getter, changes this record too.
     */
    private Date createTime;
    private Date updateTime;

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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
