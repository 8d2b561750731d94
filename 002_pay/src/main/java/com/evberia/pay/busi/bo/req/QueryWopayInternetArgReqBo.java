/*
 * Carries the order id, pay method and a callback address prefix for querying gateway payment
 * parameters. addStr holds only a prefix; this class does not build or check any full address from
 * it, and none of the three fields is validated.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 沃支付网关支付参数查询入参
 */
public class QueryWopayInternetArgReqBo implements Serializable {

    private static final long serialVersionUID = -585001884279288514L;

    /** 订单id */
    private String orderId;
    /** 支付方式 */
    private String payMethod;
    /** 回调地址前缀 */
    private String addStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    @Override
    public String toString() {
        return "QueryWopayInternetArgReqBo [orderId=" + orderId + ", payMethod=" + payMethod + ", addStr=" + addStr + "]";
    }

}
