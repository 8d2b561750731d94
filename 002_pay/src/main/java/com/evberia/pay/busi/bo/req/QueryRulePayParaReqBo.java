/*
 * Holds a single optional filter, the payment institution id, for looking up parameter rules; the
 * class stores it as given, with no validation or paging fields.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 查询支付机构参数规则入参，paymentInsId 为空时查询全部
 */
public class QueryRulePayParaReqBo implements Serializable {

    private static final long serialVersionUID = -3860842886270348693L;

    /** 支付机构id */
    private String paymentInsId;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "QueryRulePayParaReqBo [paymentInsId=" + paymentInsId + "]";
    }

}
