/*
 * Reports the result of a refund: a result code with its message, the pay method, the trade time
 * and the refund bill id, kept beside the inherited response info.
 */
package com.evberia.pay.comb.bo;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 退款出参
 */
public class PmcRefundCombRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -453361100254720193L;

    /** SUCCESS/FAIL */
    private String resultCode;
    /** 结果说明 */
    private String resultMsg;
    /** 支付方式 */
    private String payMethod;
    /** 交易时间 */
    private String tradeTime;
    /** 退款单id */
    private String transactionsId;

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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    @Override
    public String toString() {
        // Own fields are printed first, then the inherited response info.
        return "PmcRefundCombRspBO [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", payMethod=" + payMethod + ", tradeTime=" + tradeTime
                + ", transactionsId=" + transactionsId + "]" + super.toString();
    }

}
