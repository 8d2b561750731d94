/*
 * Carries the response of the order split-payment interface: user and region codes first, then a
 * full order record with merchant, fee, notification, refund, operator and URL fields. Each field
 * is private and reached only through a getter and setter that assign or return it unchanged.
 * Nothing checks input, and unset fields stay null, so callers must null-check before unboxing any
 * Long value. Beyond its parent type, the class adds only these fields and a toString that covers
 * the order fields but not the six user and region fields declared first.
 */
package com.evberia.pay.busi.bo;

import java.util.Date;

/**
 * 功能: 订单分散支付接口响应 对象
 */
public class PayOrderRspBo extends BaseRspInfoBO {
    /**
     * Fixed serialization version. If it stays the same, streams written before a field was added
     * still deserialize and leave the new field null. If it changes, older streams are rejected
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3295813805768242331L;

    /**
     * 用户标识
     */
    private String userAccount;

    /**
     * 手机号
     */
    private String userMobile;

    /**
     * provinceId, cityId and channelId are plain String codes with no format check. Like
     * userAccount, userMobile and districtId, they never appear in toString output, so logs of
     * this object will not show them.
     */
    private String provinceId;

    private String cityId;

    private String channelId;

    /**
     * 区县
     */
    private String districtId;


    public String getUserAccount() {
        return this.userAccount;
    }

