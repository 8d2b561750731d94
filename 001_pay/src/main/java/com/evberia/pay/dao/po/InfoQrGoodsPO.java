/*
 * Holds one goods entry of a QR code: its qrId, goods id and name, and a price.
 */
package com.evberia.pay.dao.po;

/**
 * Goods of a merchant QR code.
 */
public class InfoQrGoodsPO {
    /**
     * qrId is a primitive long that starts at -1, so an unset qrId can be told apart from 0;
     * goodsPrice is boxed and may be null.
     */
    private long qrId = -1L;
    private String goodsId;
    private String goodsName;
    private Long goodsPrice;

    public long getQrId() {
        return qrId;
    }

    public void setQrId(long qrId) {
        this.qrId = qrId;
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

    public Long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
