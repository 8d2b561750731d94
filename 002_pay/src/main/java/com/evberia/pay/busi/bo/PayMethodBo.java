/*
 * One payment option offered at the cashier, copied by property name from PayMethodPo with
 * payMethod given as text. PaymentMethodInquiryRspBo returns a list of these.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 收银台可用支付方式，由 PayMethodPo 按同名属性复制，payMethod 以文本给出
 */
public class PayMethodBo implements Serializable {

    private static final long serialVersionUID = -1566622676683807415L;

    /** 支付方式 */
    private String payMethod;
    /** 支付方式名称 */
    private String payMethodName;
    /** 支付机构id */
    private Long paymentInsId;
    /** 支付类型 */
    private String payType;

    /**
     * Text form of the pay method, the same kind of value that GetWxAppidReqBO and
     * JspPayGetOpenidReqBo carry as payMethod.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * paymentInsId stays a Long, unlike payMethod, so it is null when no institution id was
     * copied.
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "PayMethodBo [payMethod=" + payMethod + ", payMethodName=" + payMethodName + ", paymentInsId=" + paymentInsId + ", payType=" + payType + "]";
    }
}
