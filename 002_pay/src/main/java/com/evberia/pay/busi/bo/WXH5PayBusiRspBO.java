/*
 * Carries the single result of an H5 payment request, a redirect link, on top of the common
 * response fields inherited from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信H5支付出参
 */
public class WXH5PayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 1776155330324549665L;

    /** 支付跳转链接 */
    private String mwebUrl;

    public String getMwebUrl() {
        return mwebUrl;
    }

    public void setMwebUrl(String mwebUrl) {
        this.mwebUrl = mwebUrl;
    }

    @Override
    public String toString() {
        return "WXH5PayBusiRspBO [mwebUrl=" + mwebUrl + "]";
    }
}
