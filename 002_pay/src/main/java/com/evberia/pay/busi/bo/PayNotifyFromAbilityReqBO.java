/*
 * Holds a WeChat Pay result notification relayed by the ability platform, with one String field
 * for each notification element. Every value stays text, amounts and counts included. Handlers
 * must parse them and must cope with null for any element the notification did not include. This
 * class validates nothing and checks no signature. The handling result goes back in
 * PayNotifyFromAbilityRspBO.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 能力平台转发的微信支付结果通知
 */
public class PayNotifyFromAbilityReqBO implements Serializable {

    /**
     * This is a fixed serialization version, and instances written under another value cannot be
     * read back.
     */
    private static final long serialVersionUID = 1762161633485968193L;

    /** 返回状态码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;
    /** 公众账号id */
    private String appid;
    /** 商户号 */
    private String mchId;
    /** 设备号 */
    private String deviceInfo;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名 */
    private String sign;
    /** 业务结果 */
    private String resultCode;
    /** 错误代码 */
    private String errCode;
    /** 错误代码描述 */
    private String errCodeDes;
    /** 用户标识 */
    private String openid;
    /** 是否关注公众账号 */
    private String isSubscribe;
    /** 交易类型 */
    private String tradeType;
    /** 付款银行 */
    private String bankType;
    /** 订单金额（分） */
    private String totalFee;
    /** 货币种类 */
    private String feeType;
    /** 现金支付金额 */
    private String cashFee;
    /** 现金支付货币类型 */
    private String cashFeeType;
    /** 代金券金额 */
    private String couponFee;
    /** 代金券使用数量 */
    private String couponCount;
    /** 微信支付订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 附加数据 */
    private String attach;
    /** 支付完成时间 */
    private String timeEnd;

    /**
     * returnCode reports whether the notification itself came through, while resultCode further
     * down reports the business outcome of the payment. A handler therefore reads both before
     * treating an order as paid.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * nonceStr and sign arrive together with the notification for signature checking. This class
     * only carries them.
     */
    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * errCode and errCodeDes describe why resultCode reports failure.
     */
    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
    }

    /**
     * openid identifies the payer under the appid above. It matches the openid
     * JspPayGetOpenidRspBo obtains when the same payment account is used.
     */
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * isSubscribe is text rather than a boolean, so it keeps whatever marker the notification
     * sent.
     */
    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    /**
     * totalFee is a count of fen in text form, so "1250" means 12.50 yuan. Parse it as a whole
     * number, not a decimal, and compare it with the order amount in the same unit.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * cashFee and couponFee are further amounts in fen in the same text form, each with its own
     * currency field where one is given.
     */
    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getCashFeeType() {
        return cashFeeType;
    }

    public void setCashFeeType(String cashFeeType) {
        this.cashFeeType = cashFeeType;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    /**
     * couponCount is a number held as text, and it is null when the notification carried no coupon
     * count.
     */
    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * transactionId is WeChat's own order number. outTradeNo, further down, is the merchant order
     * number that ties the notice to an order on this side.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    /**
     * timeEnd is kept as the raw text sent and is not parsed into a Date.
     */
    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * The string below prints every field, sign and nonceStr included.
     */
    @Override
    public String toString() {
        return "PayNotifyFromAbilityReqBO [returnCode=" + returnCode + ", returnMsg=" + returnMsg + ", appid=" + appid + ", mchId=" + mchId + ", deviceInfo=" + deviceInfo + ", nonceStr=" + nonceStr + ", sign=" + sign + ", resultCode=" + resultCode + ", errCode=" + errCode + ", errCodeDes=" + errCodeDes + ", openid=" + openid + ", isSubscribe=" + isSubscribe + ", tradeType=" + tradeType + ", bankType=" + bankType + ", totalFee=" + totalFee + ", feeType=" + feeType + ", cashFee=" + cashFee + ", cashFeeType=" + cashFeeType + ", couponFee=" + couponFee + ", couponCount=" + couponCount + ", transactionId=" + transactionId + ", outTradeNo=" + outTradeNo + ", attach=" + attach + ", timeEnd=" + timeEnd + "]";
    }
}
