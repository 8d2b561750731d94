/*
 * The response to a bound-phone query: the base response fields plus one phone number String,
 * stored as given.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 查询绑定手机号出参
 */
public class PmcQryBindPhoneRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 2132232528773690641L;

    /** 绑定的手机号 */
    private String phoneNbr;

    public String getPhoneNbr() {
        return phoneNbr;
    }

    public void setPhoneNbr(String phoneNbr) {
        this.phoneNbr = phoneNbr;
    }

    @Override
    public String toString() {
        // The base class text follows the bracket.
        return "PmcQryBindPhoneRspBO [phoneNbr=" + phoneNbr + "]" + super.toString();
    }

}
