/*
 * Bundles a merchant_id and an orderId as strings; both fields are public, so code may read or
 * write them directly as well as through the accessors.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 跳转支付方式
 */
public class JspPayGetParamReqBo  implements Serializable {

    private static final long serialVersionUID = 8079026387563571997L;
    public String merchant_id;
    public String orderId;
    public String getMerchant_id() {
        return merchant_id;
    }
    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    
}
