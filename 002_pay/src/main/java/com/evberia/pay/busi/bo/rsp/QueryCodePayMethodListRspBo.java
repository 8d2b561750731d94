/*
 * One entry of a pay method list, holding the method code, its payment institution id and its
 * display name as Strings. It has the same three fields as QueryInfoMechartPayMethdoRspBo but is a
 * separate type, so one cannot be passed where the other is expected.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 支付方式列表中的一项
 */
public class QueryCodePayMethodListRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -2109563175149010505L;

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
        // Prints all three fields. Null ones print as "null".
        return "QueryCodePayMethodListRspBo [payMethod=" + payMethod + ", paymentInsId=" + paymentInsId + ", payMethodName=" + payMethodName + "]";
    }

}
