/*
 * Names one payment method to link to a cashier template during an update; unlike
 * AddCashierTemplatePayMethodRelReqBo, which has no fields, it carries the pay method code.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 更新收银台模板时的支付方式关系
 */
public class UpdateCashierTemplatePayMethodRelReqBo implements Serializable {

    private static final long serialVersionUID = 3955598615780289526L;

    /** 支付方式 */
    private String payMethod;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "UpdateCashierTemplatePayMethodRelReqBo [payMethod=" + payMethod + "]";
    }

}
