/*
 * Holds the QR code settings of one merchant store: the merchant, business system and store ids,
 * the store name, a WeChat app id and secret, and an authorize URL.
 */
package com.evberia.pay.dao.po;

/**
 * Merchant QR code.
 */
public class InfoMerchantQrPO {
    private Long merchantId;
    /**
     * busiId is a String here, though it is a Long in BusiSystemInfoPO and the relation objects,
     * so lookups across them need a conversion.
     */
    private String busiId;
    private String storeId;
    private String storeName;
    private String wxAppId;
    /**
     * wxAppId and wxAppSecret are plain Strings stored alongside the store data.
     */
    private String wxAppSecret;
    private String authorizeUrl;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }
}
