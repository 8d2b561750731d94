/*
 * Holds one code/value attribute tied to a parameter set by payParaId, with a remark and create
 * and update stamps. Both attrCode and attrValue are plain Strings, so any number or flag stored
 * in attrValue must be parsed by whoever reads it.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * One attribute (code/value) of a set of pay parameters.
 */
public class PayParaInfoAttrPo {
    private Long attrId;
    /**
     * Shares its name and Long type with PayParaInfoPo.payParaId; this class stores it without
     * checking that such a set exists.
     */
    private Long payParaId;
    private String attrCode;
    private String attrValue;
    private String remark;
    /**
     * createTime and updateTime change only through their setters; nothing here stamps them, and
     * each Date is held by reference.
     */
    private Date createTime;
    private Date updateTime;

    public Long getAttrId() {
        return attrId;
    }

    public void setAttrId(Long attrId) {
        this.attrId = attrId;
    }

    public Long getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(Long payParaId) {
        this.payParaId = payParaId;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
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
