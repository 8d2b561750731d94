/*
 * Serializable code/value pair for one pay parameter. Both are free strings, and nothing here
 * rejects null, blank or duplicate codes, so any such checks fall to the code that consumes a list
 * of these.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 新增商户时的一个支付参数
 */
public class AddInfoMechartPayParaAttrBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 3283504794315334565L;

    /** 参数编码 */
    private String attrCode;
    /** 参数值 */
    private String attrValue;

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

    @Override
    public String toString() {
        return "AddInfoMechartPayParaAttrBo [attrCode=" + attrCode + ", attrValue=" + attrValue + "]";
    }
}
