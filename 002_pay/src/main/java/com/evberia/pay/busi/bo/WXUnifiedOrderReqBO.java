/*
 * Holds the inputs of a WeChat unified order: the internal order and merchant ids, the amount, the
 * account settings (app id, merchant and sub-merchant numbers, signing key), the trade type, and
 * the payer's openid and scene information. The class treats every field as optional; it does not
 * tie openId to a particular trade type or check that the account fields belong together.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 微信统一下单入参
 */
public class WXUnifiedOrderReqBO implements Serializable {

    private static final long serialVersionUID = 7852325828558154492L;

    /** 订单id */
    private String orderId;
    /** 商户id */
    private String merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;
    /** 公众账号id */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 子商户号 */
    private String subMchId;
    /** 签名密钥 */
    private String key;
    /** 交易类型 */
    private String tradeType;
    /** 用户openid */
    private String openId;
    /** 场景信息 */
    private String sceneInfo;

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

    /**
     * totalFee is kept exactly as set; this class does no rounding or unit conversion, so 12.5 and
     * 12.50 are both stored unchanged.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(String sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    @Override
    public String toString() {
        // Prints every field except key, so the signing key does not appear where the object is
        // printed or logged.
        return "WXUnifiedOrderReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", appId=" + appId + ", mchId=" + mchId + ", subMchId=" + subMchId + ", tradeType=" + tradeType + ", openId=" + openId + ", sceneInfo=" + sceneInfo + "]";
    }
}
