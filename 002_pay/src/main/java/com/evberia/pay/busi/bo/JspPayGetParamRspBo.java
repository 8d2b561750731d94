/*
 * Parameters a page needs to start official-account payment: the appid and secret, the
 * authorization URL to send the user to, and the order id to carry through.
 */
package com.evberia.pay.busi.bo;

/**
 * 公众号支付参数出参
 */
public class JspPayGetParamRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -3267754329254884489L;

    /** 公众号appid */
    private String appId;
    /** 公众号密钥 */
    private String appsecret;
    /** 授权地址 */
    private String authorizeUrl;
    /** 订单id */
    private String orderId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    /**
     * orderId is text here, whereas OrderQueryConstructionRspBo holds it as a Long.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Omits appsecret, so the secret stays out of logs. Inherited BaseRspInfoBO fields are not
     * printed either.
     */
    @Override
    public String toString() {
        return "JspPayGetParamRspBo [appId=" + appId + ", authorizeUrl=" + authorizeUrl + ", orderId=" + orderId + "]";
    }
}
