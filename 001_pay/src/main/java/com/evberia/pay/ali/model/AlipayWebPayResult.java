/*
 * Wraps the response that webPay gets from client.pageExecute. No TradeStatus is attached, because
 * webPay never calls tradeStatus for this response.
 */
package com.evberia.pay.ali.model;

import com.alipay.api.response.AlipayTradePagePayResponse;

import java.io.Serializable;

/**
 * 电脑网站支付结果，应答 body 为跳转支付宝的表单页面
 */
public class AlipayWebPayResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private AlipayTradePagePayResponse response;

    public AlipayWebPayResult(AlipayTradePagePayResponse response) {
        this.response = response;
    }

    public AlipayTradePagePayResponse getResponse() {
        return response;
    }

}
