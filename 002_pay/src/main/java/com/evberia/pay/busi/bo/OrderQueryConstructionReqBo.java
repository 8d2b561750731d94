/*
 * Key of an order relation used for shard routing: a business system id plus an external order
 * number, with orderId set only when a relation is written. It is copied by property name into
 * OrderQueryConstructionPo.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 分库键订单关系入参，按同名属性复制到 OrderQueryConstructionPo
 */
public class OrderQueryConstructionReqBo implements Serializable {

    private static final long serialVersionUID = 5259434907509393874L;

    /** 业务系统id，0 表示未传 */
    private long busiId;
    /** 订单id，查询时不传 */
    private Long orderId;
    /** 外部订单号 */
    private String outOrderId;

    public long getBusiId() {
        return busiId;
    }

    public void setBusiId(long busiId) {
        this.busiId = busiId;
    }

    /**
     * orderId is a boxed Long, so unlike busiId it stays null when omitted, as it is for queries.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    @Override
    public String toString() {
        return "OrderQueryConstructionReqBo [busiId=" + busiId + ", orderId=" + orderId + ", outOrderId=" + outOrderId + "]";
    }
}
