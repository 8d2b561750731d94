/*
 * Names the merchant to delete by its id, a string here, while WXRefundReqBo keeps merchantId as a
 * Long; nothing here validates it.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 删除商户入参
 */
public class DeleteInfoMechartReqBo implements Serializable {

    private static final long serialVersionUID = 4446926968444392874L;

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
        return "DeleteInfoMechartReqBo [merchantId=" + merchantId + "]";
    }

}
