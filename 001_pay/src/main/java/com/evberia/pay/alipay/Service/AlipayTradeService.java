package com.evberia.pay.alipay.Service;

import com.alipay.api.AlipayApiException;
import com.evberia.pay.ali.model.AlipayF2FPayResult;
import com.evberia.pay.ali.model.AlipayF2FPrecreateResult;
import com.evberia.pay.ali.model.AlipayF2FQueryResult;
import com.evberia.pay.ali.model.AlipayF2FRefundResult;
import com.evberia.pay.ali.model.AlipayTradePayRequestBuilder;
import com.evberia.pay.ali.model.AlipayTradePrecreateRequestBuilder;
import com.evberia.pay.ali.model.AlipayTradeQueryRequestBuilder;
import com.evberia.pay.ali.model.AlipayTradeRefundRequestBuilder;
import com.evberia.pay.ali.model.AlipayTradeWebRequestBuilder;
import com.evberia.pay.ali.model.AlipayWebPayResult;

/**
 * 支付宝交易服务
 */
public interface AlipayTradeService {

    /** 当面付扫码下单 */
    AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder) throws AlipayApiException;

    /** 当面付条码支付 */
    AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) throws AlipayApiException;

    /** 交易查询 */
    AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) throws AlipayApiException;

    /** 交易退款 */
    AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) throws AlipayApiException;

    /** 电脑网站支付 */
    AlipayWebPayResult webPay(AlipayTradeWebRequestBuilder builder) throws AlipayApiException;
}
