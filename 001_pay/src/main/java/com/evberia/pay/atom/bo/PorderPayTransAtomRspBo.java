/*
 * Holds one pay transaction as returned by queryOrderPayTransByPayOrderId and, in a list, by
 * queryOrderPayTransByCondition. It keeps seven of the request object's eleven fields: busiId,
 * payMsg, tradeTime and updateTime are absent, so they cannot be read from a query result.
 */
package com.evberia.pay.atom.bo;

import java.io.Serializable;

/**
 * 原子服务出参--支付请求表，由 PorderPayTransPo 按同名属性复制而来
 */
public class PorderPayTransAtomRspBo implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3754595127515857028L;

    /** 支付流水号 */
    private String payOrderId;
    /** 订单编号 */
    private Long orderId;
    /** 商户id */
    private Long merchantId;
    /** 支付方式 */
    private Long payMethod;
    /** 支付金额 */
    private Long payFee;
    /** 状态 A00/A10/A20 */
    private String orderStatus;
    /** 渠道交易流水号 */
    private String payNotifyTransId;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * payFee is a boxed Long, so unboxing it when it is unset throws NullPointerException.
     */
    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    /**
     * Prints the seven fields in declaration order; unset ones appear as null.
     */
    @Override
    public String toString() {
        return "PorderPayTransAtomRspBo [payOrderId=" + payOrderId + ", orderId=" + orderId + ", merchantId=" + merchantId + ", payMethod=" + payMethod
                + ", payFee=" + payFee + ", orderStatus=" + orderStatus + ", payNotifyTransId=" + payNotifyTransId + "]";
    }

}
