/*
 * Reply to a cash refund. It adds a refund status, a message, the trade time and the pay method to
 * the inherited response code and name.
 */
package com.evberia.pay.busi.bo;

public class CashRefundRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 7358858249734817158L;

    /**
     * 商户提供的状态 0-处理中，1-成功，2-失败
     */
    private String refundStatus;

    private String msg;

    private String tradeTime;

    private String payMethod;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The status is a plain string, and this class never checks it against the values listed in
     * the field's comment.
     */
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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * This override doesn't call the parent's toString, so rspCode and rspName are missing from
     * the printed text.
     */
    @Override
    public String toString() {
        return "CashRefundRspBo [refundStatus=" + refundStatus + ", msg=" + msg + ", tradeTime=" + tradeTime + ", payMethod=" + payMethod + "]";
    }
}
