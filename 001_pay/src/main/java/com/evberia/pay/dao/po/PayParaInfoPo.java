/*
 * Holds a named parameter set tied to a payment institution id and a pay method code, with a state
 * string, a remark and create and update stamps. Every field is a reference type, so each reads
 * null until set.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Set of pay parameters; state "1" = valid.
 */
public class PayParaInfoPo {
    private Long payParaId;
    private String paraName;
    private Long paymentInsId;
    private Long payMethod;
    /**
     * state is a String, so comparisons must use equals rather than ==; putting the literal on the
     * left of equals gives false on a null state, while getState().equals(...) throws
     * NullPointerException.
     */
    private String state;
    private String remark;
    private Date createTime;
    private Date updateTime;

    public Long getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(Long payParaId) {
        this.payParaId = payParaId;
    }

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
