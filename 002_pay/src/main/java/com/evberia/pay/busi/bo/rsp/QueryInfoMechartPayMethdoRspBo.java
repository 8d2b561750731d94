/*
 * One pay method available to a merchant, given by code, payment institution id and name.
 * QueryInfoMechartPaymentInsRspBo lists these per institution.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 商户的一个支付方式，名称由 PayMethodPo 复制
 */
public class QueryInfoMechartPayMethdoRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -4548778360634164308L;

    /** 支付方式 */
    private String payMethod;
    /** 支付机构id */
    private String paymentInsId;
    /** 支付方式名称 */
    private String payMethodName;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * This id repeats the one on the enclosing institution entry, and nothing here checks that the
     * two match.
     */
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

    @Override
    public String toString() {
        // This output is used for each element when an institution's methodList is printed.
        return "QueryInfoMechartPayMethdoRspBo [payMethod=" + payMethod + ", paymentInsId=" + paymentInsId + ", payMethodName=" + payMethodName + "]";
    }

}
