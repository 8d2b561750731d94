/*
 * One parameter rule of a payment institution, holding its id, the institution id, and the
 * parameter code and name as Strings. It has no result code of its own.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 一条支付机构参数规则，编码和名称由 PayParaRulePo 复制
 */
public class QueryRulePayParaListRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 682321435061565121L;

    /** 规则id */
    private String id;
    /** 支付机构id */
    private String paymentInsId;
    /** 参数编码 */
    private String parameterCode;
    /** 参数名称 */
    private String parameterName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * The code is stored as given and is not checked against the institution.
     */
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

    @Override
    public String toString() {
        // Prints all four fields. Null ones print as "null".
        return "QueryRulePayParaListRspBo [id=" + id + ", paymentInsId=" + paymentInsId + ", parameterCode=" + parameterCode + ", parameterName=" + parameterName + "]";
    }

}
