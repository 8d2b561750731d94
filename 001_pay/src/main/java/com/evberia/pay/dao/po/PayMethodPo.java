/*
 * Holds one pay method: its Long code, the Long id of a payment institution, a display name and a
 * pay type string. All four fields are reference types that read null until set, and this class
 * does not check that paymentInsId matches any PaymentInsPo.
 */
package com.evberia.pay.dao.po;

/**
 * Pay method of a payment institution.
 */
public class PayMethodPo {
    private Long payMethod;
    private Long paymentInsId;
    private String payMethodName;
    private String payType;

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
