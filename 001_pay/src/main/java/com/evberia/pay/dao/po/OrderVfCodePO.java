/*
 * Holds a verification code row: a boxed id, an account number, the code string, an int state and
 * three Date stamps. The getters and setters pass each Date by reference, so later changes to a
 * Date object handed in or handed out also change what this object holds.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Verification code sent to an account. vfId -1 = any; state 0 new, 1 verified, 2 expired.
 */
public class OrderVfCodePO {
    private Long vfId;
    private String accNbr;
    private String vfCode;
    /**
     * Primitive int, so an unset state reads 0 and can never be null.
     */
    private int state;
    private Date createTime;
    private Date expTime;
    private Date vfTime;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getExpTime() {
        return expTime;
    }

    public void setExpTime(Date expTime) {
        this.expTime = expTime;
    }

    public Date getVfTime() {
        return vfTime;
    }

    public void setVfTime(Date vfTime) {
        this.vfTime = vfTime;
    }
}
