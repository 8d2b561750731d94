/*
 * Holds the input for a JSAPI payment: which order and merchant, the amount as a BigDecimal, the
 * payer's openid and a free-form parameter map. It is a plain serializable carrier with no checks,
 * and every field stays null until a caller sets it.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 微信公众号支付入参
 */
public class WXJsapiPayBusiReqBO implements Serializable {

    private static final long serialVersionUID = -7853136046270812563L;

    /** 订单id */
    private String orderId;
    /** 商户id */
    private String merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;
    /** 用户openid */
    private String openid;
    /** 支付参数 */
    private Map<String, Object> paramMap;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // paramMap is left out of the string, so printing this object shows only the order,
        // merchant, amount and openid fields.
        return "WXJsapiPayBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", openid=" + openid + "]";
    }
}
