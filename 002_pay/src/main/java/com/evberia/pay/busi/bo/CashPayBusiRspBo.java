/*
 * Cash-pay result that adds a status string and a pay serial number to the inherited fields, with
 * no fixed set of status values.
 */
package com.evberia.pay.busi.bo;

/**
 * 现金支付出参
 */
public class CashPayBusiRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 774678826663027296L;

    /** 支付状态 */
    private String payStatus;
    /** 支付流水号 */
    private String payOrderId;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * Prints only payStatus and payOrderId, not any inherited fields.
     */
    @Override
    public String toString() {
        return "CashPayBusiRspBo [payStatus=" + payStatus + ", payOrderId=" + payOrderId + "]";
    }
}
