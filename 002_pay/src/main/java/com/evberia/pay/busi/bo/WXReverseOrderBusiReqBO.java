/*
 * Carries the account settings and order keys for cancelling a WeChat order: app id, merchant
 * number, sub-merchant number, signing key, the WeChat transaction id and the merchant trade
 * number, and the path and password of a client certificate. It is a plain serializable holder
 * with no validation.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 微信撤销订单入参
 */
public class WXReverseOrderBusiReqBO implements Serializable {

    private static final long serialVersionUID = 7090040603459631640L;

    /** 公众账号id */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 子商户号 */
    private String sub_mch_id;
    /** 签名密钥 */
    private String key;
    /** 微信支付订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 证书路径 */
    private String certPath;
    /** 证书密码 */
    private String certPassword;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    /**
     * sub_mch_id keeps its underscore name, so its accessors are getSub_mch_id and setSub_mch_id;
     * tools that map bean properties by name see sub_mch_id, not subMchId.
     */
    public String getSub_mch_id() {
        return sub_mch_id;
    }

    public void setSub_mch_id(String sub_mch_id) {
        this.sub_mch_id = sub_mch_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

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

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getCertPassword() {
        return certPassword;
    }

    public void setCertPassword(String certPassword) {
        this.certPassword = certPassword;
    }

    @Override
    public String toString() {
        // key and certPassword are left out of the printed string, so printing or logging the
        // object does not show them.
        return "WXReverseOrderBusiReqBO [appId=" + appId + ", mchId=" + mchId + ", sub_mch_id=" + sub_mch_id + ", transactionId=" + transactionId + ", outTradeNo=" + outTradeNo + ", certPath=" + certPath + "]";
    }
}
