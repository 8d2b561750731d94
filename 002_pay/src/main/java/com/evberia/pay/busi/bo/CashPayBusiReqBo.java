/*
 * Serializable cash-pay request with String order and merchant ids and a BigDecimal amount in
 * yuan. These ids are Strings here, whereas CashRefundReqBo uses Longs, so callers must convert
 * between the two.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 现金支付入参
 */
public class CashPayBusiReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -9022796373018519420L;

    /** 订单id */
    private String orderId;
    /** 商户id */
    private String merchantId;
    /** 支付金额（元） */
    private BigDecimal totalFee;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The amount is stored without rounding or a sign check, and BigDecimal keeps its scale, so
     * compare 8.00 and 8 with compareTo rather than equals.
     */
    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        return "CashPayBusiReqBo [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + "]";
    }
}
