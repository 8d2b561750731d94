/*
 * Response for an Alipay off-site payment. It carries the form content to hand to the payer and a
 * payment status string, both plain Strings added on top of the inherited base response.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付宝场外分散支付响应对象
 */
public class PmcAliWebPayRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -2478367408813189633L;
    /**
     * form表单信息
     */
    private String body;

    /**
     * 支付状态
     */
    private String payStatus;

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPayStatus() {
        return this.payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
