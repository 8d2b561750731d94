/*
 * Holds the request-way channel value and the cashier template used to choose the cashier entry.
 * These are two Strings with plain getters and setters.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class QueryInfoBusiSystemReqWayBo implements Serializable {

    private static final long serialVersionUID = 1915213790937508736L;

    /**
     * 渠道值-请求方式
     */
    private String reqWay;

    /**
     * 收银台入口依据
     */
    private String cashierTemplate;

    public String getReqWay() {
        return this.reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCashierTemplate() {
        return this.cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    /**
     * Formats the two values in the same bracketed style as the other query request objects, with
     * null printed for any unset field.
     */
    @Override
    public String toString() {
        return "QueryInfoBusiSystemReqWayBo [reqWay=" + this.reqWay + ", cashierTemplate=" + this.cashierTemplate +
               "]";
    }

}
