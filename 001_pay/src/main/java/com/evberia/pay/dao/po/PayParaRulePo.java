/*
 * Holds one parameter rule row: a row id, a payment institution id, a pay method code, and a
 * parameter's code, name and store type. All fields are reference types that read null until set,
 * and no setter validates its argument.
 */
package com.evberia.pay.dao.po;

/**
 * Parameter rule of a payment institution.
 */
public class PayParaRulePo {
    private Long id;
    private Long paymentInsId;
    private Long payMethod;
    /**
     * parameterCode and parameterName are independent fields; changing one leaves the other
     * untouched.
     */
    private String parameterCode;
    private String parameterName;
    /**
     * storeType is a free-form String; this class defines no allowed values for it.
     */
    private String storeType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getParameterCode() {
        return parameterCode;
    }

    public void setParameterCode(String parameterCode) {
        this.parameterCode = parameterCode;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
