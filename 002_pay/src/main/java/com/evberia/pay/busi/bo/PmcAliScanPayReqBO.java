/*
 * Input for an Alipay barcode payment, where the payer's payment code is scanned. It holds the
 * same fields as PmcAliQrCodePayReqBO plus the scanned authCode.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 支付宝条码支付入参
 */
public class PmcAliScanPayReqBO implements Serializable {

    private static final long serialVersionUID = -2155966678985366433L;

    /** 订单id */
    private String orderId;
    /** 商户id */
    private String merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;
    /** 付款码 */
    private String authCode;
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

    /**
     * The amount is in yuan as a BigDecimal, the same unit as PmcAliQrCodePayReqBO, so 12.50 yuan
     * is 12.50 here, not 1250.
     */
    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * authCode is the payment code read from the payer, and toString prints it.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Leaves out paramMap but includes authCode.
     */
    @Override
    public String toString() {
        return "PmcAliScanPayReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", authCode=" + authCode + "]";
    }
}
