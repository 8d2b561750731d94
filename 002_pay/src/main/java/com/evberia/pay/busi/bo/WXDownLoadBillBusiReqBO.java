/*
 * Holds what a WeChat statement download needs: app id, merchant and sub-merchant numbers, the
 * signing key, and the bill date as a yyyyMMdd string.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 微信对账单下载入参
 */
public class WXDownLoadBillBusiReqBO implements Serializable {

    private static final long serialVersionUID = -8331013972674726387L;

    /** 公众账号id */
    private String appid;
    /** 商户号 */
    private String mchid;
    /** 签名密钥 */
    private String key;
    /** 子商户号 */
    private String subMchId;
    /** 账单日期 yyyyMMdd */
    private String billDate;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    /**
     * billDate is a plain string, so nothing checks that it has eight digits or is a real date.
     */
    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    @Override
    public String toString() {
        // key is left out of the printed text, while the other four fields are shown.
        return "WXDownLoadBillBusiReqBO [appid=" + appid + ", mchid=" + mchid + ", subMchId=" + subMchId + ", billDate=" + billDate + "]";
    }
}
