/*
 * Full stored form of one merchant payment parameter: the code and value pair plus its own id, the
 * id of the owning parameter set, a remark, and create and update times. It is copied by property
 * name from PayParaInfoAttrPo.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 商户支付参数明细，由 PayParaInfoAttrPo 按同名属性复制，id 以文本给出
 */
public class PayParaInfoAttrBo implements Serializable {

    private static final long serialVersionUID = 1876632572181650306L;

    /** 参数明细id */
    private String attrId;
    /** 支付参数id */
    private String payParaId;
    /** 参数编码 */
    private String attrCode;
    /** 参数值 */
    private String attrValue;
    /** 备注 */
    private String remark;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;

    /**
     * attrId and payParaId are ids given as text, so compare them with equals rather than ==.
     */
    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(String payParaId) {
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

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the getter also
     * changes this BO. The same holds for updateTime.
     */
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

    /**
     * Prints attrValue in full along with every other field.
     */
    @Override
    public String toString() {
        return "PayParaInfoAttrBo [attrId=" + attrId + ", payParaId=" + payParaId + ", attrCode=" + attrCode + ", attrValue=" + attrValue + ", remark=" + remark + ", createTime=" + createTime + ", updateTime=" + updateTime + "]";
    }
}
