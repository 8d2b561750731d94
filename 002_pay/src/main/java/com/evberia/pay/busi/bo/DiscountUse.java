/*
 * Records one use of a coupon as a code and a charged amount, both strings stored exactly as set.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class DiscountUse implements Serializable {

	private static final long serialVersionUID = -2377867641388668400L;
	
	private String discountCode;
    private String discountCharge;

    /**
     * Both values are quoted, so an unset field prints as 'null' instead of being left out.
     */
    @Override
    public String toString() {
        return "DiscountUse{" +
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
