/*
 * The response to adding a merchant, adding only the new merchant id, as a String, to the base
 * response fields.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 新增商户出参
 */
public class AddInfoMechartRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 1559900221618322126L;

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
        // The base class text follows this class's bracket.
        return "AddInfoMechartRspBo [merchantId=" + merchantId + "]" + super.toString();
    }

}