    /**
     * Setters in this class assign directly, so null, blank or malformed strings are stored as
     * given.
     */
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDistrictId() {
        return this.districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    /**
     * The order fields start here and are declared after the accessors above. toString lists them
     * in this declaration order, starting from orderId.
     */
    private Long orderId;

    /**
     * Held as a Long here, while the request objects in this package carry merchantId as a String,
     * so moving a value between them needs an explicit conversion.
     */
    private Long merchantId;
    //商户名称
    private String merchantName;
    //商户简称
    private String merchantNameAbb;
    //支付方式
    private String payCompositionType;

    /**
     * Three free-form String slots with no meaning fixed by this class. Whatever the caller puts
     * in them is passed through and printed by toString.
     */
    private String orderAttrValue1;

    private String orderAttrValue2;

    private String orderAttrValue3;

    //余额支付金额
    private Long balanceFee;
    //在线支付金额
    private Long onlineFee;

    /**
     * Boxed Long, so null means the value was never set. It differs from 0, which is a real value.
     */
    private Long busiId;

    /**
     * Free String codes. No set of allowed order types or statuses is enforced here.
     */
    private String orderType;

    private String orderStatus;

    /**
     * The setter stores the Date reference it receives, so a later change to that Date object is
     * visible through getCreateTime.
     */
    private Date createTime;

    private String outOrderId;

    private String createIpAddress;

    /**
     * totalFee, discountFee and realFee are set independently. Nothing here computes one from the
     * others or checks that they agree, and any of them may be null.
     */
    private Long totalFee;

    private Long discountFee;

    private Long realFee;

    /**
     * payNotifyTime, payNotifyCode, payNotifyMsg and payNotifyTransId form one notification group.
     * The custNotify fields below form a separate group filled on their own.
     */
    private Date payNotifyTime;

    private String payNotifyCode;

    private String payNotifyMsg;

    private String payNotifyTransId;

    private Date custNotifyTime;

    /**
     * The accessors follow this spelling exactly (getCustyNotifyCode, setCustyNotifyCode), and
     * toString prints the label custyNotifyCode. Renaming the field means renaming all three
     * together.
     */
    private String custyNotifyCode;

    private String custNotifyMsg;

    /**
     * outRefundNo, outRefundId and orderRefundId are three distinct String fields. None is derived
     * from another.
     */
    private String outRefundNo;

    private String detailName;

    private String outRemark;

    private String reqWay;

    private String outRefundId;

    private String orderRefundId;

    /**
     * Kept as a String, unlike the Date fields createTime and updateTime, so it is never parsed or
     * checked as a time here. billDate is handled the same way.
     */
    private String tradeTime;

    private String createOperId;

    private String createOperIdName;

    /**
     * As with createTime, the setter keeps the caller's Date object rather than a copy.
     */
    private Date updateTime;

    private String updateOperId;

    /**
     * Stored as given, with no check that it is a well-formed URL. notifyUrl below is treated the
     * same way.
     */
    private String redirectUrl;

    private String billDate;

    private String notifyUrl;

    /**
     * Returns null when the id was never set. Assigning the result to a primitive long then throws
     * NullPointerException.
     */
    public Long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getBusiId() {
        return this.busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOutOrderId() {
        return this.outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getCreateIpAddress() {
        return this.createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    /**
     * May return null like every Long getter here, so arithmetic on the fee needs a null check
     * first.
     */
    public Long getTotalFee() {
        return this.totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getDiscountFee() {
        return this.discountFee;
    }

    public void setDiscountFee(Long discountFee) {
        this.discountFee = discountFee;
    }

    public Long getRealFee() {
        return this.realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public Date getPayNotifyTime() {
        return this.payNotifyTime;
    }

    public void setPayNotifyTime(Date payNotifyTime) {
        this.payNotifyTime = payNotifyTime;
    }

    public String getPayNotifyCode() {
        return this.payNotifyCode;
    }

    public void setPayNotifyCode(String payNotifyCode) {
        this.payNotifyCode = payNotifyCode;
    }

    public String getPayNotifyMsg() {
        return this.payNotifyMsg;
    }

    public void setPayNotifyMsg(String payNotifyMsg) {
        this.payNotifyMsg = payNotifyMsg;
    }

    public String getPayNotifyTransId() {
        return this.payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public Date getCustNotifyTime() {
        return this.custNotifyTime;
    }

    public void setCustNotifyTime(Date custNotifyTime) {
        this.custNotifyTime = custNotifyTime;
    }

    /**
     * Pairs with setCustyNotifyCode. Both use the field's exact spelling.
     */
    public String getCustyNotifyCode() {
        return this.custyNotifyCode;
    }

    public void setCustyNotifyCode(String custyNotifyCode) {
        this.custyNotifyCode = custyNotifyCode;
    }

    public String getCustNotifyMsg() {
        return this.custNotifyMsg;
    }

    public void setCustNotifyMsg(String custNotifyMsg) {
        this.custNotifyMsg = custNotifyMsg;
    }

    public String getOutRefundNo() {
        return this.outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getDetailName() {
        return this.detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getOutRemark() {
        return this.outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getReqWay() {
        return this.reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutRefundId() {
        return this.outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return this.merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    public String getPayCompositionType() {
        return this.payCompositionType;
    }

    public void setPayCompositionType(String payCompositionType) {
        this.payCompositionType = payCompositionType;
    }

    public String getOrderAttrValue1() {
        return this.orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return this.orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return this.orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
    }

    public Long getBalanceFee() {
        return this.balanceFee;
    }

    public void setBalanceFee(Long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public Long getOnlineFee() {
        return this.onlineFee;
    }

    public void setOnlineFee(Long onlineFee) {
        this.onlineFee = onlineFee;
    }

    public String getCreateOperId() {
        return this.createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getCreateOperIdName() {
        return this.createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateOperId() {
        return this.updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getOrderRefundId() {
        return this.orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getBillDate() {
        return this.billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Joins the order fields into one string, and any null field appears as the text null. The
     * output is labelled PorderPo and runs from orderId to notifyUrl. A new field shows up only if
     * it is added to this expression by hand.
     */
    @Override
    public String toString() {
        return "PorderPo [orderId=" + this.orderId + ", merchantId=" + this.merchantId + ", merchantName=" + this.merchantName + ", merchantNameAbb=" + this.merchantNameAbb + ", payCompositionType=" + this.payCompositionType + ", orderAttrValue1=" + this.orderAttrValue1 + ", orderAttrValue2=" + this.orderAttrValue2 + ", orderAttrValue3=" + this.orderAttrValue3 + ", balanceFee=" + this.balanceFee + ", onlineFee=" + this.onlineFee + ", busiId=" + this.busiId + ", orderType=" + this.orderType + ", orderStatus=" + this.orderStatus
                + ", createTime=" + this.createTime + ", outOrderId=" + this.outOrderId + ", createIpAddress=" + this.createIpAddress + ", totalFee=" + this.totalFee + ", discountFee=" + this.discountFee + ", realFee=" + this.realFee + ", payNotifyTime=" + this.payNotifyTime + ", payNotifyCode=" + this.payNotifyCode + ", payNotifyMsg=" + this.payNotifyMsg + ", payNotifyTransId=" + this.payNotifyTransId + ", custNotifyTime="
                + this.custNotifyTime + ", custyNotifyCode=" + this.custyNotifyCode + ", custNotifyMsg=" + this.custNotifyMsg + ", outRefundNo=" + this.outRefundNo + ", detailName=" + this.detailName + ", outRemark=" + this.outRemark + ", reqWay=" + this.reqWay + ", outRefundId=" + this.outRefundId + ", orderRefundId=" + this.orderRefundId + ", tradeTime=" + this.tradeTime + ", createOperId=" + this.createOperId + ", createOperIdName="
                + this.createOperIdName + ", updateTime=" + this.updateTime + ", updateOperId=" + this.updateOperId + ", redirectUrl=" + this.redirectUrl + ", billDate=" + this.billDate + ", notifyUrl=" + this.notifyUrl + "]";
    }
}
