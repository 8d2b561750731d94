/*
 * Serializable discount entry used in PmcPaySettleReqBo's discount list: a code, an amount string
 * and the goods codes the discount applies to.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;
import java.util.List;

public class DiscountInfoReqBo implements Serializable {

    private static final long serialVersionUID = 6521182004193526915L;
    /**
     * 优惠编码
     */
    private String discountCode;
    /**
     * 优惠金额
     */
    private String discountCharge;
    /**
     * 优惠物品编码
     */
    private List<String> goodsCodeList;

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDiscountCharge() {
        return discountCharge;
    }

    public void setDiscountCharge(String discountCharge) {
        this.discountCharge = discountCharge;
    }

    /**
     * Returns the stored list itself, so callers that modify it also change this object's state.
     */
    public List<String> getGoodsCodeList() {
        return goodsCodeList;
    }

    public void setGoodsCodeList(List<String> goodsCodeList) {
        this.goodsCodeList = goodsCodeList;
    }

    /**
     * The output is labelled DiscountInfoBo rather than the class name, so search logs for that
     * label; the goods list prints through List's own toString.
     */
    @Override
    public String toString() {
        return "DiscountInfoBo{" +
                "discountCode='" + discountCode + '\'' +
                ", discountCharge='" + discountCharge + '\'' +
                ", goodsCodeList=" + goodsCodeList +
                '}';
    }
}
