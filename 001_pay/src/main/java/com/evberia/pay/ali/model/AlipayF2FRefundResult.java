/*
 * Wraps the refund response together with a TradeStatus. tradeRefund computes that status with the
 * same mapping used for payments, so a refund answered with code 20000 reports UNKNOWN rather than
 * FAILED.
 */
package com.evberia.pay.ali.model;

import com.alipay.api.response.AlipayTradeRefundResponse;

import java.io.Serializable;

/**
 * 退款结果
 */
public class AlipayF2FRefundResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private TradeStatus tradeStatus;

    private AlipayTradeRefundResponse response;

    public AlipayF2FRefundResult(TradeStatus tradeStatus, AlipayTradeRefundResponse response) {
        this.tradeStatus = tradeStatus;
        this.response = response;
    }

    public TradeStatus getTradeStatus() {
        return tradeStatus;
    }

    public AlipayTradeRefundResponse getResponse() {
        return response;
    }

}
