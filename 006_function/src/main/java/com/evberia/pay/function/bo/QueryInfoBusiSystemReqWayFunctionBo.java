/*
 * Pairs one request way of a business system with the cashier template id used for it, both as
 * strings; a list of these sits under QueryInfoBusiSystemFunctionRspBo.
 */
package com.evberia.pay.function.bo;

import java.io.Serializable;

/**
 * 业务系统的接入方式，由 QueryInfoBusiSystemReqWayBo 复制
 */
public class QueryInfoBusiSystemReqWayFunctionBo implements Serializable {

    private static final long serialVersionUID = -2204670214839907352L;

    /** 接入方式 */
    private String reqWay;
    /** 收银台模板id */
    private String cashierTemplate;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public String toString() {
        // Both values are printed as given, null included.
        return "QueryInfoBusiSystemReqWayFunctionBo [reqWay=" + reqWay + ", cashierTemplate=" + cashierTemplate + "]";
    }

}
