/*
 * Returns the fields a front end needs to launch a JSAPI payment, plus the payment serial number,
 * alongside the inherited common response fields. All values are kept as strings, including the
 * timestamp, so they can be passed on without conversion.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信公众号支付出参，供前台调起支付
 */
public class WXJsapiPayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 5519678702671072654L;

    /** 公众账号id */
    private String appId;
    /** 时间戳 */
    private String timeStamp;
    /** 随机字符串 */
    private String nonceStr;
    /** 预支付参数 prepay_id=... */
    private String package_;
    /** 签名方式 */
    private String signType;
    /** 签名 */
    private String paySign;
    /** 支付流水号 */
    private String payOrderId;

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
     * The field and its accessors carry a trailing underscore because package is a Java keyword
     * and cannot be an identifier; the value holds the prepay_id=... string.
     */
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

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public String toString() {
        // Prints the seven fields of this class but none of the inherited response fields.
        return "WXJsapiPayBusiRspBO [appId=" + appId + ", timeStamp=" + timeStamp + ", nonceStr=" + nonceStr + ", package_=" + package_ + ", signType=" + signType + ", paySign=" + paySign + ", payOrderId=" + payOrderId + "]";
    }
}
