/*
 * Holds one row of a daily bill: order, pay and refund ids, the bill date, business and merchant
 * ids, the order type and pay method each as a code plus a display name, amounts, external ids,
 * timing and operator data. Every field is a reference type, so each one reads null until its
 * setter runs. No setter validates its argument or derives any other field from it.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Daily reconciliation record; names and types follow CreatePayBillDayReqBO, which is copied in field by field.
 */
public class PayBillDayPo {
    private Long orderId;
    private String payOrderId;
    private String refundOrderId;
    /**
     * billDate is a Long here, while PorderPo stores billDate as a String, so moving a value
     * between the two needs an explicit conversion such as Long.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    private Long billDate;
    private Long busiId;
    private Long merchantId;
    private String billTransId;
    /**
     * orderType and orderTypeName are stored independently; setting one does not update the other,
     * so a caller that changes the code must also set the matching name.
     */
    private String orderType;
    private String orderTypeName;
    /**
     * Long code whose display name lives in payMethodName; as with orderType, nothing here keeps
     * the pair in step.
     */
    private Long payMethod;
    private String payMethodName;
    /**
     * The Date is stored and returned by reference, so mutating it after setCreateTime or after
     * getCreateTime also changes this record.
     */
    private Date createTime;
    private String detailName;
    private String transactionId;
    private String buyerId;
    /**
     * totalFee, realFee and merFee are boxed; computing, say, getTotalFee() - getRealFee() unboxes
     * both and throws NullPointerException if either is null.
     */
    private Long totalFee;
    private Long realFee;
    private String outOrderId;
    private String refundNo;
    private Long merFee;
    /**
     * tradeTime is kept as a String rather than a Date, so its format is whatever the setter was
     * given; nothing here parses it.
     */
    private String tradeTime;
    private String createOperId;
    private String deviceNumber;
    /**
     * flag is a free-form String; this class defines no values for it.
     */
    private String flag;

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

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
