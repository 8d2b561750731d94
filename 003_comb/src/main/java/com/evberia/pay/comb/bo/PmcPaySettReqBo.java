/*
 * Serializable order request bean holding merchant and business ids, the request way, external
 * order number, order amount, description, redirect and notify addresses, three free attributes,
 * operator details and a GoodsDetail list. Every value except the goods list is a string. The
 * class adds no validation, equals or toString, so logging it prints only Object's default class
 * name and hash code.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Distinct from PmcPaySettleReqBo in the parent package, which carries points, balance and
 * discount data instead of order details.
 */
public class PmcPaySettReqBo implements Serializable {
    /**
     * Explicit serialVersionUID; altering it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 9106007154068535968L;

    /**
     * 商户id
     */
    private String busiId;
    /*
    请求方式
     */
    private String reqWay;
    /**
     * 外部单号
     */
    private String outOrderId;
    /**
     * 商家id
     */
    private String merchantId;
    /**
     * 订单业务id
     */
    private String businessId;
    /**
     * 订单金额
     */
    private String realFee;
    /**
     * 订单描述
     */
    private String detailName;
    /**
     * 跳转地址
     */
    private String redirectUrl;
    /**
     * 异步通知地址
     */
    private String notifyUrl;
    /**
     * 订单属性1
     */
    private String orderAttrValue1;
    /**
     * 订单属性2
     */
    private String orderAttrValue2;
    /**
     * 订单属性3
     */
    private String orderAttrValue3;
    /**
     * 操作描述
     */
    private String remark;
    /**
     * 创建操作员工号
     */
    private String createOperId;
    /**
     * 创建操作员工号名称
     */
    private String createOperIdName;

    /**
     * 商品详情
     */
    private List<GoodsDetail> goodsDetail;

    /**
     * busiId and merchantId are held independently, and no link between them is enforced.
     */
    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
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
     * businessId is a separate key from outOrderId; neither is generated or checked here.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * The order amount is kept as a string exactly as set, for example "12.50"; parsing and unit
     * checks are left to whoever reads it.
     */
    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    /**
     * Redirect and notify addresses are stored unchecked, so an empty or malformed value is
     * accepted as is.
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
     * Returns the stored list reference itself, so callers share it and can modify it. The
     * property is named goodsDetail here but goodDetailList in PmcOrderImportReqBO.
     */
    public List<GoodsDetail> getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
