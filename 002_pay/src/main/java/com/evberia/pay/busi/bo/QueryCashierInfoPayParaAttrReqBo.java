/*
 * Pairs a merchant id with a pay method, both as strings, as the key for looking up that
 * merchant's payment parameters.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 查询商户支付参数入参
 */
public class QueryCashierInfoPayParaAttrReqBo implements Serializable {

    private static final long serialVersionUID = -6921692654056874783L;

    /** 商户id */
    private String merchantId;
    /** 支付方式 */
    private String payMethod;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * payMethod is a String here, though other objects in this package hold pay methods as Long,
     * so conversions are needed between them.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "QueryCashierInfoPayParaAttrReqBo [merchantId=" + merchantId + ", payMethod=" + payMethod + "]";
    }
}
