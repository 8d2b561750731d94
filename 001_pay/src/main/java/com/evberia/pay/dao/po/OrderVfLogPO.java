/*
 * Records one verification attempt: a boxed id, an account number, the stored code and the
 * requested code as two separate strings, the request time, an int state and a text description.
 * This class only stores these values; it does not compare vfCode with reqCode or set vfState from
 * them.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Log of a verification attempt. vfState 1 ok, 2 wrong, 3 expired.
 */
public class OrderVfLogPO {
    private Long vfId;
    private String accNbr;
    private String vfCode;
    private String reqCode;
    private Date reqTime;
    /**
     * Primitive int, so an unset vfState reads 0 rather than null.
     */
    private int vfState;
    private String vfDesc;

    public Long getVfId() {
        return vfId;
    }

    public void setVfId(Long vfId) {
        this.vfId = vfId;
    }

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getVfCode() {
        return vfCode;
    }

    public void setVfCode(String vfCode) {
        this.vfCode = vfCode;
    }

    public String getReqCode() {
        return reqCode;
    }

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }

    public Date getReqTime() {
        return reqTime;
    }

    public void setReqTime(Date reqTime) {
        this.reqTime = reqTime;
    }

    public int getVfState() {
        return vfState;
    }

    public void setVfState(int vfState) {
        this.vfState = vfState;
    }

    public String getVfDesc() {
        return vfDesc;
    }

    public void setVfDesc(String vfDesc) {
        this.vfDesc = vfDesc;
    }
}
