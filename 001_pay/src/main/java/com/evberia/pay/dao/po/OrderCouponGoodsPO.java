/*
 * Holds one coupon-to-goods row: two order ids, the coupon number and value, a goods id, a
 * merchant id and a share value. The ids and amounts are primitive longs, so they can never be
 * null, while the two strings stay null until set.
 */
package com.evberia.pay.dao.po;

/**
 * Coupon applied to a goods line; merchantId and shareValue -1 = unknown.
 */
public class OrderCouponGoodsPO {
    private long sOrderId = 0L;
    private long orderId = 0L;
    private String couponNo;
    private long couponValue = 0L;
    private String goodsId;
    /**
     * Starts at -1 rather than 0, so a row that never had this set can be told apart from one
     * holding 0; shareValue below uses the same -1 start.
     */
    private long merchantId = -1L;
    private long shareValue = -1L;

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

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public long getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(long couponValue) {
        this.couponValue = couponValue;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getShareValue() {
        return shareValue;
    }

    public void setShareValue(long shareValue) {
        this.shareValue = shareValue;
    }
}
