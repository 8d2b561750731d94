/*
 * Reply to a pay query. Beyond the inherited rspCode and rspName, it carries the pay order id, a
 * notify transaction id, a status code with its message, and the trade time, all as strings.
 */
package com.evberia.pay.busi.bo;

/**
 * There is no toString override, so the inherited one prints only rspCode and rspName under the
 * RspInfoBO label and leaves the query fields out.
 */
public class AliPayQueryRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -1794996038621271559L;

    private String payOrderId;

    private String payNotifyTransId;

    /**支付状态码*/
    private String payStatus;
    /**支付状态信息*/
    private String payNotifyMsg;
    /**订单交易时间*/
    private String tradeTime;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayNotifyMsg() {
        return payNotifyMsg;
    }

    public void setPayNotifyMsg(String payNotifyMsg) {
        this.payNotifyMsg = payNotifyMsg;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
