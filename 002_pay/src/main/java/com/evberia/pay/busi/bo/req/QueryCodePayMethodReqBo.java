/*
 * Holds filters for listing payment methods by code, payment institution and pay type; this class
 * only stores them and leaves the meaning of unset values to its caller.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 查询支付方式入参，各条件均可为空
 */
public class QueryCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 1815754633435526125L;

    /** 支付方式 */
    private String payMethod;
    /** 支付机构id */
    private String paymentInsId;
    /** 支付类型 */
    private String payType;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        // Prints all three filters, with null ones shown as the text null.
        return "QueryCodePayMethodReqBo [payMethod=" + payMethod + ", paymentInsId=" + paymentInsId + ", payType=" + payType + "]";
    }

}
