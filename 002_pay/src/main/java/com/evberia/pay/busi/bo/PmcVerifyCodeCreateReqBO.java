/*
 * Request to create a verification code, holding only the mobile number accNbr. toString quotes
 * that value, so a missing number prints as 'null'.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class PmcVerifyCodeCreateReqBO implements Serializable {

    private static final long serialVersionUID = -6091571790959863546L;

    /**
     * 移动号码
     */
    private String accNbr;

    @Override
    public String toString() {
        return "PmcVerifyCodeCreateReqBO{" +
                "accNbr='" + accNbr + '\'' +
                '}';
    }

    public String getAccNbr() {
        return this.accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }
}
