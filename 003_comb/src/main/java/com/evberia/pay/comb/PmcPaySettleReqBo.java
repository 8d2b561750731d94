/*
 * Serializable request bean taken by PmcUniPaySettlementCombService.dealPaySettlement. It carries
 * user identifiers, points, balance and payment amount strings, and a list of DiscountInfoReqBo
 * entries whose goods codes tie each discount to items. The class only stores values: nothing is
 * parsed, validated or defaulted, so unset fields stay null.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.DiscountInfoReqBo;

import java.io.Serializable;
import java.util.List;

public class PmcPaySettleReqBo implements Serializable {
    /**
     * Explicit serialVersionUID, so serialized instances stay readable across field changes only
     * while this value is left as it is.
     */
    private static final long serialVersionUID = -6663414074307036170L;
    /**
     * qrId, userId and openId are stored independently; this class requires none of them and
     * checks no format.
     */
    private String qrId;

    private String userId;

    private String openId;

    /**
     * Points and balance figures are kept exactly as set; the class does not relate integralUsed
     * to integral or balanceUsed to balance.
     */
    private String integral;

    private String integralUsed;

    private String integralMoney;

    private String balance;

    private String balanceUsed;

    private String payCount;

    private String discount;

    private List<DiscountInfoReqBo> discountInfoList;

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegralUsed() {
        return integralUsed;
    }

    public void setIntegralUsed(String integralUsed) {
        this.integralUsed = integralUsed;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceUsed() {
        return balanceUsed;
    }

    public void setBalanceUsed(String balanceUsed) {
        this.balanceUsed = balanceUsed;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this request.
     */
    public List<DiscountInfoReqBo> getDiscountInfoList() {
        return discountInfoList;
    }

    public void setDiscountInfoList(List<DiscountInfoReqBo> discountInfoList) {
        this.discountInfoList = discountInfoList;
    }
}
