/*
 * Holds the inputs for a WeChat official-account payment: numeric order and merchant ids, the
 * amount in yuan as a BigDecimal, the payer's openid and a free-form parameter map. Nothing is
 * checked on set.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 微信公众号支付入参
 */
public class PmcWXJspPayReqBo implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = -936822361092009825L;

    /** 订单id */
    private Long orderId;
    /** 商户id */
    private Long merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;
    /** 用户openid */
    private String openid;
    /** 支付参数 */
    private Map<String, Object> paramMap;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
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

    /**
     * Returns the map itself, not a copy, so changes made by the caller alter this object's
     * parameters.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // paramMap is left out of the printed text, while the other four fields are shown.
        return "PmcWXJspPayReqBo [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", openid=" + openid + "]";
    }
}
