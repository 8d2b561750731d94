/*
 * Returns the result of a WeChat mini program or official-account payment order: the business
 * system, order number and merchant echoed back, the values a client needs to start the payment, a
 * remark and the three extension values, on top of the inherited response info. Fields with the
 * same names as WspPayReqBO can be carried over from the request by property name.
 */
package com.evberia.pay.comb.bo;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 微信小程序/公众号支付下单出参
 */
public class WspPayRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -4209723719413281410L;

    /** 业务系统id */
    private String busiId;
    /** 商户订单号 */
    private String outOrderId;
    /** 商户id */
    private String merchantId;
    /** 时间戳 */
    private String timeStamp;
    /** 随机串 */
    private String nonceStr;
    /** package 参数 */
    private String packageBody;
    /** 签名方式 */
    private String signType;
    /** 签名 */
    private String paySign;
    /** 备注 */
    private String remark;
    /** 扩展1 */
    private String orderAttrValue1;
    /** 扩展2 */
    private String orderAttrValue2;
    /** 扩展3 */
    private String orderAttrValue3;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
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

    public String getPackageBody() {
        return packageBody;
    }

    public void setPackageBody(String packageBody) {
        this.packageBody = packageBody;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    @Override
    public String toString() {
        // The signature and all other fields are printed, followed by the inherited response info.
        return "WspPayRspBO [busiId=" + busiId + ", outOrderId=" + outOrderId + ", merchantId=" + merchantId + ", timeStamp=" + timeStamp
                + ", nonceStr=" + nonceStr + ", packageBody=" + packageBody + ", signType=" + signType + ", paySign=" + paySign
                + ", remark=" + remark + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2 + ", orderAttrValue3=" + orderAttrValue3 + "]" + super.toString();
    }

}
