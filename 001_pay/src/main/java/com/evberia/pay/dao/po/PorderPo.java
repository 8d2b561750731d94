/*
 * Holds one order row: its ids, merchant names, composition type, three generic attribute strings,
 * split and total amounts, type and status, external ids, payment and customer notify results,
 * refund ids, request and operator data, URLs, bill date, user data and region and channel codes.
 * Every field is a reference type, so a fresh instance has all fields null, and every setter
 * stores its argument as given without checks. Data moves in and out only through the paired
 * getters and setters; no method derives one field from another.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Order (pay, refund or bill). Money in Long, as in PayOrderReqBo / QueryOrderRspBO.
 */
public class PorderPo {
    private Long orderId;
    private Long busiId;
    /**
     * merchantId is a Long while merchantName and merchantNameAbb are separate Strings; setting
     * the id leaves both names unchanged.
     */
    private Long merchantId;
    private String merchantName;
    private String merchantNameAbb;
    private String payCompositionType;
    /**
     * orderAttrValue1 to orderAttrValue3 are untyped String slots; this class gives them no fixed
     * meaning, so their content depends only on what callers store.
     */
    private String orderAttrValue1;
    private String orderAttrValue2;
    private String orderAttrValue3;
    /**
     * balanceFee and onlineFee are independent of each other and of totalFee and realFee; nothing
     * here checks, for example, that 30 plus 70 equals a realFee of 100.
     */
    private Long balanceFee;
    private Long onlineFee;
    private String orderType;
    /**
     * orderStatus is a String; compare it with the literal on the left of equals, so an unset null
     * status yields false rather than a NullPointerException.
     */
    private String orderStatus;
    /**
     * createTime, payNotifyTime, custNotifyTime and updateTime are Dates held by reference, so
     * mutating an object after passing it in or reading it out changes this order too.
     */
    private Date createTime;
    private String outOrderId;
    private String createIpAddress;
    /**
     * totalFee, discountFee and realFee are boxed and not linked; an expression such as
     * getTotalFee() - getDiscountFee() unboxes both and throws NullPointerException if either was
     * never set.
     */
    private Long totalFee;
    private Long discountFee;
    private Long realFee;
    private Date payNotifyTime;
    /**
     * payNotifyCode, payNotifyMsg and payNotifyTransId are each set on their own next to
     * payNotifyTime, so a time may be present while a code is still null.
     */
    private String payNotifyCode;
    private String payNotifyMsg;
    private String payNotifyTransId;
    private Date custNotifyTime;
    /**
     * custyNotifyCode keeps that spelling in its getter and setter, so mapping by property name
     * must use custyNotifyCode, not the pattern of custNotifyTime and custNotifyMsg.
     */
    private String custyNotifyCode;
    private String custNotifyMsg;
    /**
     * outRefundNo, outRefundId and orderRefundId are three separate Strings; none is derived from
     * another.
     */
    private String outRefundNo;
    private String detailName;
    private String outRemark;
    /**
     * reqWay also appears, with the same String type, in PaySettleBillFilePO.
     */
    private String reqWay;
    private String outRefundId;
    private String orderRefundId;
    /**
     * tradeTime is text rather than a Date, so it cannot be compared with createTime without
     * parsing it in whatever format callers used.
     */
    private String tradeTime;
    private String createOperId;
    /**
     * createOperIdName is stored apart from createOperId; setting the id does not look up or
     * change the name.
     */
    private String createOperIdName;
    private Date updateTime;
    private String updateOperId;
    /**
     * redirectUrl and notifyUrl are plain Strings; nothing here checks that they are well formed.
     */
    private String redirectUrl;
    /**
     * billDate is a String here but a Long in PayBillDayPo and PaySettleTransPO, so copying it
     * across needs a conversion such as Long.valueOf, which throws NumberFormatException on
     * non-numeric text such as text with dashes.
     */
    private String billDate;
    private String notifyUrl;
    private String userAccount;
    /**
     * userMobile and userAccount are separate Strings; OrderBalanceRecordPO has a userAccount
     * field with the same name and type.
     */
    private String userMobile;
    /**
     * provinceId, cityId, channelId and districtId are Strings with no check that they agree with
     * each other.
     */
    private String provinceId;
    private String cityId;
    private String channelId;
    private String districtId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    public String getPayCompositionType() {
        return payCompositionType;
    }

    public void setPayCompositionType(String payCompositionType) {
        this.payCompositionType = payCompositionType;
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

    public Long getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(Long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public Long getOnlineFee() {
        return onlineFee;
    }

    public void setOnlineFee(Long onlineFee) {
        this.onlineFee = onlineFee;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(Long discountFee) {
        this.discountFee = discountFee;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public Date getPayNotifyTime() {
        return payNotifyTime;
    }

    public void setPayNotifyTime(Date payNotifyTime) {
        this.payNotifyTime = payNotifyTime;
    }

    public String getPayNotifyCode() {
        return payNotifyCode;
    }

    public void setPayNotifyCode(String payNotifyCode) {
        this.payNotifyCode = payNotifyCode;
    }

    public String getPayNotifyMsg() {
        return payNotifyMsg;
    }

    public void setPayNotifyMsg(String payNotifyMsg) {
        this.payNotifyMsg = payNotifyMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public Date getCustNotifyTime() {
        return custNotifyTime;
    }

    public void setCustNotifyTime(Date custNotifyTime) {
        this.custNotifyTime = custNotifyTime;
    }

    public String getCustyNotifyCode() {
        return custyNotifyCode;
    }

    public void setCustyNotifyCode(String custyNotifyCode) {
        this.custyNotifyCode = custyNotifyCode;
    }

    public String getCustNotifyMsg() {
        return custNotifyMsg;
    }

    public void setCustNotifyMsg(String custNotifyMsg) {
        this.custNotifyMsg = custNotifyMsg;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
