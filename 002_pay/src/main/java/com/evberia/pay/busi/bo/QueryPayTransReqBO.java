/*
 * Filters for a query of payment records: a list of pay methods, a list of statuses, and a trade
 * date as a yyyyMMdd string.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 支付流水查询入参
 */
public class QueryPayTransReqBO implements Serializable {

    private static final long serialVersionUID = 2037247302401272865L;

    /** 支付方式 */
    private List<String> payMethods;
    /** 流水状态 */
    private List<String> status;
    /** 交易日期 yyyyMMdd */
    private String tradeTime;

    /**
     * Both lists are stored as given, so a null list and an empty list remain different values.
     * How each is treated is decided by the code that reads them.
     */
    public List<String> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<String> payMethods) {
        this.payMethods = payMethods;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    @Override
    public String toString() {
        return "QueryPayTransReqBO [payMethods=" + payMethods + ", status=" + status + ", tradeTime=" + tradeTime + "]";
    }
}
