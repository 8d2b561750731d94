/*
 * Serializable pair of a discount code and a discount amount, both strings, used as the element
 * type of PmcOrderImportReqBO's discount list.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class DiscountInfo implements Serializable {

    private static final long serialVersionUID = -3988984365550142764L;
    /**
     * 优惠编码
     */
    private String discountCode;
    /**
     * 优惠金额
     */
    private String discountCharge;

    /**
     * Wraps both fields in single quotes; a field that was never set prints as discountCode='null'
     * because string concatenation turns null into "null".
     */
    @Override
    public String toString() {
        return "DiscountInfo{" +
                "discountCode='" + discountCode + '\'' +
                ", discountCharge='" + discountCharge + '\'' +
                '}';
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDiscountCharge() {
        return discountCharge;
    }

    public void setDiscountCharge(String discountCharge) {
        this.discountCharge = discountCharge;
    }
}
