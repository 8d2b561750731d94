/*
 * The response to adding a WeChat sub-merchant. It has the same single String merchant id as
 * AddInfoMechartRspBo but is a separate type.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 新增微信子商户出参
 */
public class AddInfoSubMechartBusiRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 2210852118972248383L;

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
        // The base class output is appended after this class's own bracket.
        return "AddInfoSubMechartBusiRspBo [merchantId=" + merchantId + "]" + super.toString();
    }

}
