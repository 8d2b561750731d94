/*
 * Links a business system, a reqWay and a merchant under its own id, with only an update time and
 * no creation time.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Relation between a business system, an access way and a merchant.
 */
public class BusiSystemMerchantRelPo {
    /**
     * All fields are boxed types, so an unset id or merchantId reads null.
     */
    private Long id;
    private Long busiId;
    private Long merchantId;
    /**
     * reqWay is a String; RelBusiCashierAtomServiceImpl rejects a blank reqWay on its own
     * relation, while this class accepts any value.
     */
    private String reqWay;
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
