/*
 * Wraps one cashier template value that names the template a delete request targets.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class DeleteCashierTemplateReqBo  implements Serializable{

    private static final long serialVersionUID = 8344288477410440646L;

    /**
     * This is the sole field. If it is never set it stays null, and toString then shows
     * cashierTemplate=null.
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
        return "DeleteCashierTemplateReqBo [cashierTemplate=" + cashierTemplate + "]";
    }









}
