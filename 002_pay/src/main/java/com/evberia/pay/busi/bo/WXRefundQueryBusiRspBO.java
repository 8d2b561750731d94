/*
 * Returns a refund's status as a single string on top of the inherited common response fields; the
 * class itself does not restrict which status values appear.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信退款查询出参
 */
public class WXRefundQueryBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -6157880826466229102L;

    /** 退款状态 */
    private String refundStatus;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    @Override
    public String toString() {
        return "WXRefundQueryBusiRspBO [refundStatus=" + refundStatus + "]";
    }
}
