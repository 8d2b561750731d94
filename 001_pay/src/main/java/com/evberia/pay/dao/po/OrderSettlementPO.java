/*
 * Mutable data object for one order settlement row. It holds order and outer ids, business, store
 * and merchant ids and names, type, payment composition and status codes, creator and user
 * details, three free attribute values, five fee amounts, refund references, trade, create and
 * update times, and an orderBy string. Setters store values as given and getters hand them back
 * unchanged. Only getOrderBy alters what it returns, and sOrderId can be reached through two
 * differently spelled accessor pairs.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

public class OrderSettlementPO {
    /**
     * Every long field starts at 0, so reading back 0 does not show whether a value was set or
     * really was 0.
     */
    private long sOrderId = 0L;
    private long orderId = 0L;
    private String outOrderId = null;
    private long busiId = 0L;
    /**
     * storeId has no initializer, but as an object field it still starts null, like the strings
     * given an explicit null.
     */
    private String storeId;
    private String merchantName = null;
    private String merchantNameAbb = null;
    private long merchantId = 0L;
    /**
     * orderType, payCompositionType and orderStatus are plain strings, and nothing here limits
     * them to a fixed set of codes.
     */
    private String orderType = null;
    private String payCompositionType = null;
    private String orderStatus = null;
    private String createIpAddress = null;
    /**
     * createTime and updateTime are held by reference: the setter keeps the caller's Date instance
     * and the getter returns that same instance. Later changes made through that Date object
     * therefore show up in this bean.
     */
    private Date createTime = null;
    private String createOperId = null;
    private String createOperIdName = null;
    private String userAccount = null;
    private String userMobile = null;
    /**
     * The three orderAttrValue fields are extra strings, and no rule here ties them to other
     * fields.
     */
    private String orderAttrValue1 = null;
    private String orderAttrValue2 = null;
    private String orderAttrValue3 = null;
    /**
     * The fee fields are independent longs. Nothing here computes realFee or onlineFee from
     * totalFee, discountFee or balanceFee, so any relation among them comes from whoever sets
     * them.
     */
    private long totalFee = 0L;
    private String detailName = null;
    private long discountFee = 0L;
    private long balanceFee = 0L;
    private long onlineFee = 0L;
    private long realFee = 0L;
    /**
     * outRefundNo and orderRefundId are both strings, unlike orderId, which is a long.
     */
    private String outRefundNo = null;
    private String orderRefundId = null;
    /**
     * tradeTime is a String rather than a Date, so its format is whatever the setter received.
     */
    private String tradeTime = null;
    private Date updateTime = null;
    private String updateOperId = null;
    private String orderBy = null;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * getsOrderId/setsOrderId and the getSOrderId/setSOrderId pair below both read and write the
     * same sOrderId field. JavaBeans naming turns the first pair into property sOrderId and the
     * second into SOrderId, so either spelling resolves.
     */
    public long getsOrderId() {
        return sOrderId;
    }

    public void setsOrderId(long sOrderId) {
        this.sOrderId = sOrderId;
    }

    /**
     * A write through either pair is visible through the other: setsOrderId(5) followed by
     * getSOrderId() returns 5.
     */
    public long getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(long sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public long getBusiId() {
        return busiId;
    }

    public void setBusiId(long busiId) {
        this.busiId = busiId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayCompositionType() {
        return payCompositionType;
    }

    public void setPayCompositionType(String payCompositionType) {
        this.payCompositionType = payCompositionType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(long totalFee) {
        this.totalFee = totalFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public long getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(long discountFee) {
        this.discountFee = discountFee;
    }

    public long getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public long getOnlineFee() {
        return onlineFee;
    }

    public void setOnlineFee(long onlineFee) {
        this.onlineFee = onlineFee;
    }

    public long getRealFee() {
        return realFee;
    }

    public void setRealFee(long realFee) {
        this.realFee = realFee;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    /**
     * Null yields "" and any other text is trimmed, so " orderId asc" reads back as "orderId asc"
     * and a caller never gets null.
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    /**
     * The raw value is stored untrimmed, and trimming happens only when it is read.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
