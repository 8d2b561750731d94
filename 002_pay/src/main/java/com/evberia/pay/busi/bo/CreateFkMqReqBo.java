/*
 * Serializable message that links a business system id, an internal order id and an external order
 * number. busiId is a Long here but a String in CreatePorderReqBo, so producers must convert it.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 分库键关联消息
 */
public class CreateFkMqReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -2593840482869305339L;

    /** 业务系统id */
    private Long busiId;
    /** 订单id */
    private Long orderId;
    /** 外部订单号 */
    private String outOrderId;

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

    /**
     * The external order number is a String, while the internal orderId is a Long, so the two
     * cannot be used in place of each other.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    @Override
    public String toString() {
        return "CreateFkMqReqBo [busiId=" + busiId + ", orderId=" + orderId + ", outOrderId=" + outOrderId + "]";
    }
}
