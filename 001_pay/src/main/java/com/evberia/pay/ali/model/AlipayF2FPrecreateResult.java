/*
 * Holds the precreate response together with the TradeStatus that
 * AlipayTradeServiceImpl.tradePrecreate computes from its code. The constructor is the only place
 * either field is assigned, and the getters return those same objects.
 */
package com.evberia.pay.ali.model;

import com.alipay.api.response.AlipayTradePrecreateResponse;

import java.io.Serializable;

/**
 * 扫码下单结果
 */
public class AlipayF2FPrecreateResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private TradeStatus tradeStatus;

    private AlipayTradePrecreateResponse response;

    public AlipayF2FPrecreateResult(TradeStatus tradeStatus, AlipayTradePrecreateResponse response) {
        this.tradeStatus = tradeStatus;
        this.response = response;
    }

    public TradeStatus getTradeStatus() {
        return tradeStatus;
    }

    public AlipayTradePrecreateResponse getResponse() {
        return response;
    }

}
