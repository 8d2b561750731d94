/*
 * Cashier data for one order: the list of PayMethodBo options the user can choose from, the order
 * id, description, creation time and amount. It also carries the merchant's full and short names
 * and the URL to redirect to.
 */
package com.evberia.pay.busi.bo;

import java.util.Date;
import java.util.List;

/**
 * 订单支付方式查询出参
 */
public class PaymentMethodInquiryRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 5260410799360159389L;

    /** 可用支付方式 */
    private List<PayMethodBo> payMethod;
    /** 订单创建时间 */
    private Date createTime;
    /** 订单描述 */
    private String detailName;
    /** 商户名称 */
    private String merchanName;
    /** 商户简称 */
    private String merchanNameAbb;
    /** 订单id */
    private String orderId;
    /** 跳转地址 */
    private String redirectUrl;
    /** 订单金额（元） */
    private String totalFee;

    /**
     * Returns the list object held, not a copy. It is null if never set, so check it before
     * iterating.
     */
    public List<PayMethodBo> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PayMethodBo> payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Returns the stored Date itself, so changes made through it reach this BO.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getMerchanName() {
        return merchanName;
    }

    public void setMerchanName(String merchanName) {
        this.merchanName = merchanName;
    }

    public String getMerchanNameAbb() {
        return merchanNameAbb;
    }

    public void setMerchanNameAbb(String merchanNameAbb) {
        this.merchanNameAbb = merchanNameAbb;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * totalFee is in yuan as text, for example "12.50", while other BOs here keep order amounts in
     * fen. Convert before comparing, since 1250 fen is this "12.50".
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Prints each payment option through PayMethodBo.toString.
     */
    @Override
    public String toString() {
        return "PaymentMethodInquiryRspBo [payMethod=" + payMethod + ", createTime=" + createTime + ", detailName=" + detailName + ", merchanName=" + merchanName + ", merchanNameAbb=" + merchanNameAbb + ", orderId=" + orderId + ", redirectUrl=" + redirectUrl + ", totalFee=" + totalFee + "]";
    }
}
