/*
 * Response for an Alipay QR-code request, holding the code content, its validity in seconds and
 * the payment order id. Each is a String with a plain getter and setter.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付宝获取二维码接口响应对象
 */
public class PmcAlipayQrCodeRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -1924553335135842995L;

    /**
     * 二维码内容
     */
    private String qrCode;

    /**
     * 过期时间 秒
     */
    private String effectiveSeconds;

    /**
     * 支付订单号
     */
    private String payOrderId;


    public String getQrCode() {
        return this.qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * The seconds value is a String, so callers must parse it. A null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getEffectiveSeconds() {
        return this.effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
