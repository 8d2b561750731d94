/*
 * Carries the page-pay fields. webPay copies outTradeNo, subject, totalAmount, body, extendParams
 * and timeoutExpress into AlipayTradePagePayModel and adds a fixed product code. It puts notifyUrl
 * and rerutnUrl on the request itself. Setters return this for chaining and validate nothing.
 */
package com.evberia.pay.ali.model;

import java.io.Serializable;

/**
 * 电脑网站支付（alipay.trade.page.pay）请求参数
 */
public class AlipayTradeWebRequestBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outTradeNo;

    private String subject;

    /**
     * A text amount passed through as is; for example, "100.00" is sent as "100.00".
     */
    private String totalAmount;

    private String body;

    /**
     * Copied into a new SDK ExtendParams by toSdk before it is set on the model; null stays null.
     */
    private ExtendParams extendParams;

    private String timeoutExpress;

    /**
     * webPay passes this to request.setNotifyUrl, not to the model.
     */
    private String notifyUrl;

    /** 同步跳转地址（return_url），调用方拼写为 rerutnUrl */
    private String rerutnUrl;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public AlipayTradeWebRequestBuilder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public AlipayTradeWebRequestBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public AlipayTradeWebRequestBuilder setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public String getBody() {
        return body;
    }

    public AlipayTradeWebRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public ExtendParams getExtendParams() {
        return extendParams;
    }

    public AlipayTradeWebRequestBuilder setExtendParams(ExtendParams extendParams) {
        this.extendParams = extendParams;
        return this;
    }

    public String getTimeoutExpress() {
        return timeoutExpress;
    }

    public AlipayTradeWebRequestBuilder setTimeoutExpress(String timeoutExpress) {
        this.timeoutExpress = timeoutExpress;
        return this;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public AlipayTradeWebRequestBuilder setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public String getRerutnUrl() {
        return rerutnUrl;
    }

    /**
     * webPay reads this value with getRerutnUrl and passes it to request.setReturnUrl, so renaming
     * these accessors means changing that call too.
     */
    public AlipayTradeWebRequestBuilder setRerutnUrl(String rerutnUrl) {
        this.rerutnUrl = rerutnUrl;
        return this;
    }

}
