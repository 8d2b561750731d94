/*
 * Holds one per-goods result row for an order: a row id, two order ids, business and merchant ids,
 * goods details and a usedCoupon amount. Only id and sOrderId are primitive; the other numeric
 * fields are boxed and read null until set, except usedCoupon, which starts at 0.
 */
package com.evberia.pay.dao.po;

/**
 * Coupon share used per goods line of a settlement order.
 */
public class OrderCouponResultPO {
    /**
     * Primitive with no initializer, so it reads 0 until setId runs.
     */
    private long id;
    private long sOrderId = 0L;
    private Long orderId;
    private Long busiId;
    private Long merchantId;
    private String goodsId;
    private String goodsName;
    /**
     * goodsNum, goodsPrice and goodsFee are boxed; arithmetic such as getGoodsNum() *
     * getGoodsPrice() unboxes them and throws NullPointerException if either was never set.
     */
    private Integer goodsNum;
    private Long goodsPrice;
    private Long goodsFee;
    /**
     * Starts at 0L, yet setUsedCoupon(null) still stores null, so readers cannot assume a non-null
     * value.
     */
    private Long usedCoupon = 0L;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(long sOrderId) {
        this.sOrderId = sOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Long getGoodsFee() {
        return goodsFee;
    }

    public void setGoodsFee(Long goodsFee) {
        this.goodsFee = goodsFee;
    }

    public Long getUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(Long usedCoupon) {
        this.usedCoupon = usedCoupon;
    }
}
