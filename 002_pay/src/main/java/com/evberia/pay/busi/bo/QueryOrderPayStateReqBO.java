/*
 * Holds what a WeChat order-status query needs: app id, merchant and sub-merchant numbers, the
 * signing key, and two order identifiers, the WeChat transaction id and the merchant order number.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 微信订单支付状态查询入参
 */
public class QueryOrderPayStateReqBO implements Serializable {

    private static final long serialVersionUID = 4258821832215525631L;

    /** 公众账号id */
    private String appid;
    /** 商户号 */
    private String mchid;
    /** 子商户号 */
    private String subMchId;
    /** 签名密钥 */
    private String key;
    /** 微信支付订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMchid() {
        return mchid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    /**
     * key holds the signing key; toString below leaves it out and prints the other five fields.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Both transactionId and outTradeNo can be set or left null, because nothing here requires one
     * or the other.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public String toString() {
        return "QueryOrderPayStateReqBO [appid=" + appid + ", mchid=" + mchid + ", subMchId=" + subMchId + ", transactionId=" + transactionId + ", outTradeNo=" + outTradeNo + "]";
    }
}
