/*
 * Returns the polled payment status as an unconstrained string, alongside whatever BaseRspInfoBO
 * carries.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付结果轮询出参
 */
public class QueryPayNotifyBusiRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -2603680407210549786L;

    /** 支付状态 */
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        // Only payStatus is printed, not the inherited fields.
        return "QueryPayNotifyBusiRspBo [payStatus=" + payStatus + "]";
    }
}
