/*
 * Discount rules found for a phone number: the number and a list of DiscountInfo entries, on top
 * of the inherited BaseRspInfoBO fields.
 */
package com.evberia.pay.busi.bo;

import java.util.List;

/**
 * 查询优惠规则出参
 */
public class PmcGetDiscountRuleRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -6751098630149703119L;

    /** 手机号 */
    private String accNbr;
    /** 优惠列表 */
    private List<DiscountInfo> discountInfoList;

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    /**
     * Returns the held list itself, which is null until set.
     */
    public List<DiscountInfo> getDiscountInfoList() {
        return discountInfoList;
    }

    public void setDiscountInfoList(List<DiscountInfo> discountInfoList) {
        this.discountInfoList = discountInfoList;
    }

    @Override
    public String toString() {
        return "PmcGetDiscountRuleRspBO [accNbr=" + accNbr + ", discountInfoList=" + discountInfoList + "]";
    }
}
