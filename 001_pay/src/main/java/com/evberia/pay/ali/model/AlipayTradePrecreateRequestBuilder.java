/*
 * Holds the fields of a precreate order as plain mutable properties, and every setter returns this
 * for chaining. AlipayTradeServiceImpl.tradePrecreate copies all fields except notifyUrl into
 * AlipayTradePrecreateModel. It puts notifyUrl on the request object instead. No value is
 * validated here.
 */
package com.evberia.pay.ali.model;

import java.io.Serializable;
import java.util.List;

/**
 * 当面付扫码下单（alipay.trade.precreate）请求参数
 */
public class AlipayTradePrecreateRequestBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subject;

    /**
     * Sent as text, unchanged: a value such as "8.80" reaches the gateway exactly as set, with no
     * parsing or rounding in between.
     */
    private String totalAmount;

    private String outTradeNo;

    /**
     * Copied to the model beside totalAmount; nothing here compares the two amounts.
     */
    private String undiscountableAmount;

    private String sellerId;

    private String body;

    private String operatorId;

    private String storeId;

    /**
     * toSdk turns this into a new SDK ExtendParams by copying its properties before sending. A
     * null value is sent as null.
     */
    private ExtendParams extendParams;

    private String timeoutExpress;

    /**
     * Each element becomes a new SDK GoodsDetail, in order. An empty list is sent as null, the
     * same as having no list at all.
     */
    private List<GoodsDetail> goodsDetailList;

    /**
     * The only field that is set on the request rather than on the model, through
     * request.setNotifyUrl in tradePrecreate.
     */
    private String notifyUrl;

    public String getSubject() {
        return subject;
    }

    /**
     * Setting a field again replaces the earlier value, so a reused builder carries over every
     * field that is not reset.
     */
    public AlipayTradePrecreateRequestBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public AlipayTradePrecreateRequestBuilder setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public AlipayTradePrecreateRequestBuilder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getUndiscountableAmount() {
        return undiscountableAmount;
    }

    public AlipayTradePrecreateRequestBuilder setUndiscountableAmount(String undiscountableAmount) {
        this.undiscountableAmount = undiscountableAmount;
        return this;
    }

    public String getSellerId() {
        return sellerId;
    }

    public AlipayTradePrecreateRequestBuilder setSellerId(String sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public String getBody() {
        return body;
    }

    public AlipayTradePrecreateRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public AlipayTradePrecreateRequestBuilder setOperatorId(String operatorId) {
        this.operatorId = operatorId;
        return this;
    }

    public String getStoreId() {
        return storeId;
    }

    public AlipayTradePrecreateRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public ExtendParams getExtendParams() {
        return extendParams;
    }

    public AlipayTradePrecreateRequestBuilder setExtendParams(ExtendParams extendParams) {
        this.extendParams = extendParams;
        return this;
    }

    public String getTimeoutExpress() {
        return timeoutExpress;
    }

    public AlipayTradePrecreateRequestBuilder setTimeoutExpress(String timeoutExpress) {
        this.timeoutExpress = timeoutExpress;
        return this;
    }

    public List<GoodsDetail> getGoodsDetailList() {
        return goodsDetailList;
    }

    public AlipayTradePrecreateRequestBuilder setGoodsDetailList(List<GoodsDetail> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
        return this;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public AlipayTradePrecreateRequestBuilder setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

}
