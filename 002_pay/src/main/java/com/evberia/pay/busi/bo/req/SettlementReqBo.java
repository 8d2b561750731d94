/*
 * Carries the inputs for settling one order: the platform order id, the points and balance
 * figures, and a list of discount coupon entries. All amounts and counts are Strings, so this
 * class does no arithmetic or range checking. Any code that totals them must parse each value and
 * handle null or non-numeric text.
 */
package com.evberia.pay.busi.bo.req;

import com.evberia.pay.busi.bo.DiscountInfoBo;

import java.io.Serializable;
import java.util.List;

public class SettlementReqBo implements Serializable {

    private static final long serialVersionUID = 696576286098128209L;

    /**
     * (String)order_id 性             Y  20  平台订单号
     */
    private String orderId;

    //============需要计算的参数===================

    /**
     * (String) 性 integralMoney Y  金额单位为元, 最多 10 位小数, 无需带币种单位
     */
    private String integral;

    /**
     * (String) 性integralused Y  使用的积分数
     */
    private String integralUsed;
    /**
     * (String) 性 integralMoney Y  积分抵扣的金额
     */
    private String integralMoney;
    /**
     * (String) 性balance  Y 金额单位为元, 最多 10 位小数, 无需带币种单位。
     */
    private String balance;
    /**
     * (String) 性balanceUsed Y  余额支付的金额
     */
    private String balanceUsed;
    /**
     * 性   Y 优惠卷信息
     */
    private List<DiscountInfoBo> discountInfoList;

    //===========结束需要计算的参数================

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIntegralUsed() {
        return integralUsed;
    }

    /**
     * A count of points used, held as text like the money fields. It and integralMoney are
     * separate values, and nothing here keeps them consistent with each other.
     */
    public void setIntegralUsed(String integralUsed) {
        this.integralUsed = integralUsed;
    }

    public String getBalanceUsed() {
        return balanceUsed;
    }

    public void setBalanceUsed(String balanceUsed) {
        this.balanceUsed = balanceUsed;
    }

    public List<DiscountInfoBo> getDiscountInfoList() {
        return discountInfoList;
    }

    /**
     * Stores the caller's list itself; a null or empty list is accepted without complaint.
     */
    public void setDiscountInfoList(List<DiscountInfoBo> discountInfoList) {
        this.discountInfoList = discountInfoList;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Parsing with BigDecimal keeps all ten allowed decimal places exact. A double would turn 0.1
     * into the nearest binary fraction and can drift when amounts are summed.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    @Override
    public String toString() {
        // Wraps each String in single quotes, so a null prints as 'null' and an empty value as '';
        // logs can tell the two apart.
        return "SettlementReqBo{" +
                "orderId='" + orderId + '\'' +
                ", integral='" + integral + '\'' +
                ", integralUsed='" + integralUsed + '\'' +
                ", integralMoney='" + integralMoney + '\'' +
                ", balance='" + balance + '\'' +
                ", balanceUsed='" + balanceUsed + '\'' +
                ", discountInfoList=" + discountInfoList +
                '}';
    }
}
