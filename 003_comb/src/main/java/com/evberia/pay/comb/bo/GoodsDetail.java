/*
 * One goods line of an order: id, name, quantity and unit price, all kept as strings. Being
 * Serializable lets it travel inside the goods list of WspPayReqBO.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 订单商品明细。CreatePorderServiceImpl 按 goodsId、goodsName、goodsNum、goodsPrice 读取，
 * 调用方用 setGoodPrice 设置单价，故单价存放在 goodsPrice 属性中
 */
public class GoodsDetail implements Serializable {

    private static final long serialVersionUID = -343585674550170196L;

    /** 商品ID */
    private String goodsId;
    /** 商品名称 */
    private String goodsName;
    /** 商品数量 */
    private String goodsNum;
    /** 商品单价（元） */
    private String goodsPrice;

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

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Writes the same goodsPrice field that getGoodsPrice reads, so a price set here comes back
     * unchanged from that getter.
     */
    public void setGoodPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        return "GoodsDetail [goodsId=" + goodsId + ", goodsName=" + goodsName + ", goodsNum=" + goodsNum + ", goodsPrice=" + goodsPrice + "]";
    }

}
