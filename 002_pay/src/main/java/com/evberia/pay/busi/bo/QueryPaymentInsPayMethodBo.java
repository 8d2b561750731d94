/*
 * Pairs a pay method code with its display name, both strings, as one entry under a payment
 * institution.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付机构下的一个支付方式
 */
public class QueryPaymentInsPayMethodBo implements Serializable {

    private static final long serialVersionUID = -3196725921109904760L;

    /** 支付方式 */
    private String payMethod;
    /** 支付方式名称 */
    private String payMethodName;

    /**
     * payMethod is a String here while QueryPaymentInsRulePayParaBo holds it as Long, so moving a
     * value between them needs a conversion.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    @Override
    public String toString() {
        return "QueryPaymentInsPayMethodBo [payMethod=" + payMethod + ", payMethodName=" + payMethodName + "]";
    }
}
