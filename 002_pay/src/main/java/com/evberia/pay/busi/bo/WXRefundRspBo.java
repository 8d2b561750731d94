/*
 * Extends BaseRspInfoBO with five String fields for a refund result: status code, message, trade
 * time, refund key and pay method. The fields are public as well as reachable through getters and
 * setters, so direct writes and setter calls change the same value.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class WXRefundRspBo extends BaseRspInfoBO implements Serializable {

    private static final long serialVersionUID = -6492661811848163423L;

    /** (String)  性          Y 8  R0001 R0001:成功退款（严格和本说明地址址本回调值 一致）
     R0002:等待支付结果
     R0003:支付失败 */
    public String refundStatus;

    /**
     * (String)  性           Y 64 退款信息
     */
    public String msg;

    /**
     *  (String)  性         Y 35 退款时间
     */
    public String tradeTime;

    /**
     * (String)  性            Y 35 唯一退款key
     */
    public String refundId;

    /**
     * (String)  性            Y 32 支付方式
     */
    public String payMethod;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Compare the returned code as exact text against R0001, R0002 or R0003; a null status matches
     * none of them.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStataus) {
        this.refundStatus = refundStataus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The time stays text and is not parsed here, so a caller that needs a date must parse it and
     * cope with null.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Nothing here checks this key for uniqueness.
     */
    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

}
