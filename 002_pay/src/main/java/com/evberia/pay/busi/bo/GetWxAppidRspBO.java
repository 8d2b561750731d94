/*
 * Answers the appid request with a flag saying whether the live code accepts WeChat Pay. It also
 * carries an appid and authorization URL pair for the payment account and another pair for the
 * red-packet account. These sit on top of whatever BaseRspInfoBO carries.
 */
package com.evberia.pay.busi.bo;

/**
 * 获取公众号appid出参
 */
public class GetWxAppidRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -7908305574789156559L;

    /** 活码是否支持微信支付 */
    private boolean wxFlag;
    /** 支付公众号appid */
    private String payAppId;
    /** 红包公众号appid */
    private String redPackAppId;
    /** 支付授权地址 */
    private String payAuthorizeUrl;
    /** 红包授权地址 */
    private String redAuthorizeUrl;

    /**
     * wxFlag is a primitive boolean, so a response that was never filled in reads false, the same
     * as a live code without WeChat Pay.
     */
    public boolean isWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(boolean wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getPayAppId() {
        return payAppId;
    }

    public void setPayAppId(String payAppId) {
        this.payAppId = payAppId;
    }

    public String getRedPackAppId() {
        return redPackAppId;
    }

    public void setRedPackAppId(String redPackAppId) {
        this.redPackAppId = redPackAppId;
    }

    public String getPayAuthorizeUrl() {
        return payAuthorizeUrl;
    }

    public void setPayAuthorizeUrl(String payAuthorizeUrl) {
        this.payAuthorizeUrl = payAuthorizeUrl;
    }

    public String getRedAuthorizeUrl() {
        return redAuthorizeUrl;
    }

    public void setRedAuthorizeUrl(String redAuthorizeUrl) {
        this.redAuthorizeUrl = redAuthorizeUrl;
    }

    /**
     * Prints only the five fields declared here and does not call super.toString(), so inherited
     * fields do not appear in logs.
     */
    @Override
    public String toString() {
        return "GetWxAppidRspBO [wxFlag=" + wxFlag + ", payAppId=" + payAppId + ", redPackAppId=" + redPackAppId + ", payAuthorizeUrl=" + payAuthorizeUrl + ", redAuthorizeUrl=" + redAuthorizeUrl + "]";
    }
}
