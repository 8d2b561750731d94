/*
 * Carries the input of PorderPayTransAtomService's create, its payOrderId update and query, and
 * its condition query. It holds the pay serial, order, business system, merchant, pay method,
 * amount, status, channel message and serial, trade time and update time. Every field is a boxed
 * or reference type, so any field left unset reads as null. The class does no checking of its own
 * and only stores what its setters receive.
 */
package com.evberia.pay.atom.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 原子服务入参--支付请求表（P_ORDER_PAY_TRANS），按同名属性复制到 PorderPayTransPo
 */
public class PorderPayTransAtomReqBo implements Serializable {

    /**
     * Fixed serial version so a serialized instance still deserializes after compatible changes to
     * the class; changing it makes streams written with the old value fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1277026368063833213L;

    /** 支付流水号 */
    private String payOrderId;
    /** 订单编号 */
    private Long orderId;
    /** 业务系统id */
    private Long busiId;
    /** 商户id */
    private Long merchantId;
    /** 支付方式 */
    private Long payMethod;
    /** 支付金额 */
    private Long payFee;
    /** 状态 A00/A10/A20 */
    private String orderStatus;
    /** 支付返回信息 */
    private String payMsg;
    /** 渠道交易流水号 */
    private String payNotifyTransId;
    /** 交易时间 */
    private String tradeTime;
    /** 更新时间 */
    private Date updateTime;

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

    /**
     * tradeTime is kept as a String while updateTime is a java.util.Date, so the trade time passes
     * through as text with no parsing or format check here.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that Date object show through
     * this field.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints all eleven fields, payMsg included; through string concatenation, unset fields appear
     * as the text null.
     */
    @Override
    public String toString() {
        return "PorderPayTransAtomReqBo [payOrderId=" + payOrderId + ", orderId=" + orderId + ", busiId=" + busiId + ", merchantId=" + merchantId
                + ", payMethod=" + payMethod + ", payFee=" + payFee + ", orderStatus=" + orderStatus + ", payMsg=" + payMsg
                + ", payNotifyTransId=" + payNotifyTransId + ", tradeTime=" + tradeTime + ", updateTime=" + updateTime + "]";
    }

}
