/*
 * Carries the changes to one payment method: the pay method code plus its name, payment
 * institution id and pay type. It has the same fields as AddCodePayMethodReqBo with payMethod
 * added, and like that class it stores every value as an unchecked string.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 修改支付方式入参
 */
public class UpdateCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = -2372346535154292982L;

    /** 支付方式 */
    private String payMethod;
    /** 支付方式名称 */
    private String payMethodName;
    /** 支付机构id */
    private String paymentInsId;
    /** 支付类型 */
    private String payType;

    /**
     * payMethod is the one field AddCodePayMethodReqBo lacks, so it is what sets an update apart
     * from a creation request of otherwise the same shape.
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
        // Prints all four fields.
        return "UpdateCodePayMethodReqBo [payMethod=" + payMethod + ", payMethodName=" + payMethodName + ", paymentInsId=" + paymentInsId + ", payType=" + payType + "]";
    }

}
