/*
 * Serializable request bean taken by PmcPayBillCheckCombService.dealPayBill. It holds five
 * strings: merchant id, bill period, external order number, remark and order type. Plain getters
 * and setters are its only behaviour, with no validation, so any field may be null when it reaches
 * the service.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class CombPayBillCheckReqBo implements Serializable {

    /**
     * Explicit serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3715576489340379774L;

    /**
     * 商户id
     */
    private String busiId;
    /**
     * 账期
     */
    private String billDate;

    /**
     * 外部单号
     */
    private String outOrderId;

    /**
     * 备注
     */
    private String remark;
    /**
     * 订单类型
     */
    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
