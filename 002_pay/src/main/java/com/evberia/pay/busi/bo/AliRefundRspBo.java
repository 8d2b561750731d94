/*
 * Refund result that adds a status, a trade time and a message to the fields it inherits from
 * BaseRspInfoBO. tradeTime is a String, so its format is whatever the producer writes.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付宝退款出参
 */
public class AliRefundRspBo extends BaseRspInfoBO {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = 3889521338961411446L;

    /** 退款状态 */
    private String refundStatus;
    /** 交易时间 */
    private String tradeTime;
    /** 说明 */
    private String msg;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Prints only the three fields declared here, not any inherited from BaseRspInfoBO.
     */
    @Override
    public String toString() {
        return "AliRefundRspBo [refundStatus=" + refundStatus + ", tradeTime=" + tradeTime + ", msg=" + msg + "]";
    }
}
