/*
 * Carries the result of a cashier order request: the caller's outer order id, the merchant id, a
 * remark and the cashier address to open, together with the response info inherited from
 * BaseRspInfoBO.
 */
package com.evberia.pay.comb.bo;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 收银台下单出参
 */
public class CombCashierPayUrlRspBo extends BaseRspInfoBO {

    /**
     * Fixed serial version id; if it changes, serialized copies written by the earlier form of
     * this class no longer deserialize.
     */
    private static final long serialVersionUID = 2705601818960378621L;

    /** 外部订单号 */
    private String outOrderId;
    /** 商户id */
    private String merchantId;
    /** 备注 */
    private String remark;
    /** 收银台地址 */
    private String url;

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The inherited response info is appended after this class's own fields, so one log line
        // shows both.
        return "CombCashierPayUrlRspBo [outOrderId=" + outOrderId + ", merchantId=" + merchantId + ", remark=" + remark + ", url=" + url + "]" + super.toString();
    }

}
