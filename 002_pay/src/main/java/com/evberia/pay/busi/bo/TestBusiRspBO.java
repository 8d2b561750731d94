/*
 * Holds one order row for the demo paged query: order id, merchant name, the IP address the order
 * came from, and its creation time.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 演示分页查询的一条订单
 */
public class TestBusiRspBO implements Serializable {

    private static final long serialVersionUID = 6215452641708908046L;

    /** 订单id */
    private String orderId;
    /** 商户名称 */
    private String merchantName;
    /** 下单ip */
    private String createIpAddress;
    /** 创建时间 */
    private Date createTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * createIpAddress is a plain string, so IPv4 and IPv6 text both fit, and nothing checks the
     * format.
     */
    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date object itself, so changing that object later changes this row's
     * time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "TestBusiRspBO [orderId=" + orderId + ", merchantName=" + merchantName + ", createIpAddress=" + createIpAddress + ", createTime=" + createTime + "]";
    }
}
