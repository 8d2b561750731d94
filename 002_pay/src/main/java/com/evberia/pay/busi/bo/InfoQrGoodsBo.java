/*
 * Goods record attached to a live code, filled by copying same-named properties from
 * InfoQrGoodsPO. Renaming a field here breaks that copy for the field.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 活码商品，由 InfoQrGoodsPO 按同名属性复制
 */
public class InfoQrGoodsBo implements Serializable {

    private static final long serialVersionUID = 7192220345621241919L;

    /** 商品id */
    private String goodsId;
    /** 商品名称 */
    private String goodsName;
    /** 商品单价（分） */
    private Long goodsPrice;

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

    /**
     * The price is a whole number of fen held in a Long, so 1999 means 19.99 yuan. It is null when
     * never set.
     */
    public Long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        return "InfoQrGoodsBo [goodsId=" + goodsId + ", goodsName=" + goodsName + ", goodsPrice=" + goodsPrice + "]";
    }
}
