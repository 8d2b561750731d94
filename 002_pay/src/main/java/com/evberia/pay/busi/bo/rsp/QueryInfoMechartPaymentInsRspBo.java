/*
 * Groups, for one payment institution, the pay methods and parameter attributes a merchant has
 * there, as two lists beside the institution's id and name. It is the middle level of
 * QueryInfoMechartRspBo: merchant, then institutions, then methods and parameters.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 商户的一个支付机构，名称由 PaymentInsPo 复制
 */
public class QueryInfoMechartPaymentInsRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 3922624308691003782L;

    /** 支付机构id */
    private String paymentInsId;
    /** 支付机构名称 */
    private String paymentInsName;
    /** 支付方式 */
    private List<QueryInfoMechartPayMethdoRspBo> methodList;
    /** 支付参数 */
    private List<QueryInfoMechartParaAttrRspBo> payParaList;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    /**
     * Returns the held list itself, not a copy. Null until set.
     */
    public List<QueryInfoMechartPayMethdoRspBo> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<QueryInfoMechartPayMethdoRspBo> methodList) {
        this.methodList = methodList;
    }

    public List<QueryInfoMechartParaAttrRspBo> getPayParaList() {
        return payParaList;
    }

    public void setPayParaList(List<QueryInfoMechartParaAttrRspBo> payParaList) {
        this.payParaList = payParaList;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' toString, so the output grows with the number
        // of entries.
        return "QueryInfoMechartPaymentInsRspBo [paymentInsId=" + paymentInsId + ", paymentInsName=" + paymentInsName + ", methodList=" + methodList + ", payParaList=" + payParaList + "]";
    }

}
