/*
 * One code and value pair of a payment method's parameters, copied by property name into
 * PayParaInfoAttrPo. The same pair appears, with ids and times added, as PayParaInfoAttrBo.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付方式下的一个参数，按同名属性复制到 PayParaInfoAttrPo
 */
public class PayParaAttrBo implements Serializable {

    private static final long serialVersionUID = 4590918294016240934L;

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
        return "PayParaAttrBo [attrCode=" + attrCode + ", attrValue=" + attrValue + "]";
    }
}
