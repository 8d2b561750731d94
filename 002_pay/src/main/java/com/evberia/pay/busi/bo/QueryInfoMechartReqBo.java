/*
 * Carries a single merchant id for a merchant lookup. The id is kept as a string even though other
 * objects hold merchant ids as Long, and nothing checks that it is present or numeric.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 商户查询入参
 */
public class QueryInfoMechartReqBo implements Serializable {

    private static final long serialVersionUID = 7321790227641383056L;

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
        return "QueryInfoMechartReqBo [merchantId=" + merchantId + "]";
    }
}
