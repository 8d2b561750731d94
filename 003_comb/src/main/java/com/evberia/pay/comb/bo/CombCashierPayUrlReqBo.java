/*
 * Collects the inputs of a cashier order request as a mutable Serializable bean with no
 * validation. It covers caller id and IP, order ids and amount, display text, redirect and notify
 * addresses, operator, remark, three free attribute values and a list of goods details. Every
 * property is a String or a list that may be null until set. GoodsDetail is not imported, so it
 * resolves from this package.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 收银台下单入参。除 ip 外各属性按名称放入下单报文（contentMap），名称即 CreatePorderServiceImpl 读取的键
 */
public class CombCashierPayUrlReqBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles. Changing it
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3322643054053497274L;

    /** 业务系统id */
    private String busiId;
    /** 请求方IP */
    private String ip;
    /** 请求方式 */
    private String reqWay;
    /** 外部订单号 */
    private String outOrderId;
    /** 商户id */
    private String merchantId;
    /** 订单类型 01 */
    private String orderType;
    /** 订单金额（元） */
    private String realFee;
    /** 订单描述 */
    private String detailName;
    /** 跳转地址 */
    private String redirectUrl;
    /** 异步通知地址 */
    private String notifyUrl;
    /** 创建操作员工号 */
    private String createOperId;
    /** 创建操作员名称 */
    private String createOperIdName;
    /** 备注 */
    private String remark;
    /** 订单属性1 */
    private String orderAttrValue1;
    /** 订单属性2 */
    private String orderAttrValue2;
    /** 订单属性3 */
    private String orderAttrValue3;
    /** 商品详情 */
    private List<GoodsDetail> goodsDetail;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The order type is free text here. A value other than the one in the field comment is not
     * rejected.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRealFee() {
        return realFee;
    }

    /**
     * realFee is text in yuan, so 12.50 stays the string "12.50", with no rounding and no
     * conversion to fen. By contrast, totalAmount in WopayOneCodePayGetQrcodeReqBo takes the same
     * amount in fen as "1250".
     */
    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The three attribute values are independent slots. None of them is required by this class.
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

    /**
     * Returns the held list, not a copy. Null if never set.
     */
    public List<GoodsDetail> getGoodsDetail() {
        return goodsDetail;
    }

    /**
     * Keeps the caller's reference. Java serialization of this object succeeds only if the list
     * and every GoodsDetail in it are serializable.
     */
    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public String toString() {
        // Prints every property, ip included, with goodsDetail rendered through each element's
        // toString.
        return "CombCashierPayUrlReqBo [busiId=" + busiId + ", ip=" + ip + ", reqWay=" + reqWay + ", outOrderId=" + outOrderId
                + ", merchantId=" + merchantId + ", orderType=" + orderType + ", realFee=" + realFee + ", detailName=" + detailName
                + ", redirectUrl=" + redirectUrl + ", notifyUrl=" + notifyUrl + ", createOperId=" + createOperId + ", createOperIdName=" + createOperIdName
                + ", remark=" + remark + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2 + ", orderAttrValue3=" + orderAttrValue3
                + ", goodsDetail=" + goodsDetail + "]";
    }

}
