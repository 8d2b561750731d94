/*
 * The response to updating a merchant: the base response fields plus the merchant id as a String.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 更新商户出参
 */
public class UpdateInfoMechartRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -2082282695099755196L;

    /** 商户id */
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String toString() {
        // The base class text comes after the bracket.
        return "UpdateInfoMechartRspBo [merchantId=" + merchantId + "]" + super.toString();
    }

}
