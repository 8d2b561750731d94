/*
 * The response to adding a pay method: the base response fields plus the new method's code as a
 * String.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 新增支付方式出参
 */
public class AddCodePayMethodRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -3890720785420047887L;

    /** 新增的支付方式编码 */
    private String payMethod;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Prints this class's own field first, then appends the base class text after the bracket.
        return "AddCodePayMethodRspBo [payMethod=" + payMethod + "]" + super.toString();
    }

}
