/*
 * Response to a verification-code creation request. It adds no fields and delegates toString to
 * its parent.
 */
package com.evberia.pay.busi.bo;

public class PmcVerifyCodeCreateRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -2151085181846030336L;

    @Override
    public String toString() {
        return super.toString();
    }
}
