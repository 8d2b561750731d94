/*
 * Serializable request for an order query that carries the order id, the pay serial number and a
 * parameter map. orderId is a primitive long, so an unset value reads as 0 rather than null,
 * unlike the Long order ids in the refund objects.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝订单查询入参
 */
public class AliPayQueryReqBo implements Serializable {

    private static final long serialVersionUID = 3017375220482498139L;

    /** 订单id */
    private long orderId;
    /** 支付流水号 */
    private String payOrderId;
    /** 支付参数（appid、privateKey、publicKey） */
    private Map<String, Object> paramMap;

    /**
     * Returns 0 when the order id was never set, so callers cannot tell a missing id apart from an
     * explicit 0.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Returns the live map, so entries a caller adds or changes appear in this request.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Deliberately prints only orderId and payOrderId, so whatever paramMap holds never appears in
     * the text.
     */
    @Override
    public String toString() {
        return "AliPayQueryReqBo [orderId=" + orderId + ", payOrderId=" + payOrderId + "]";
    }
}
