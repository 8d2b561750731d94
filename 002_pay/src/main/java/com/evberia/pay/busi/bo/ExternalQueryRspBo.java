/*
 * Result of an external order query. It separates the interface outcome, resultCode and resultMsg,
 * from the payment outcome, payStatus, so a call that succeeded can still report an order that has
 * not been paid. Every value, including the amounts and the trade time, is a String, unlike the
 * BigDecimal amounts in the request objects, so callers must parse them. For example, "12.50"
 * becomes new BigDecimal("12.50"), and non-numeric text throws NumberFormatException.
 */
package com.evberia.pay.busi.bo;

/**
 * 外部订单查询出参
 */
public class ExternalQueryRspBo extends BaseRspInfoBO {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -1628680024061062390L;

    /** 交易接口结果 */
    private String resultCode;
    /** 结果描述 */
    private String resultMsg;
    /** 下单操作员id */
    private String createOperId;
    /** 商户id */
    private String merchantId;
    /** 商家订单id */
    private String oriOrderId;
    /** 原交易系统订单号 */
    private String outOrderId;
    /** 支付结果 */
    private String payStatus;
    /** 实收金额（元） */
    private String realFee;
    /** 备注 */
    private String remark;
    /** 下单渠道 */
    private String reqWay;
    /** 订单金额（元） */
    private String totalFee;
    /** 交易时间 */
    private String tradeTime;
    /** 交易流水号 */
    private String transactionsId;
    /** 支付方式 */
    private String payMethod;

    /**
     * Describes the call itself; check it before reading payStatus or the amounts.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * merchantId is a String here, while AliRefundReqBo and CashRefundReqBo hold it as a Long.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * oriOrderId and outOrderId are two separate order numbers, so both must be set and read
     * independently.
     */
    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    /**
     * The payment result is free text with no fixed set of values in this class.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * The amount actually received, which may differ from totalFee; both are strings, so compare
     * them only after converting to BigDecimal.
     */
    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * The order amount in yuan as text, so "8.00" and "8" are equal only once both are converted
     * and compared with compareTo.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * The trade time is kept as text, with no parsing or format check here.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * transactionsId is the trade serial number, distinct from both order ids above.
     */
    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Prints all 14 fields declared here but none inherited from BaseRspInfoBO.
     */
    @Override
    public String toString() {
        return "ExternalQueryRspBo [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", createOperId=" + createOperId + ", merchantId=" + merchantId + ", oriOrderId=" + oriOrderId + ", outOrderId=" + outOrderId + ", payStatus=" + payStatus + ", realFee=" + realFee + ", remark=" + remark + ", reqWay=" + reqWay + ", totalFee=" + totalFee + ", tradeTime=" + tradeTime + ", transactionsId=" + transactionsId + ", payMethod=" + payMethod + "]";
    }
}
