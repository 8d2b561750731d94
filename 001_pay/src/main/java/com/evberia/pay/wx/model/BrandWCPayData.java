/*
 * Holds the values a page passes to getBrandWCPayRequest. fastjson serialises the class through
 * its getters, so the JSON names follow the getter names. The class computes nothing, so the
 * caller must fill in every value, paySign included.
 */
package com.evberia.pay.wx.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 公众号网页调起支付（getBrandWCPayRequest）所需参数，整体转成 JSON 返回给前台。
 */
public class BrandWCPayData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appId;
    private String timeStamp;
    private String nonceStr;
    /** JSON 中名为 package（Java 关键字，字段名加下划线） */
    private String package_;
    private String signType;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * fastjson takes JSON names from getter names. Without this annotation the key would be
     * written as package_.
     */
    @JSONField(name = "package")
    public String getPackage_() {
        return package_;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
