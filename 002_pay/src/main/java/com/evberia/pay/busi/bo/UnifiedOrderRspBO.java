/*
 * Returns the result of a WeChat unified order on top of BaseRspInfoBO: the payment serial number,
 * a QR code link, an H5 redirect link, a prepay id and a validity period.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信统一下单出参
 */
public class UnifiedOrderRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 3379636073975905774L;

    /** 支付流水号 */
    private String payOrderId;
    /** 二维码链接 code_url */
    private String qrCode;
    /** H5支付跳转链接 */
    private String mweb_url;
    /** 预支付交易会话标识 */
    private String prepay_id;
    /** 有效时长（秒） */
    private String effectiveSeconds;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * The underscore names give the bean properties mweb_url and prepay_id, so anything that maps
     * by property name must use those exact spellings.
     */
    public String getMweb_url() {
        return mweb_url;
    }

    public void setMweb_url(String mweb_url) {
        this.mweb_url = mweb_url;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    /**
     * effectiveSeconds holds a count of seconds as a string, for example "300" for five minutes,
     * and it must be parsed before any arithmetic.
     */
    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    @Override
    public String toString() {
        return "UnifiedOrderRspBO [payOrderId=" + payOrderId + ", qrCode=" + qrCode + ", mweb_url=" + mweb_url + ", prepay_id=" + prepay_id + ", effectiveSeconds=" + effectiveSeconds + "]";
    }
}
