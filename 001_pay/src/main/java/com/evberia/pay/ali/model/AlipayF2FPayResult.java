/*
 * Pairs the barcode payment response with the TradeStatus that AlipayTradeServiceImpl.tradePay
 * derives from its code. Both fields are assigned only in the constructor and are only read
 * afterwards.
 */
package com.evberia.pay.ali.model;

import com.alipay.api.response.AlipayTradePayResponse;

import java.io.Serializable;

/**
 * 条码支付结果
 */
public class AlipayF2FPayResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private TradeStatus tradeStatus;

    private AlipayTradePayResponse response;

    public AlipayF2FPayResult(TradeStatus tradeStatus, AlipayTradePayResponse response) {
        this.tradeStatus = tradeStatus;
        this.response = response;
    }

    public TradeStatus getTradeStatus() {
        return tradeStatus;
    }

    public AlipayTradePayResponse getResponse() {
        return response;
    }

}
