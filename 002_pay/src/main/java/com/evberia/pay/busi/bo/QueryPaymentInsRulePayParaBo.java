/*
 * Describes one parameter rule of a payment institution: rule id, institution id, pay method,
 * parameter code and name, and a storage type.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付机构的一条参数规则，由 PayParaRulePo 按同名属性复制
 */
public class QueryPaymentInsRulePayParaBo implements Serializable {

    private static final long serialVersionUID = -3692030070762553288L;

    /** 规则id */
    private Long id;
    /** 支付机构id */
    private Long paymentInsId;
    /** 支付方式 */
    private Long payMethod;
    /** 参数编码 */
    private String parameterCode;
    /** 参数名称 */
    private String parameterName;
    /** 存储类型 */
    private String storeType;

    /**
     * id, paymentInsId and payMethod are boxed Long, so each may be null when its source leaves it
     * unset, and unboxing a null throws.
     */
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

    /**
     * payMethod is a Long here but a String in QueryPaymentInsPayMethodBo and
     * UpdateInfoMechartPayMethodBo, so matching rules to methods across them needs a conversion.
     */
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

    /**
     * storeType is a free string, and no set of allowed values is defined here.
     */
    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    @Override
    public String toString() {
        // Prints all six fields by name.
        return "QueryPaymentInsRulePayParaBo [id=" + id + ", paymentInsId=" + paymentInsId + ", payMethod=" + payMethod + ", parameterCode=" + parameterCode + ", parameterName=" + parameterName + ", storeType=" + storeType + "]";
    }
}
