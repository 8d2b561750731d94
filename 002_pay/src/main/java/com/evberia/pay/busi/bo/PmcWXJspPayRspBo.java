/*
 * Response for a WeChat official-account (JSAPI) payment. It holds the payment order id and the
 * payment data as opaque Strings over the inherited base response.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信公众号支付（jsapi）支付 响应对象
 */
public class PmcWXJspPayRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -6245037547466451189L;

    /**
     * 支付订单号
     */
    private String payOrderId;
    /**
     * 支付数据
     */
    private String data;

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
