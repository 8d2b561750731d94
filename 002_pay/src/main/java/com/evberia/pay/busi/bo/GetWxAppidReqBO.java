/*
 * Carries the three keys a caller sends when asking which WeChat official account appid to use: a
 * live code id, an order id and a pay method. Nothing here checks the values, so any of them may
 * be null.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 获取公众号appid入参
 */
public class GetWxAppidReqBO implements Serializable {

    /**
     * This is a fixed serialization version, and changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 8363584407979485942L;

    /** 活码id */
    private String qrId;
    /** 订单id */
    private String orderId;
    /** 支付方式 */
    private String payMethod;

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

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

    @Override
    public String toString() {
        return "GetWxAppidReqBO [qrId=" + qrId + ", orderId=" + orderId + ", payMethod=" + payMethod + "]";
    }
}
