package com.evberia.pay.dao.po;

/**
 * Clearing exception code: outer code for an inner code.
 */
public class ManageExceptionInfoPO {
    private String outerCode;

    public String getOuterCode() {
        return outerCode;
    }

    public void setOuterCode(String outerCode) {
        this.outerCode = outerCode;
    }
}
