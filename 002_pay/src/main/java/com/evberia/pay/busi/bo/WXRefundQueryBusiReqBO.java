/*
 * Identifies one refund to look up by its merchant refund number and carries a parameter map with
 * the payment settings for the query.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 微信退款查询入参
 */
public class WXRefundQueryBusiReqBO implements Serializable {

    private static final long serialVersionUID = 4075015961442828888L;

    /** 商户退款单号 */
    private String outRefundNo;
    /** 支付参数 */
    private Map<String, Object> paramMap;

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // Prints only outRefundNo; the parameter map and its contents are not included.
        return "WXRefundQueryBusiReqBO [outRefundNo=" + outRefundNo + "]";
    }
}
