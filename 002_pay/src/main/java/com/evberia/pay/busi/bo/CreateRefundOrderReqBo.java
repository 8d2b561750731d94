/*
 * Request to create a refund against the order given by busiId and outOrderId. It carries the
 * outside refund id, total and refund amounts, a reason, the operator id and name, the request
 * way, the order type and subBanking. The amounts are strings, and this class neither parses them
 * nor compares refundFee with totalFee.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * Description:创建退款订单请求对象
 *
 */
public class CreateRefundOrderReqBo implements Serializable {

    private static final long serialVersionUID = 5210861740362485446L;

    private String busiId;

    private String outOrderId;

    private String outRefundId;

    /**
     * subBanking is the only numeric field. It is a boxed Long and may be null.
     */
    private Long subBanking;

    /**
     * totalFee and refundFee hold amounts as text, so values such as "100" and "1.00" are both
     * stored exactly as given.
     */
    private String totalFee;

    private String refundFee;

    private String refundDesc;

    /**
     * createOperId and createOperIdName are set separately, and nothing keeps the name matching
     * the id.
     */
    private String createOperId;

    private String reqWay;

    private String createOperIdName;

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

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public Long getSubBanking() {
        return subBanking;
    }

    public void setSubBanking(Long subBanking) {
        this.subBanking = subBanking;
    }

    /**
     * toString lists every field, ending with orderType, and prints null for any field not set.
     */
    @Override
    public String toString() {
        return "CreateRefundOrderReqBo [busiId=" + busiId + ", outOrderId=" + outOrderId + ", outRefundId=" + outRefundId + ", subBanking=" + subBanking + ", totalFee=" + totalFee + ", refundFee=" + refundFee + ", refundDesc=" + refundDesc + ", createOperId=" + createOperId + ", reqWay=" + reqWay + ", createOperIdName=" + createOperIdName + ", orderType=" + orderType + "]"
                ;
    }
}
