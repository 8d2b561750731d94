/*
 * Carries one code/value pair of a merchant's payment parameters during an update, with both parts
 * held as unchecked strings.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 修改商户时的一个支付参数
 */
public class UpdateInfoMechartPayParaAttrBo implements Serializable {

    private static final long serialVersionUID = -8302193421795284035L;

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

    /**
     * toString prints attrValue along with attrCode, so whatever value is set appears in any log
     * of this object.
     */
    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public String toString() {
        return "UpdateInfoMechartPayParaAttrBo [attrCode=" + attrCode + ", attrValue=" + attrValue + "]";
    }
}
