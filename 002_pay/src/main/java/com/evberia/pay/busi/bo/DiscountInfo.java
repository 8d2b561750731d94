/*
 * Full record of one discount coupon: code, type and subtype, discount and standard amounts,
 * level, start and expiry times, state, and the goods codes it applies to. Every value is a
 * string, so amounts and times are never parsed or compared here. Nothing checks that the expiry
 * comes after the start or that the discount stays within the standard amount. DiscountInfoBo
 * carries three of these fields under the same names, and DiscountUse carries two.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class DiscountInfo implements Serializable {

    private static final long serialVersionUID = -8897452524847556011L;

    /**优惠券编码*/
    private String discountCode;
    /**优惠类型*/
    private String discountType;
    /**优惠子类型*/
    private String discountSubType;
    /**优惠金额*/
    private String discountCharge;
    /**标准金额*/
    private String standardCharge;
    /**优惠级别*/
    private String discountLevel;
    /**优惠开始生效时间*/
    private String discountEffTime;
    /**优惠结束失效时间*/
    private String discountExpTime;
    /**优惠券状态*/
    private String discountState;
    /**可使用的商品编码列表*/
    private List<String> goodsCodeList;

    /**
     * Each string field is quoted, but goodsCodeList prints through the list's own toString. A
     * standard empty list therefore shows as [] and an unset one as null.
     */
    @Override
    public String toString() {
        return "DiscountInfo{" +
                "discountCode='" + discountCode + '\'' +
                ", discountType='" + discountType + '\'' +
                ", discountSubType='" + discountSubType + '\'' +
                ", discountCharge='" + discountCharge + '\'' +
                ", standardCharge='" + standardCharge + '\'' +
                ", discountLevel='" + discountLevel + '\'' +
                ", discountEffTime='" + discountEffTime + '\'' +
                ", discountExpTime='" + discountExpTime + '\'' +
                ", discountState='" + discountState + '\'' +
                ", goodsCodeList=" + goodsCodeList +
                '}';
    }

    public String getDiscountEffTime() {
        return discountEffTime;
    }

    public void setDiscountEffTime(String discountEffTime) {
        this.discountEffTime = discountEffTime;
    }

    public String getDiscountExpTime() {
        return discountExpTime;
    }

    public void setDiscountExpTime(String discountExpTime) {
        this.discountExpTime = discountExpTime;
    }

    /**
     * The goods list is stored and returned by reference, so the caller and this object share one
     * list.
     */
    public List<String> getGoodsCodeList() {
        return goodsCodeList;
    }

    public void setGoodsCodeList(List<String> goodsCodeList) {
        this.goodsCodeList = goodsCodeList;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDiscountState() {
        return discountState;
    }

    public void setDiscountState(String discountState) {
        this.discountState = discountState;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountSubType() {
        return discountSubType;
    }

    public void setDiscountSubType(String discountSubType) {
        this.discountSubType = discountSubType;
    }

    /**
     * discountCharge and standardCharge are both text, so any arithmetic on them, such as the
     * amount saved, requires the caller to parse them first.
     */
    public String getDiscountCharge() {
        return discountCharge;
    }

    public void setDiscountCharge(String discountCharge) {
        this.discountCharge = discountCharge;
    }

    public String getStandardCharge() {
        return standardCharge;
    }

    public void setStandardCharge(String standardCharge) {
        this.standardCharge = standardCharge;
    }

    public String getDiscountLevel() {
        return discountLevel;
    }

    public void setDiscountLevel(String discountLevel) {
        this.discountLevel = discountLevel;
    }
}
