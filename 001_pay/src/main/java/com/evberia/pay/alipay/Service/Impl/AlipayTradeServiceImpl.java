/*
 * Turns each request builder into the matching SDK model, sends it through one DefaultAlipayClient
 * per instance, and wraps the response in a result object. Each client is built in the constructor
 * from the static gatewayUrl, so setGatewayUrl must run before any instance is created; an
 * instance made earlier keeps whatever URL was set then, possibly null. The pay, precreate and
 * refund calls classify the response code through tradeStatus, while query and page-pay return the
 * response unclassified. The two toSdk helpers copy the local ExtendParams and GoodsDetail
 * subclasses into plain SDK objects before they go into a model.
 */
package com.evberia.pay.alipay.Service.Impl;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayResponse;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradePagePayModel;
import com.alipay.api.domain.AlipayTradePayModel;
import com.alipay.api.domain.AlipayTradePrecreateModel;
import com.alipay.api.domain.AlipayTradeQueryModel;
import com.alipay.api.domain.AlipayTradeRefundModel;
import com.alipay.api.request.AlipayTradePagePayRequest;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradePagePayResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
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
import com.evberia.pay.ali.model.ExtendParams;
import com.evberia.pay.ali.model.GoodsDetail;
import com.evberia.pay.ali.model.TradeStatus;
import com.evberia.pay.alipay.Service.AlipayTradeService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 支付宝交易服务，经 SDK 直连支付宝网关（json、utf-8、RSA2）
 */
public class AlipayTradeServiceImpl implements AlipayTradeService {

    /** 支付宝网关地址，由 Spring 配置按 settings 的 aliOpenApiDomain 设入 */
    private static String gatewayUrl;

    /**
     * Created once per instance and shared by all five calls. Because the field is final, the
     * gateway, app id and keys stay fixed for the life of this service.
     */
    protected final AlipayClient client;

    /**
     * json format, utf-8 charset and the RSA2 sign type are fixed here for every request this
     * instance sends.
     */
    protected AlipayTradeServiceImpl(String appid, String privateKey, String alipayPublicKey) {
        this.client = new DefaultAlipayClient(gatewayUrl, appid, privateKey, "json", "utf-8", alipayPublicKey, "RSA2");
    }

    /**
     * The value is shared by every instance and subclass, but it only affects clients constructed
     * after this call.
     */
    public static void setGatewayUrl(String gatewayUrl) {
        AlipayTradeServiceImpl.gatewayUrl = gatewayUrl;
    }

    /**
     * Gives code outside this package a way to create instances, since the constructor is
     * protected. Each subclass declares its own ClientBuilder, which returns that subclass type.
     */
    public static class ClientBuilder {

        public AlipayTradeServiceImpl build(String appid, String privateKey, String alipayPublicKey) {
            return new AlipayTradeServiceImpl(appid, privateKey, alipayPublicKey);
        }
    }

