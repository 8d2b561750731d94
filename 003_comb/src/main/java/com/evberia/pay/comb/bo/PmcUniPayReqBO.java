/*
 * Input to a unified payment: which order, how much in yuan as a string, by which pay method, plus
 * the credential each method needs.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 统一支付入参
 */
public class PmcUniPayReqBO implements Serializable {

    private static final long serialVersionUID = 2124836219479439953L;

    /** 订单id */
    private String orderId;
    /** 金额（元） */
    private String totalFee;
    /** 支付方式 */
    private String payMethod;
    /** 付款码，付款码支付必填 */
    private String authCode;
    /** 用户openid，公众号支付必填 */
    private String openid;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // authCode and openid appear in the printed text as given.
        return "PmcUniPayReqBO [orderId=" + orderId + ", totalFee=" + totalFee + ", payMethod=" + payMethod + ", authCode=" + authCode
                + ", openid=" + openid + "]";
    }

}
