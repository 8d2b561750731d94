/*
 * Result of an Alipay barcode payment: a payment status as free text, next to the inherited
 * BaseRspInfoBO fields.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付宝条码支付出参
 */
public class PmcAliScanPayRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 5997889662417905292L;

    /** 支付状态 */
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        return "PmcAliScanPayRspBO [payStatus=" + payStatus + "]";
    }
}
