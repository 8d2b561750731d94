/*
 * Serializable result of an order import, holding only a response code and a response name, both
 * strings with setters.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcOrderImportRspBO implements Serializable {

    private static final long serialVersionUID = 5761445416381582860L;
    private String rspCode;

    private String rspName;

    /**
     * Quotes both fields; a field that was never set shows as 'null' in the output.
     */
    @Override
    public String toString() {
        return "PmcOrderImportRspBO{" +
                "rspCode='" + rspCode + '\'' +
                ", rspName='" + rspName + '\'' +
                '}';
    }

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
}
