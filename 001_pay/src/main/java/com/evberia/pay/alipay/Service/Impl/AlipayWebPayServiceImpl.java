/*
 * Inherits every call from AlipayTradeServiceImpl unchanged. Its protected constructor only
 * forwards the credentials, and its own ClientBuilder exists so that build returns this subclass
 * type.
 */
package com.evberia.pay.alipay.Service.Impl;

/**
 * 电脑网站支付所用的交易服务客户端
 */
public class AlipayWebPayServiceImpl extends AlipayTradeServiceImpl {

    protected AlipayWebPayServiceImpl(String appid, String privateKey, String alipayPublicKey) {
        super(appid, privateKey, alipayPublicKey);
    }

    public static class ClientBuilder {

        public AlipayWebPayServiceImpl build(String appid, String privateKey, String alipayPublicKey) {
            return new AlipayWebPayServiceImpl(appid, privateKey, alipayPublicKey);
        }
    }
}
