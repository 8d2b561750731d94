/*
 * Base reply holding a response code and a name as strings. Reply classes such as CashRefundRspBo
 * and CreatePorderRspBo extend it, so they share these two fields.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class BaseRspInfoBO implements Serializable {

    private static final long serialVersionUID = 5730469843050481290L;

    private String rspCode;

    private String rspName;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspName() {
        return rspName;
    }

    public void setRspName(String rspName) {
        this.rspName = rspName;
    }

    /**
     * The label reads RspInfoBO rather than the class name, and any subclass that doesn't override
     * toString prints this same text.
     */
    @Override
    public String toString() {
        return "RspInfoBO [rspCode=" + rspCode + ", rspName=" + rspName + "]";
    }
}
