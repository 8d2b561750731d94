/*
 * Returns a WeChat order's trade state and transaction id on top of the fields from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信订单支付状态查询出参
 */
public class QueryOrderPayStateRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -3878900216924329212L;

    /** 交易状态 */
    private String tradeState;
    /** 微信支付订单号 */
    private String transactionId;

    /**
     * tradeState is stored as whatever string is set, since no fixed set of states is enforced.
     */
    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "QueryOrderPayStateRspBO [tradeState=" + tradeState + ", transactionId=" + transactionId + "]";
    }
}
