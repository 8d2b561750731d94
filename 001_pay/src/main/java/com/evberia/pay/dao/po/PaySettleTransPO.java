/*
 * Holds one settlement transaction row: business id, pay method code and name, create time, order
 * and pay order ids, order type name, external order and merchant ids, total and real amounts,
 * refund order id, creating operator and bill date. Every field is a reference type, so each reads
 * null until its setter runs.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Settlement transaction written to the check-bill file.
 */
public class PaySettleTransPO {
    private Long busiId;
    private Long payMethod;
    /**
     * The Date is kept and returned by reference; later changes to that object through any other
     * holder show up here.
     */
    private Date createTime;
    private Long orderId;
    private String payOrderId;
    /**
     * Only the type name is kept here, with no type code, unlike PayBillDayPo, which holds both
     * orderType and orderTypeName.
     */
    private String orderTypeName;
    private String payMethodName;
    private String outOrderId;
    /**
     * totalFee and realFee are boxed; arithmetic or a comparison against a primitive long unboxes
     * them and throws NullPointerException when unset.
     */
    private Long totalFee;
    private Long realFee;
    private String refundOrderId;
    private String createOperId;
    /**
     * Long here but String in PorderPo, so copying it from an order needs a parse that fails on
     * non-numeric text.
     */
    private Long billDate;
    private String outMerchantId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(String outMerchantId) {
        this.outMerchantId = outMerchantId;
    }
}
