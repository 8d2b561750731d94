/*
 * Asks which payment methods an order may use, keyed only by the order id as text. The answer
 * comes back as PaymentMethodInquiryRspBo.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 订单支付方式查询入参
 */
public class PaymentMethodInquiryReqBo implements Serializable {

    private static final long serialVersionUID = 4055953335087779674L;

    /** 订单id */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PaymentMethodInquiryReqBo [orderId=" + orderId + "]";
    }
}
