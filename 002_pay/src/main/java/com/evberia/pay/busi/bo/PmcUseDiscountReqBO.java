/*
 * Request to apply discounts. It carries the access number, the calling system code, merchant,
 * store, product and operator ids, plus a list of DiscountUse entries. DiscountUse has no import,
 * so it resolves to a type in this same package. All fields are plain values with direct getters
 * and setters, and none of them is required or validated here.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class PmcUseDiscountReqBO implements Serializable {

    private static final long serialVersionUID = 578773278866525278L;

    /**
     * 接入号
     */
    private String acceptNo;

    /**
     * 接入系统代码
     */
    private String mechanismCode;

    /**
     * 商户编码
     */
    private String merchantId;

    /**
     * 门店id
     */
    private String storeId;

    /**
     * 商品Id
     */
    private String commodityId;

    /**
     * 操作员
     */
    private String operNo;

    /**
     * 优惠使用信息
     */
    private List<DiscountUse> discountUseList;

    /**
     * Prints the list through List.toString, which calls each DiscountUse element's own toString.
     * A null list prints as null, and an empty list prints as [].
     */
    @Override
    public String toString() {
        return "PmcUseDiscountReqBO{" +
                "acceptNo='" + acceptNo + '\'' +
                ", mechanismCode='" + mechanismCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", commodityId='" + commodityId + '\'' +
                ", operNo='" + operNo + '\'' +
                ", discountUseList=" + discountUseList +
                '}';
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getOperNo() {
        return this.operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public String getAcceptNo() {
        return this.acceptNo;
    }

    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    public String getMechanismCode() {
        return this.mechanismCode;
    }

    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this request.
     */
    public List<DiscountUse> getDiscountUseList() {
        return this.discountUseList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up in
     * this request.
     */
    public void setDiscountUseList(List<DiscountUse> discountUseList) {
        this.discountUseList = discountUseList;
    }
}
