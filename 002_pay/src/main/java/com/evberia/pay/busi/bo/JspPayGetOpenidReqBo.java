/*
 * Input for obtaining openids from WeChat authorization codes. code belongs to the payment account
 * and redPackCode to the red-packet account. Alongside them it carries the live code, order and
 * pay method, plus the account's appid and secret.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 获取openid入参
 */
public class JspPayGetOpenidReqBo implements Serializable {

    private static final long serialVersionUID = -9174287366948936308L;

    /** 支付公众号授权code */
    private String code;
    /** 红包公众号授权code */
    private String redPackCode;
    /** 活码id */
    private String qrId;
    /** 订单id */
    private String orderId;
    /** 支付方式 */
    private String payMethod;
    /** 公众号appid */
    private String appId;
    /** 公众号密钥 */
    private String appsecret;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Kept apart from code because the red-packet account is a separate official account with its
     * own authorization URL, as returned in GetWxAppidRspBO.
     */
    public String getRedPackCode() {
        return redPackCode;
    }

    public void setRedPackCode(String redPackCode) {
        this.redPackCode = redPackCode;
    }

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The secret is held here next to the appid. toString below leaves it out, so logging this
     * object does not print it.
     */
    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    /**
     * Prints every field except appsecret. Keep any new secret-bearing field out of this string as
     * well.
     */
    @Override
    public String toString() {
        return "JspPayGetOpenidReqBo [code=" + code + ", redPackCode=" + redPackCode + ", qrId=" + qrId + ", orderId=" + orderId + ", payMethod=" + payMethod + ", appId=" + appId + "]";
    }
}
