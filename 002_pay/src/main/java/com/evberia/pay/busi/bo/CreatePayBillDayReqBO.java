/*
 * Holds one line of a daily reconciliation bill. It covers order and pay-order ids, refund ids,
 * the bill date and serial, busiId and merchant, order and pay-method codes with display names,
 * three amounts, outside transaction and buyer ids, trade time, creator and device number. Values
 * go in through setters and come out through getters. No field is checked against another or
 * derived from another, so this class doesn't keep codes, names and amounts consistent.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class CreatePayBillDayReqBO implements Serializable {

    private static final long serialVersionUID = -8003235655735775548L;

    /** 套餐订单号*/
    private Long orderId;
    /** 支付订单号*/
    private String payOrderId;

    /**
     * Refund order id, kept as a string, while orderId is a Long. Nothing here links it to
     * refundNo, so each must be set on its own.
     */
    private String refundOrderId;

    /** 日账单对账日期*/
    private Long billDate;

    /** 套餐编号（渠道号）*/
    private Long busiId;
    /** 集团商户编号*/
    private Long merchantId;
    /** 日账单对账流水号*/
    private String billTransId;
    /** 订单类型 (充值类的分省份 + 定价 + 渠道  1-盒子上月付包月账单，2-盒子上小额账单，3-充值单，4-企信通，5-价格敏分包)*/
    private String orderType;
    /** 订单类型名称*/
    private String orderTypeName;
    /** 支付类型*/
    private Long payMethod;
    /** 支付类型名称*/
    private String payMethodName;
    /** 创建时间*/
    private Date createTime;
    /** 订单发送端名称*/
    private String detailName;
    /** 账单明细外部流水(微信账单交易号)*/
    private String transactionId;
    /** 买家ID*/
    private String buyerId;
    /** 支付金额(单位：分)*/
    private Long totalFee;
    /** 实际金额(单位：分)*/
    private Long realFee;
    /** 商户订单号*/
    private String outOrderId;
    /** 当支付类型为6-微信退款和4-支付宝退款时会写退款单号*/
    private String refundNo;
    /** 商户收款(单位:分)*/
    private Long merFee;
    /** 交易时间*/
    private String tradeTime;
    /** 下单人账号*/
    private String createOperId;
    /** 机柜编号*/
    private String deviceNumber;

    /**
     * 标志位，扩展用
     */
    private String flag ;


    /**
     * String fields are wrapped in single quotes while numeric and date fields are not, so an
     * unset string prints as 'null' and an unset number as null. createTime prints through
     * Date.toString.
     */
    @Override
    public String toString() {
        return "CreatePayBillDayReqBO{" +
                "orderId=" + orderId +
                ", payOrderId='" + payOrderId + '\'' +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", billDate=" + billDate +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", billTransId='" + billTransId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", payMethod=" + payMethod +
                ", payMethodName='" + payMethodName + '\'' +
                ", createTime=" + createTime +
                ", detailName='" + detailName + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", buyerId='" + buyerId + '\'' +
                ", totalFee=" + totalFee +
                ", realFee=" + realFee +
                ", outOrderId='" + outOrderId + '\'' +
                ", refundNo='" + refundNo + '\'' +
                ", merFee=" + merFee +
                ", tradeTime='" + tradeTime + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", flag='" + flag + '\'' +
                '}';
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

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    /**
     * billDate is a Long rather than a Date, so callers decide how a day is encoded as a number,
     * and this class doesn't check it.
     */
    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    /**
     * busiId and merchantId are Longs here, whereas CreatePorderRspBo keeps busiId as a String.
     * Moving a value between the two needs a conversion.
     */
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

    public String getBillTransId() {
        return billTransId;
    }

    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    /**
     * payMethod is a numeric code and payMethodName is free text. Setting one never updates the
     * other.
     */
    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * createTime is stored and returned as the same Date object, so changing the returned Date
     * also changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * totalFee, realFee and merFee are independent boxed Longs. None is computed from the others,
     * and any of them may be null, so unboxing one without a check throws NullPointerException.
     */
    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public Long getMerFee() {
        return merFee;
    }

    public void setMerFee(Long merFee) {
        this.merFee = merFee;
    }

    /**
     * tradeTime is a String while createTime is a Date, so this record's two time fields use
     * different types and are never compared here.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * flag is a free string that this class gives no meaning. toString prints it last.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
