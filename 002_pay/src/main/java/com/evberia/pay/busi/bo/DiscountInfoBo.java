/*
 * Slim coupon record holding the code, the discount amount as a string and the goods codes it
 * covers. The same three fields exist under the same names in DiscountInfo, so values can be
 * copied across field by field.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class DiscountInfoBo implements Serializable {

	private static final long serialVersionUID = -4059346853333458003L;
	
	/**优惠券编码*/
    private String discountCode;
    /**优惠金额*/
    private String discountCharge;
    /**可使用的商品编码列表*/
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
     * goodsCodeList is kept by reference and shared between the caller and this object. A null
     * value means it was never set.
     */
    public List<String> getGoodsCodeList() {
        return goodsCodeList;
    }

    public void setGoodsCodeList(List<String> goodsCodeList) {
        this.goodsCodeList = goodsCodeList;
    }

    @Override
    public String toString() {
        return "DiscountInfoBo{" +
                "discountCode='" + discountCode + '\'' +
                ", discountCharge='" + discountCharge + '\'' +
                ", goodsCodeList=" + goodsCodeList +
                '}';
    }
}
