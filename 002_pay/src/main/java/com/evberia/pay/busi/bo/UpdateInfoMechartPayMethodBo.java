/*
 * Carries one pay method code, as a string, for a merchant update, with one object for each
 * method. Nothing checks that it is set or valid.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 修改商户时的一个支付方式
 */
public class UpdateInfoMechartPayMethodBo implements Serializable {

    private static final long serialVersionUID = 1739443552384596695L;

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
        return "UpdateInfoMechartPayMethodBo [payMethod=" + payMethod + "]";
    }
}
