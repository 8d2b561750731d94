/*
 * Request to look up the payment methods a cashier page offers. It holds a merchant id and a
 * cashier template code, both Strings.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class QueryCashierPayMethodReqBo implements Serializable {
    private static final long serialVersionUID = -7346061128627574260L;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 收银台模板
     */
    private String cashierTemplate;

    public String getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCashierTemplate() {
        return this.cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    /**
     * Prints both values in brackets, and either one shows as null when it was not set.
     */
    @Override
    public String toString() {
        return "QueryCashierPayMethodReqBo [merchantId=" + this.merchantId + ", cashierTemplate=" + this.cashierTemplate +
               "]";
    }
}
