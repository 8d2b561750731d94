/*
 * Holds what closing a WeChat order needs: order id, payment serial number and a free-form
 * parameter map.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 微信关闭订单入参
 */
public class WXCloseOrderReqBO implements Serializable {

    private static final long serialVersionUID = 3792151249569887014L;

    /** 订单id */
    private String orderId;
    /** 支付流水号 */
    private String payOrderId;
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

    /**
     * Returns the map itself rather than a copy, so the caller's edits reach this object. The
     * value is null if it was never set.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // The parameter map is not printed.
        return "WXCloseOrderReqBO [orderId=" + orderId + ", payOrderId=" + payOrderId + "]";
    }
}
