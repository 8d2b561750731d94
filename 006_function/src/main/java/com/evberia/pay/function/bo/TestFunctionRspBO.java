/*
 * Demo output of the function layer: an order id, a merchant name, the IP address the order was
 * created from and its creation time.
 */
package com.evberia.pay.function.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * function 层 demo 出参
 */
public class TestFunctionRspBO implements Serializable {

    private static final long serialVersionUID = -2262661908676561701L;

    /** 订单id */
    private String orderId;
    /** 商户名称 */
    private String merchantName;
    /** 下单IP */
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

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // createTime is printed through Date.toString, which uses the JVM's default time zone.
        return "TestFunctionRspBO [orderId=" + orderId + ", merchantName=" + merchantName + ", createIpAddress=" + createIpAddress + ", createTime=" + createTime + "]";
    }

}
