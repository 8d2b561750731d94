/*
 * Returns the internal order id held by an order relation, copied by property name from
 * OrderQueryConstructionPo.
 */
package com.evberia.pay.busi.bo;

/**
 * 分库键订单关系出参，由 OrderQueryConstructionPo 按同名属性复制
 */
public class OrderQueryConstructionRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 2188789885928574666L;

    /** 订单id */
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "OrderQueryConstructionRspBo [orderId=" + orderId + "]";
    }
}
