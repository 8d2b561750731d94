/*
 * Holds a business id and an external order id string next to an internal order id. All three
 * fields are reference types that read null until set, and the setters store their arguments
 * without checks.
 */
package com.evberia.pay.dao.po;

/**
 * Maps (busiId, outOrderId) to the internal orderId.
 */
public class OrderQueryConstructionPo {
    private Long busiId;
    private String outOrderId;
    private Long orderId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
