/*
 * Request that pairs a boxed order id with an order type string for callback handling. Both may be
 * null.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 回调通知处理入参
 */
public class CallBackNoticeDealReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -1730142987879398416L;

    /** 订单id */
    private Long orderId;
    /** 订单类型 */
    private String orderType;

    /**
     * Returns null when unset, so unboxing it without a check throws NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * orderType is a free string, and CreateRefundOrderRspBo carries a field of the same name.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        return "CallBackNoticeDealReqBo [orderId=" + orderId + ", orderType=" + orderType + "]";
    }
}
