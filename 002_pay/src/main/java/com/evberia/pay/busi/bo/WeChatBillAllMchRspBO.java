/*
 * Describes one WeChat merchant account whose bill is to be downloaded, by app id, merchant number
 * and signing key. Value-based equals and hashCode let a HashSet or map collapse repeated accounts
 * into one entry.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Objects;

/**
 * 一个需下载对账单的微信商户
 */
public class WeChatBillAllMchRspBO implements Serializable {

    private static final long serialVersionUID = -6046284066275714368L;

    /** 公众账号id */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 签名密钥 */
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Two merchants are equal when appId, mchId and key are all equal, so a set keeps one bill
     * download per merchant account.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain instance, even with the same three fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeChatBillAllMchRspBO other = (WeChatBillAllMchRspBO) o;
        return Objects.equals(appId, other.appId)
                && Objects.equals(mchId, other.mchId)
                && Objects.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three fields keeps hashCode consistent with equals; null
        // fields are allowed and hash without error.
        return Objects.hash(appId, mchId, key);
    }

    @Override
    public String toString() {
        return "WeChatBillAllMchRspBO [appId=" + appId + ", mchId=" + mchId + "]";
    }
}
