/*
 * Returns the outcome of a barcode payment on top of BaseRspInfoBO: a status string, the payment
 * serial number and the WeChat transaction id.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信条码支付出参
 */
public class PmcWXScanPayRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -6477154724990369625L;

    /** 支付状态 SUCCESS/FAIL/PAYING */
    private String payStatus;
    /** 支付流水号 */
    private String payOrderId;
    /** 微信支付订单号 */
    private String transaction_id;

    /**
     * Any string can be stored as payStatus, because nothing here restricts it to a fixed set.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    /**
     * The underscore name gives the bean property transaction_id, so tools that map by property
     * name need that exact spelling.
     */
    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    @Override
    public String toString() {
        return "PmcWXScanPayRspBO [payStatus=" + payStatus + ", payOrderId=" + payOrderId + ", transaction_id=" + transaction_id + "]";
    }
}
