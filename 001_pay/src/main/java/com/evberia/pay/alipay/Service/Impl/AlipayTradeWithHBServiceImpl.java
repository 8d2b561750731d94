/*
 * Adds no behaviour of its own. The constructor hands the app id and keys to
 * AlipayTradeServiceImpl, and the nested ClientBuilder, which hides the parent's builder of the
 * same name, returns this subclass type.
 */
package com.evberia.pay.alipay.Service.Impl;

/**
 * 当面付条码支付所用的交易服务客户端
 */
public class AlipayTradeWithHBServiceImpl extends AlipayTradeServiceImpl {

    protected AlipayTradeWithHBServiceImpl(String appid, String privateKey, String alipayPublicKey) {
        super(appid, privateKey, alipayPublicKey);
    }

    public static class ClientBuilder {

        public AlipayTradeWithHBServiceImpl build(String appid, String privateKey, String alipayPublicKey) {
            return new AlipayTradeWithHBServiceImpl(appid, privateKey, alipayPublicKey);
        }
    }
}
