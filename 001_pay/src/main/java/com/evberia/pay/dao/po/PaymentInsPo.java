/*
 * Holds a payment institution's Long id with a name and a memo string. The id has the same Long
 * type that PayMethodPo, PayParaInfoPo and PayParaRulePo carry as paymentInsId, but nothing here
 * enforces a link between them.
 */
package com.evberia.pay.dao.po;

/**
 * Payment institution.
 */
public class PaymentInsPo {
    private Long paymentInsId;
    private String paymentInsName;
    private String paymentInsMemo;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }

    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
    }
}
