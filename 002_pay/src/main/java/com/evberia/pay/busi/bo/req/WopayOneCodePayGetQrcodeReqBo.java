/*
 * Carries the parameters of a one-code-pay QR code request to Wopay as fourteen plain String
 * properties with getters and setters and no logic of its own. Nothing here formats, validates or
 * signs a value. Whoever fills the object must supply the charset code, the timestamp pattern and
 * the amount unit in the forms the field comments give. toString joins the current values into one
 * line.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 沃支付一码付取码请求报文
 */
public class WopayOneCodePayGetQrcodeReqBo implements Serializable {

    /**
     * A fixed stream identifier lets instances serialized before a compatible field change still
     * deserialize, with any added fields left null. Changing it makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2728393425201656877L;

    /** 字符集 02：UTF-8 */
    private String charset;
    /** 版本号 */
    private String version;
    /** 签名方式 */
    private String signType;
    /** 接口名称 */
    private String service;
    /** 请求流水号 */
    private String requestId;
    /** 订单时间 yyyyMMddHHmmss */
    private String orderTime;
    /** 币种 */
    private String currency;
    /** 有效期单位 */
    private String validUnit;
    /** 有效值 */
    private String validNum;
    /** 交易金额，单位分 */
    private String totalAmount;
    /** 商品名称 */
    private String productName;
    /** 商户订单号 */
    private String orderId;
    /** 合作伙伴号 */
    private String merchantId;
    /** 异步通知地址 */
    private String offlineNotifyUrl;

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * The value is stored as given, with no parse or length check. The yyyyMMddHHmmss pattern
     * yields 4+2+2+2+2+2 = 14 digits.
     */
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getValidUnit() {
        return validUnit;
    }

    /**
     * Nothing here ties validUnit to validNum. Each is set on its own, and either may stay null.
     */
    public void setValidUnit(String validUnit) {
        this.validUnit = validUnit;
    }

    public String getValidNum() {
        return validNum;
    }

    public void setValidNum(String validNum) {
        this.validNum = validNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * The amount is held as text, so no arithmetic or range check happens here. An amount of 12.50
     * yuan would be set as "1250".
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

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

    public String getOfflineNotifyUrl() {
        return offlineNotifyUrl;
    }

    public void setOfflineNotifyUrl(String offlineNotifyUrl) {
        this.offlineNotifyUrl = offlineNotifyUrl;
    }

    @Override
    public String toString() {
        // Joins every property in declaration order. Unset ones print as "null".
        return "WopayOneCodePayGetQrcodeReqBo [charset=" + charset + ", version=" + version + ", signType=" + signType + ", service=" + service
                + ", requestId=" + requestId + ", orderTime=" + orderTime + ", currency=" + currency + ", validUnit=" + validUnit
                + ", validNum=" + validNum + ", totalAmount=" + totalAmount + ", productName=" + productName + ", orderId=" + orderId
                + ", merchantId=" + merchantId + ", offlineNotifyUrl=" + offlineNotifyUrl + "]";
    }

}
