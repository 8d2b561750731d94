/*
 * Carries the keys for querying a WeChat payment order: the order id, the payment serial number
 * and the merchant id, plus a parameter map for the payment settings. No field is checked or
 * required by this class, so any of them may be null.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 微信订单查询入参
 */
public class WXPayOrderQueryReqBO implements Serializable {

    private static final long serialVersionUID = 6585340110026883731L;

    /** 订单id */
    private String orderId;
    /** 支付流水号 */
    private String payOrderId;
    /** 商户id */
    private String merchantId;
    /** 支付参数 */
    private Map<String, Object> paramMap;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // paramMap is omitted from the string form; only the three id fields are printed.
        return "WXPayOrderQueryReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + ", merchantId=" + merchantId + "]";
    }
}
