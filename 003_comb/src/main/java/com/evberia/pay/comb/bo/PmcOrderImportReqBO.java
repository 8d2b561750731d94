/*
 * Serializable request bean for order import, passed to PmcOrderImportCombService.dealOrderImport.
 * It gathers order identity, user and operator details, region and channel, amounts kept as
 * strings, callback addresses, and two lists: goods lines as GoodsDetail and discounts as
 * DiscountInfo. Field comments mark some values as required for order validation and others for
 * settlement, but the class enforces none of them, so any field may be null.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable bean with only the implicit no-argument constructor, so it is created empty and filled
 * through setters. equals is not overridden, so two requests with equal values still compare
 * unequal.
 */
public class PmcOrderImportReqBO implements Serializable {

    /**
     * Explicit serialVersionUID; serialized instances stay readable only while this value is
     * unchanged.
     */
    private static final long serialVersionUID = -1348703496798325748L;

    /**
     * 商户id
     */
    private String busiId;
    //商家id
    private String merchantId;
    //订单类型
    private String orderType;
    //请求方式
    private String reqWay;
    //外部订单号
    private String outOrderId;
    //订单描述
    private String detailName;
    //用户唯一标识
    private String userAccount;
    //用户手机号
    private String userMobile;
    //订单属性1
    private String orderAttrValue1;
    //订单属性2
    private String orderAttrValue2;
    //订单属性3
    private String orderAttrValue3;
    //操作描述
    private String remark;
    //创建操作员工号
    private String createOperId;
    //创建操作员工号名称
    private String createOperIdName;
    //省份
    private String province;
    //地市
    private String city;
    //渠道
    private String channelId;
    //区县
    private String district;
    //原费用
    private String payCount;
    //优惠费用
    private String discount;
    //余额抵扣费用
    private String balanceUsed;
    //积分抵扣费用
    private String integralUsed;
    //支付方式
    private String payMethod;
    //跳转地址（下单校验必填）
    private String redirectUrl;
    //异步通知地址（下单校验必填）
    private String notifyUrl;
    //余额（结算必填）
    private String balance;
    //积分（结算必填）
    private String integral;
    //积分抵扣金额（结算必填）
    private String integralMoney;

    /**
     * 商品明细
     */
    private List<GoodsDetail> goodDetailList;

    /**
     * 优惠信息
     */
    private List<DiscountInfo> discountInfoList;


    /**
     * Builds a log view in which string fields appear in single quotes and each list prints
     * through List's toString, which calls toString on every element.
     */
    @Override
    public String toString() {
        // Five fields are left out of this text: redirectUrl, notifyUrl, balance, integral and
        // integralMoney. Any new field likewise stays out until it is appended here.
        return "PmcOrderImportReqBO{" +
                "busiId='" + busiId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", detailName='" + detailName + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                ", remark='" + remark + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createOperIdName='" + createOperIdName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", channelId='" + channelId + '\'' +
                ", district='" + district + '\'' +
                ", payCount='" + payCount + '\'' +
                ", discount='" + discount + '\'' +
                ", balanceUsed='" + balanceUsed + '\'' +
                ", integralUsed='" + integralUsed + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", goodDetailList=" + goodDetailList +
                ", discountInfoList=" + discountInfoList +
                '}';
    }

    /**
     * busiId and merchantId are stored independently; the class neither derives one from the other
     * nor checks that both are set.
     */
    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Request way is a free-form string; no allowed values are checked here.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * External order number exactly as the caller supplies it; it is not generated or checked for
     * uniqueness here.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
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

    /**
     * The three order attributes are opaque strings stored side by side, with no fixed meaning in
     * this class.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Operator id and operator name are stored separately and never cross-checked.
     */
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

    /**
     * Province, city, district and channel are plain strings; no code list or hierarchy is
     * enforced.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Amounts such as payCount, discount, balanceUsed and integralUsed are strings, so "10.00" and
     * "1000" are both kept as given; parsing and units are left to the reader.
     */
    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBalanceUsed() {
        return balanceUsed;
    }

    public void setBalanceUsed(String balanceUsed) {
        this.balanceUsed = balanceUsed;
    }

    public String getIntegralUsed() {
        return integralUsed;
    }

    public void setIntegralUsed(String integralUsed) {
        this.integralUsed = integralUsed;
    }

    /**
     * Payment method code as a string; no allowed set is checked.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Its field comment marks this as required for order validation, yet it is stored without
     * checks and does not appear in toString.
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * balance, integral and integralMoney are marked required for settlement; like the URLs, they
     * are unchecked here and absent from toString.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this request.
     */
    public List<GoodsDetail> getGoodDetailList() {
        return goodDetailList;
    }

    public void setGoodDetailList(List<GoodsDetail> goodDetailList) {
        this.goodDetailList = goodDetailList;
    }

    /**
     * Holds DiscountInfo, which has no goods codes, unlike the DiscountInfoReqBo list in
     * PmcPaySettleReqBo.
     */
    public List<DiscountInfo> getDiscountInfoList() {
        return discountInfoList;
    }

    public void setDiscountInfoList(List<DiscountInfo> discountInfoList) {
        this.discountInfoList = discountInfoList;
    }
}
