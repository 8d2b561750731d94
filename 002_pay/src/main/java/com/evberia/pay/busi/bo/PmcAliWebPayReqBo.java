/*
 * Input for an Alipay web payment. Unlike the QR code and barcode inputs, it holds the order and
 * merchant ids as primitive longs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 支付宝网页支付入参
 */
public class PmcAliWebPayReqBo implements Serializable {

    private static final long serialVersionUID = -8742064525157646985L;

    /** 订单id，0 表示未传 */
    private long orderId;
    /** 商户id，0 表示未传 */
    private long merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;
    /** 支付参数 */
    private Map<String, Object> paramMap;

    /**
     * Being primitive, an id that was never set reads 0 rather than null, so a check for a missing
     * id must test for 0.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The amount is in yuan, for example 12.50, not fen.
     */
    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * paramMap is left out of this string.
     */
    @Override
    public String toString() {
        return "PmcAliWebPayReqBo [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + "]";
    }
}
