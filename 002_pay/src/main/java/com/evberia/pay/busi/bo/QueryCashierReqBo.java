/*
 * Names a business system and an access way to select a cashier template. Both are free strings
 * stored unchecked, so null or empty values pass through as given.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 收银台模板查询入参
 */
public class QueryCashierReqBo implements Serializable {

    private static final long serialVersionUID = 2110371553529951751L;

    /** 业务系统id */
    private String busiId;
    /** 接入方式 */
    private String reqWay;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * Prints both fields, and a null one shows as the text null.
     */
    @Override
    public String toString() {
        return "QueryCashierReqBo [busiId=" + busiId + ", reqWay=" + reqWay + "]";
    }
}
