/*
 * Holds everything a WeChat mini program or official-account payment order needs: business system
 * and merchant, request way, the merchant's order number and paid amount, page and notify
 * addresses, a description, goods lines, the operator, the payer's openid with the app id, and
 * three extension values. Because the whole object becomes the order message, each field name
 * becomes a message key; renaming or adding a field changes the keys sent.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 微信小程序/公众号支付下单入参，整体转为下单报文（contentMap）
 */
public class WspPayReqBO implements Serializable {

    private static final long serialVersionUID = 58064117536776849L;

    /** 业务系统id */
    private String busiId;
    /** 商户id */
    private String merchantId;
    /** 请求方式 4/5 */
    private String reqWay;
    /** 商户订单号 */
    private String outOrderId;
    /** 实付金额（元） */
    private String realFee;
    /** 页面回调地址 */
    private String redirectUrl;
    /** 异步通知地址 */
    private String notifyUrl;
    /** 订单描述 */
    private String detailName;
    /** 备注 */
    private String remark;
    /** 商品详情 */
    private List<GoodsDetail> goodsDetail;
    /** 创建操作员工号 */
    private String createOperId;
    /** 创建操作员名称 */
    private String createOperIdName;
    /** 用户openid */
    private String openId;
    /** 小程序appId */
    private String appId;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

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

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<GoodsDetail> getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        this.goodsDetail = goodsDetail;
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

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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
        // goodsDetail is printed through the list's own toString, which prints each GoodsDetail
        // line in turn.
        return "WspPayReqBO [busiId=" + busiId + ", merchantId=" + merchantId + ", reqWay=" + reqWay + ", outOrderId=" + outOrderId
                + ", realFee=" + realFee + ", redirectUrl=" + redirectUrl + ", notifyUrl=" + notifyUrl + ", detailName=" + detailName
                + ", remark=" + remark + ", goodsDetail=" + goodsDetail + ", createOperId=" + createOperId + ", createOperIdName=" + createOperIdName
                + ", openId=" + openId + ", appId=" + appId + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2
                + ", orderAttrValue3=" + orderAttrValue3 + "]";
    }

}
