/*
 * Collects barcode payment parameters as plain mutable fields. Each setter stores its value and
 * returns this, so calls can be chained. AlipayTradeServiceImpl.tradePay copies the fields one by
 * one into AlipayTradePayModel. Nothing is checked here: nulls pass through to the model, and the
 * scene value is added by the service rather than held in this type.
 */
package com.evberia.pay.ali.model;

import java.io.Serializable;
import java.util.List;

/**
 * 当面付条码支付（alipay.trade.pay）请求参数
 */
public class AlipayTradePayRequestBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outTradeNo;

    private String subject;

    /**
     * Copied unchanged to the model's authCode, and tradePay sends it with the scene fixed to
     * bar_code.
     */
    private String authCode;

    /**
     * Kept as a String and never parsed or rounded, so text such as "12.50" is exactly what the
     * gateway receives.
     */
    private String totalAmount;

    private String storeId;

    /**
     * Copied next to totalAmount; no code here keeps this value at or below the total.
     */
    private String undiscountableAmount;

    private String body;

    private String operatorId;

    /**
     * Replaced in toSdk by a new SDK ExtendParams filled through property copying; a null value
     * stays null.
     */
    private ExtendParams extendParams;

    private String sellerId;

    /**
     * The service copies each element into a new SDK GoodsDetail in the same order. A null or
     * empty list is sent as null.
     */
    private List<GoodsDetail> goodsDetailList;

    private String timeoutExpress;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Like every setter here, this overwrites any earlier value and returns the same builder.
     */
    public AlipayTradePayRequestBuilder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public AlipayTradePayRequestBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public AlipayTradePayRequestBuilder setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public AlipayTradePayRequestBuilder setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public String getStoreId() {
        return storeId;
    }

    public AlipayTradePayRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getUndiscountableAmount() {
        return undiscountableAmount;
    }

    public AlipayTradePayRequestBuilder setUndiscountableAmount(String undiscountableAmount) {
        this.undiscountableAmount = undiscountableAmount;
        return this;
    }

    public String getBody() {
        return body;
    }

    public AlipayTradePayRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public AlipayTradePayRequestBuilder setOperatorId(String operatorId) {
        this.operatorId = operatorId;
        return this;
    }

    public ExtendParams getExtendParams() {
        return extendParams;
    }

    public AlipayTradePayRequestBuilder setExtendParams(ExtendParams extendParams) {
        this.extendParams = extendParams;
        return this;
    }

    public String getSellerId() {
        return sellerId;
    }

    public AlipayTradePayRequestBuilder setSellerId(String sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public List<GoodsDetail> getGoodsDetailList() {
        return goodsDetailList;
    }

    public AlipayTradePayRequestBuilder setGoodsDetailList(List<GoodsDetail> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
        return this;
    }

    public String getTimeoutExpress() {
        return timeoutExpress;
    }

    public AlipayTradePayRequestBuilder setTimeoutExpress(String timeoutExpress) {
        this.timeoutExpress = timeoutExpress;
        return this;
    }

}
