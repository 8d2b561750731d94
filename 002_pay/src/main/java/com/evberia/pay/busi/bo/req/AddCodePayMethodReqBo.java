/*
 * Carries the three values for creating a payment method: the payment institution id, the display
 * name and the pay type. Unlike UpdateCodePayMethodReqBo it has no pay method code, and no field
 * is validated here.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 新增支付方式入参
 */
public class AddCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 3584291414475005619L;

    /** 支付机构id */
    private String paymentInsId;
    /** 支付方式名称 */
    private String payMethodName;
    /** 支付类型 */
    private String payType;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * All fields are strings, so ids and types travel as text.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "AddCodePayMethodReqBo [paymentInsId=" + paymentInsId + ", payMethodName=" + payMethodName + ", payType=" + payType + "]";
    }

}
