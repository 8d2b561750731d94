/*
 * Holds a request way and a cashier template as two separate strings. Nothing ties or checks the
 * pair, and both stay null until their setters are called.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class AddInfoBusiSystemReqAndTempBo implements Serializable {

    private static final long serialVersionUID = -5011478957287747266L;

    private String reqWay;

    private String cashierTemplate;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    /**
     * toString lists both fields and prints null for any field that was never set.
     */
    @Override
    public String toString() {
        return "AddInfoBusiSystemReqAndTempBo [reqWay=" + reqWay + ", cashierTemplate=" + cashierTemplate + "]";
    }
}
