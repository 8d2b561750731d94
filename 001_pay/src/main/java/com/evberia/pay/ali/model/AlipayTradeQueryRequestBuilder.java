/*
 * Holds only the merchant order number. queryTradeResult copies it into AlipayTradeQueryModel, so
 * trades are looked up by outTradeNo alone.
 */
package com.evberia.pay.ali.model;

import java.io.Serializable;

/**
 * 交易查询（alipay.trade.query）请求参数
 */
public class AlipayTradeQueryRequestBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public AlipayTradeQueryRequestBuilder setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

}
