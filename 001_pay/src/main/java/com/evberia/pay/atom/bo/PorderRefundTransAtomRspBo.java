/*
 * Holds one refund transaction as returned by queryOrderRefundTransByRefundOrderId and, in a list,
 * by queryOrderRefundTransByCondition. Its thirteen fields match PorderRefundTransAtomReqBo in
 * name and type. This differs from the pay pair, whose response drops four fields, and it means a
 * result can be set field by field onto a request object without losing any value.
 */
package com.evberia.pay.atom.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 原子服务出参--退款请求表，由 PorderRefundTransPo 按同名属性复制而来
 */
public class PorderRefundTransAtomRspBo implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2048419395815940298L;

    /** 退款流水号 */
    private String refundOrderId;
    /** 原支付流水号 */
    private String payOrderId;
    /** 订单编号 */
    private Long orderId;
    /** 业务系统id */
    private Long busiId;
    /** 商户id */
    private Long merchantId;
    /** 支付方式 */
    private Long payMethod;
    /** 金额 */
    private Long payFee;
    /** 状态 B00/B10/B20 */
    private String orderStatus;
    /** 返回信息 */
    private String payMsg;
    /** 渠道退款流水号 */
    private String payNotifyTransId;
    /** 交易时间 */
    private String tradeTime;
    /** 序号 */
    private int orderSort;
    /** 创建时间 */
    private Date createTime;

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

    /**
     * payFee is a boxed Long; unboxing it when the result left it null throws
     * NullPointerException.
     */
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

    /**
     * orderSort is a primitive int and defaults to 0, so a result whose sort was not filled shows
     * 0 rather than null.
     */
    public int getOrderSort() {
        return orderSort;
    }

    public void setOrderSort(int orderSort) {
        this.orderSort = orderSort;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this object's
     * value.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints all thirteen fields in declaration order; reference fields that are unset appear as
     * null.
     */
    @Override
    public String toString() {
        return "PorderRefundTransAtomRspBo [refundOrderId=" + refundOrderId + ", payOrderId=" + payOrderId + ", orderId=" + orderId + ", busiId=" + busiId
                + ", merchantId=" + merchantId + ", payMethod=" + payMethod + ", payFee=" + payFee + ", orderStatus=" + orderStatus
                + ", payMsg=" + payMsg + ", payNotifyTransId=" + payNotifyTransId + ", tradeTime=" + tradeTime + ", orderSort=" + orderSort
                + ", createTime=" + createTime + "]";
    }

}
