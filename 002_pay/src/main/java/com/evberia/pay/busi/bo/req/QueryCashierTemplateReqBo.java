/*
 * Wraps one cashier template value as the only input of a query.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class QueryCashierTemplateReqBo implements Serializable{

    private static final long serialVersionUID = 3146034773465151187L;

    /**
     * Null when unset, which toString prints as the text null.
     */
    private String cashierTemplate;

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public String toString() {
        return "QueryCashierTemplateReqBo [cashierTemplate=" + cashierTemplate + "]";
    }







}
