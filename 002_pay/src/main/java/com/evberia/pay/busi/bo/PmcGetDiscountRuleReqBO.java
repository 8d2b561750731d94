/*
 * Request for the discount rules that apply to a mobile number at a merchant. It holds only the
 * number and the merchant id, both Strings.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class PmcGetDiscountRuleReqBO implements Serializable{

    private static final long serialVersionUID = -8093574695919267687L;

    /**
     * 移动号码
     */
    private String accNbr;

    /**
     * 商户ID
     */
    private String merChantId;


    /**
     * Wraps each value in single quotes, so a missing field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PmcGetDiscountRuleReqBO{" +
                "accNbr='" + accNbr + '\'' +
                ", merChantId='" + merChantId + '\'' +
                '}';
    }

    public String getAccNbr() {
        return this.accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    /**
     * The accessor names keep the field's capitalisation, merChantId, not the merchantId used by
     * the other request objects in this package.
     */
    public String getMerChantId() {
        return this.merChantId;
    }

    public void setMerChantId(String merChantId) {
        this.merChantId = merChantId;
    }
}
