/*
 * queryTradeResult passes the response from client.execute straight into this constructor. No
 * status is derived for it, so getResponse is the only data this type offers.
 */
package com.evberia.pay.ali.model;

import com.alipay.api.response.AlipayTradeQueryResponse;

import java.io.Serializable;

/**
 * 交易查询结果，状态由调用方按应答 code / trade_status 判断
 */
public class AlipayF2FQueryResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private AlipayTradeQueryResponse response;

    public AlipayF2FQueryResult(AlipayTradeQueryResponse response) {
        this.response = response;
    }

    public AlipayTradeQueryResponse getResponse() {
        return response;
    }

}
