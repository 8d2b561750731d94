/*
 * Refund-order result with boxed ids and an order type. Despite its name, refundOrderId is a map
 * from a String key, per pay method, to a RefundMessageBo, so a single refund can carry several
 * serial entries.
 */
package com.evberia.pay.busi.bo;

import java.util.Map;

/**
 * 创建退款订单出参
 */
public class CreateRefundOrderRspBo extends BaseRspInfoBO {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -602874923842806510L;

    /** 业务系统id */
    private Long busiId;
    /** 原支付订单id */
    private Long orderId;
    /** 退款订单id */
    private Long refundId;
    /** 按支付方式给出的退款流水 */
    private Map<String, RefundMessageBo> refundOrderId;
    /** 订单类型 */
    private String orderType;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    /**
     * Returns the live map; a lookup for a key that is absent yields null rather than a default
     * entry.
     */
    public Map<String, RefundMessageBo> getRefundOrderId() {
        return refundOrderId;
    }

    /**
     * Stores the caller's map without copying it, and a null map is accepted.
     */
    public void setRefundOrderId(Map<String, RefundMessageBo> refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Renders the map through Map.toString, which calls each RefundMessageBo's toString, and
     * leaves out inherited fields.
     */
    @Override
    public String toString() {
        return "CreateRefundOrderRspBo [busiId=" + busiId + ", orderId=" + orderId + ", refundId=" + refundId + ", refundOrderId=" + refundOrderId + ", orderType=" + orderType + "]";
    }
}
