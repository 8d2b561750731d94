/*
 * Names the payment method to delete by its pay method code; the class holds only that one string
 * and performs no validation of it.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 删除支付方式入参
 */
public class DeleteCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 2293231995549999780L;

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
        return "DeleteCodePayMethodReqBo [payMethod=" + payMethod + "]";
    }

}
