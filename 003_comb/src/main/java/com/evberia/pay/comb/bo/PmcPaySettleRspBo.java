/*
 * Returns what a settle order and WeChat official-account payment request produced: the order ids,
 * the merchant and a remark, the pay serial number, and the set of values a page needs to start
 * the payment, on top of the inherited response info. The payment values are filled as one group
 * and have to be handed to the page together.
 */
package com.evberia.pay.comb.bo;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 结算下单并发起微信公众号支付的出参
 */
public class PmcPaySettleRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -1659690585939482832L;

    /** 订单id */
    private String orderId;
    /** 外部订单号 */
    private String outOrderId;
    /** 商户id */
    private String merchantId;
    /** 备注 */
    private String remark;
    /** 支付流水号 */
    private String payOrderId;
    /** 公众号appId */
    private String appId;
    /** 时间戳 */
    private String timeStamp;
    /** 随机串 */
    private String nonceStr;
    /** package 参数 */
    private String package_;
    /** 签名方式 */
    private String signType;
    /** 签名 */
    private String paySign;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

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

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackage_() {
        return package_;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    @Override
    public String toString() {
        // Every payment value, the signature included, is written into the text, followed by the
        // inherited fields.
        return "PmcPaySettleRspBo [orderId=" + orderId + ", outOrderId=" + outOrderId + ", merchantId=" + merchantId + ", remark=" + remark
                + ", payOrderId=" + payOrderId + ", appId=" + appId + ", timeStamp=" + timeStamp + ", nonceStr=" + nonceStr
                + ", package_=" + package_ + ", signType=" + signType + ", paySign=" + paySign + "]" + super.toString();
    }

}
