/*
 * Carries the columns of one bill line as a mutable bean; each setter stores its value unchecked
 * and each getter returns it unchanged, so any parsing, scaling or validation of the bill text has
 * to happen before these setters are called.
 */
package com.evberia.pay.dao.po;

import java.math.BigDecimal;

/**
 * One line of a downloaded WeChat bill.
 */
public class PtransWxpayPO {
    /**
     * billTransId is text while orderId below is a Long, so the two ids cannot be compared without
     * converting one of them.
     */
    private String billTransId;
    private Long orderId;
    /**
     * The bill date is a Long, not a Date, while transTime is text; the class neither relates the
     * two nor fixes either format.
     */
    private Long billDate;
    /**
     * This is a String flag with no fixed set of values in this class, so any value is accepted.
     */
    private String billCheckFlag;
    private String transTime;
    private String appId;
    private String mchId;
    private String subMchId;
    private String deviceInfo;
    private String transactionId;
    private String outTradeNo;
    private String openId;
    private String tradeType;
    private String resultCode;
    private String bank;
    private String feeType;
    /**
     * The amounts are BigDecimal and keep the scale they were built with. BigDecimal.equals treats
     * 1.0 and 1.00 as different, while compareTo treats them as equal, so amount checks need
     * compareTo.
     */
    private BigDecimal totalFee;
    private BigDecimal redFee;
    private String refundId;
    private String outRefundNo;
    /**
     * The refund amounts sit beside the payment amounts on the same line, so one object can carry
     * both; the ones never set stay null.
     */
    private BigDecimal settlementRefundFee;
    private BigDecimal redRefundFee;
    private String refundType;
    private String refundCode;
    private String body;
    private String detail;
    /**
     * merFee is a BigDecimal, but rateFee below is plain text, so rateFee cannot enter BigDecimal
     * arithmetic without first being parsed.
     */
    private BigDecimal merFee;
    private String rateFee;

    public String getBillTransId() {
        return billTransId;
    }

    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getBillCheckFlag() {
        return billCheckFlag;
    }

    public void setBillCheckFlag(String billCheckFlag) {
        this.billCheckFlag = billCheckFlag;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /**
     * BigDecimal is immutable, so the stored amount cannot change after this setter returns except
     * through another call to a setter.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getRedFee() {
        return redFee;
    }

    public void setRedFee(BigDecimal redFee) {
        this.redFee = redFee;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public BigDecimal getSettlementRefundFee() {
        return settlementRefundFee;
    }

    public void setSettlementRefundFee(BigDecimal settlementRefundFee) {
        this.settlementRefundFee = settlementRefundFee;
    }

    public BigDecimal getRedRefundFee() {
        return redRefundFee;
    }

    public void setRedRefundFee(BigDecimal redRefundFee) {
        this.redRefundFee = redRefundFee;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public BigDecimal getMerFee() {
        return merFee;
    }

    public void setMerFee(BigDecimal merFee) {
        this.merFee = merFee;
    }

    public String getRateFee() {
        return rateFee;
    }

    public void setRateFee(String rateFee) {
        this.rateFee = rateFee;
    }
}
