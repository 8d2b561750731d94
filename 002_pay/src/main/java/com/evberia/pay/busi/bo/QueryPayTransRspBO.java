/*
 * Holds one payment transaction record: its own String id, the Long order, business and merchant
 * ids it belongs to, method and amount, external trade references, status and times. Every field
 * is a private reference type with a plain getter and setter and no validation, so unset fields
 * read as null. toString prints them all for logs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class QueryPayTransRspBO implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 700835680309857624L;

    /**
     * A String id, unlike the Long orderId beside it, so the two cannot be compared or swapped
     * without conversion.
     */
    private String payOrderId;
    private Long orderId;
    private Long busiId;
    private Long merchantId;
    /**
     * Long here but String in QueryPaymentParameterReqBo, so passing a value between the two needs
     * an explicit conversion.
     */
    private Long payMethod;
    private Long payFee;
    private String payNotifyTransId;
    private String exchangeId;
    /**
     * Free text rather than Date, so no format is enforced. createTime and updateTime are Dates
     * stored and returned by reference.
     */
    private String tradeTime;
    private Date createTime;

    private String orderStatus;
    private Date updateTime;
    private String payMsg;

    /**
     * Strings are single-quoted and other fields are not, so a null payOrderId prints as
     * payOrderId='null' and a null payFee as payFee=null.
     */
    @Override
    public String toString() {
        return "QueryPayTransRspBO{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                '}';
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
}