    @Override
    public AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder) throws AlipayApiException {
        // Fields are copied one to one, so a field added to the builder has no effect until a
        // matching set call is added here.
        AlipayTradePrecreateModel model = new AlipayTradePrecreateModel();
        model.setOutTradeNo(builder.getOutTradeNo());
        model.setSubject(builder.getSubject());
        model.setTotalAmount(builder.getTotalAmount());
        model.setUndiscountableAmount(builder.getUndiscountableAmount());
        model.setSellerId(builder.getSellerId());
        model.setBody(builder.getBody());
        model.setOperatorId(builder.getOperatorId());
        model.setStoreId(builder.getStoreId());
        model.setExtendParams(toSdk(builder.getExtendParams()));
        model.setTimeoutExpress(builder.getTimeoutExpress());
        // toSdk turns a null or empty goods list into null, so an empty goods list is never set on
        // the model.
        model.setGoodsDetail(toSdk(builder.getGoodsDetailList()));
        AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
        request.setBizModel(model);
        // The notify URL belongs to the request object, not to the biz model.
        request.setNotifyUrl(builder.getNotifyUrl());
        // Failures the SDK reports as AlipayApiException propagate to the caller unchanged.
        // Business outcomes are read from the response code afterwards.
        AlipayTradePrecreateResponse response = client.execute(request);
        // For example, code "10000" gives SUCCESS, "20000" gives UNKNOWN and "40004" gives FAILED.
        return new AlipayF2FPrecreateResult(tradeStatus(response), response);
    }

    @Override
    public AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) throws AlipayApiException {
        AlipayTradePayModel model = new AlipayTradePayModel();
        model.setOutTradeNo(builder.getOutTradeNo());
        // 条码支付场景
        model.setScene("bar_code");
        model.setAuthCode(builder.getAuthCode());
        model.setSubject(builder.getSubject());
        model.setTotalAmount(builder.getTotalAmount());
        model.setUndiscountableAmount(builder.getUndiscountableAmount());
        model.setSellerId(builder.getSellerId());
        model.setBody(builder.getBody());
        model.setOperatorId(builder.getOperatorId());
        model.setStoreId(builder.getStoreId());
        model.setExtendParams(toSdk(builder.getExtendParams()));
        model.setTimeoutExpress(builder.getTimeoutExpress());
        model.setGoodsDetail(toSdk(builder.getGoodsDetailList()));
        AlipayTradePayRequest request = new AlipayTradePayRequest();
        request.setBizModel(model);
        // Unlike precreate, no notify URL is set on the pay request.
        AlipayTradePayResponse response = client.execute(request);
        return new AlipayF2FPayResult(tradeStatus(response), response);
    }

    @Override
    public AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) throws AlipayApiException {
        AlipayTradeQueryModel model = new AlipayTradeQueryModel();
        // Only the merchant order number is sent; the gateway trade number field of the model is
        // never set.
        model.setOutTradeNo(builder.getOutTradeNo());
        AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
        request.setBizModel(model);
        // The response is wrapped without calling tradeStatus, so codes 20000 and 10003 are not
        // mapped to UNKNOWN here; callers read the raw code themselves.
        return new AlipayF2FQueryResult(client.execute(request));
    }

    @Override
    public AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) throws AlipayApiException {
        AlipayTradeRefundModel model = new AlipayTradeRefundModel();
        model.setOutTradeNo(builder.getOutTradeNo());
        // The refund amount and request number are passed as given, with no checks before the
        // call.
        model.setRefundAmount(builder.getRefundAmount());
        model.setRefundReason(builder.getRefundReason());
        model.setOutRequestNo(builder.getOutRequestNo());
        model.setStoreId(builder.getStoreId());
        AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
        request.setBizModel(model);
        AlipayTradeRefundResponse response = client.execute(request);
        // The same mapping as for payments applies, so a refund answered with 20000 reports
        // UNKNOWN.
        return new AlipayF2FRefundResult(tradeStatus(response), response);
    }

    @Override
    public AlipayWebPayResult webPay(AlipayTradeWebRequestBuilder builder) throws AlipayApiException {
        AlipayTradePagePayModel model = new AlipayTradePagePayModel();
        model.setOutTradeNo(builder.getOutTradeNo());
        // 电脑网站支付产品码
        model.setProductCode("FAST_INSTANT_TRADE_PAY");
        model.setSubject(builder.getSubject());
        model.setTotalAmount(builder.getTotalAmount());
        model.setBody(builder.getBody());
        model.setExtendParams(toSdk(builder.getExtendParams()));
        model.setTimeoutExpress(builder.getTimeoutExpress());
        AlipayTradePagePayRequest request = new AlipayTradePagePayRequest();
        request.setBizModel(model);
        // Both URLs go on the request rather than on the model; the return URL comes from the
        // builder's getRerutnUrl.
        request.setNotifyUrl(builder.getNotifyUrl());
        request.setReturnUrl(builder.getRerutnUrl());
        // 生成提交到网关的表单页面
        AlipayTradePagePayResponse response = client.pageExecute(request);
        // No status mapping is applied to the page-pay response.
        return new AlipayWebPayResult(response);
    }

    /**
     * 10000 为成功；无应答、20000（系统繁忙）、10003（等待用户付款）结果未定；其余为失败
     */
    private TradeStatus tradeStatus(AlipayResponse response) {
        // The undecided cases are tested first. For example, code "10003" returns UNKNOWN before
        // the 10000 test is reached, while "40004" passes both tests and falls through to FAILED.
        if (response == null || response.getCode() == null
                || "20000".equals(response.getCode()) || "10003".equals(response.getCode())) {
            return TradeStatus.UNKNOWN;
        }
        if ("10000".equals(response.getCode())) {
            return TradeStatus.SUCCESS;
        }
        // Any other non-null code, including codes not named here, counts as FAILED.
        return TradeStatus.FAILED;
    }

    /**
     * Copies into a new SDK object instead of passing the subclass instance through.
     * BeanUtils.copyProperties copies the properties the two types share by name.
     */
    private com.alipay.api.domain.ExtendParams toSdk(ExtendParams extendParams) {
        if (extendParams == null) {
            return null;
        }
        com.alipay.api.domain.ExtendParams sdk = new com.alipay.api.domain.ExtendParams();
        BeanUtils.copyProperties(extendParams, sdk);
        return sdk;
    }

    private List<com.alipay.api.domain.GoodsDetail> toSdk(List<GoodsDetail> goodsDetailList) {
        // Empty lists are mapped to null just like null lists, so the model never receives an
        // empty goods list.
        if (goodsDetailList == null || goodsDetailList.isEmpty()) {
            return null;
        }
        List<com.alipay.api.domain.GoodsDetail> sdk = new ArrayList<com.alipay.api.domain.GoodsDetail>();
        // Order is kept, with one new SDK item per element. A null element makes
        // BeanUtils.copyProperties throw IllegalArgumentException.
        for (GoodsDetail goodsDetail : goodsDetailList) {
            com.alipay.api.domain.GoodsDetail item = new com.alipay.api.domain.GoodsDetail();
            BeanUtils.copyProperties(goodsDetail, item);
            sdk.add(item);
        }
        return sdk;
    }
}
