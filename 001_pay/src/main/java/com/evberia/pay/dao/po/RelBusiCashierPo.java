/*
 * Holds one mutable triple of business id, request way and cashier template, each stored exactly
 * as set.
 */
package com.evberia.pay.dao.po;

/**
 * Relation between a business system, an access way and a cashier template.
 */
public class RelBusiCashierPo {
    private Long busiId;
    /**
     * reqWay is free text, while the other two fields are boxed Longs that read null until they
     * are set.
     */
    private String reqWay;
    private Long cashierTemplate;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }
}
