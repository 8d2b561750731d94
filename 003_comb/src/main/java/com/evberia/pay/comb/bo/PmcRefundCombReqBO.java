/*
 * Carries a refund request: which business system asks, the two outer numbers of the refund and of
 * the original payment, the order total and refund amount in yuan, a reason, the order type, the
 * request way and the operator who created it. Values move to CreateRefundOrderReqBo by matching
 * property names, so each name here is part of that hand-over and a rename drops the value.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 退款入参，同名属性复制到 CreateRefundOrderReqBo
 */
public class PmcRefundCombReqBO implements Serializable {

    private static final long serialVersionUID = 2307739103238346447L;

    /** 业务系统id */
    private String busiId;
    /** 退款外部单号 */
    private String outOrderId;
    /** 原支付外部单号 */
    private String outRefundId;
    /** 订单总金额（元） */
    private String totalFee;
    /** 退款金额（元） */
    private String refundFee;
    /** 退款原因 */
    private String refundDesc;
    /** 订单类型 */
    private String orderType;
    /** 请求方式 */
    private String reqWay;
    /** 创建操作员工号 */
    private String createOperId;
    /** 创建操作员名称 */
    private String createOperIdName;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    @Override
    public String toString() {
        // All ten fields are printed in declaration order, nulls included.
        return "PmcRefundCombReqBO [busiId=" + busiId + ", outOrderId=" + outOrderId + ", outRefundId=" + outRefundId + ", totalFee=" + totalFee
                + ", refundFee=" + refundFee + ", refundDesc=" + refundDesc + ", orderType=" + orderType + ", reqWay=" + reqWay
                + ", createOperId=" + createOperId + ", createOperIdName=" + createOperIdName + "]";
    }

}
