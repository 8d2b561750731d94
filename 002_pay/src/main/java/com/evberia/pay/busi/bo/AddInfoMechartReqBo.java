/*
 * Mutable, serializable request that carries a new merchant's attributes together with three
 * nested lists: business systems, payment institutions with their parameters and methods, and pay
 * methods with their parameters. Every field is set through a plain setter with no validation or
 * defaulting, so any field, including each list, may be null. Ids use mixed types: busiId and
 * cashierTemplate are Strings, while paymentInsId is a Long. Lists and Dates are stored and
 * returned by reference, so later changes made by the caller show through this object.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 新增商户入参
 */
public class AddInfoMechartReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible across builds while the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 6733131366023003391L;

    /** 商户名称 */
    private String merchantName;
    /** 商户简称 */
    private String merchantNameAbb;
    /** 状态标识 */
    private String flag;
    /** 联系电话 */
    private String contactTel;
    /** 联系邮箱 */
    private String contactEmail;
    /** 创建人 */
    private String createOperId;
    /** 创建时间 */
    private Date createTime;
    /** 更新人 */
    private String updateOperId;
    /** 更新时间 */
    private Date updateTime;
    /** 备注 */
    private String remark;
    /** 授权地址 */
    private String authorizeUrl;
    /** 商户logo地址 */
    private String mcLogoPicUrl;
    /** 业务系统id */
    private String busiId;
    /** 收银台模板id */
    private String cashierTemplate;
    /** 接入方式 */
    private String reqWay;
    /** 支付机构id */
    private Long paymentInsId;
    /** 接入的业务系统 */
    private List<AddInfoMechartBusiSysBo> infoBusiList;
    /** 支付机构及其参数、支付方式 */
    private List<AddInfoMechartPaymentInsBo> infoPaymentInsList;
    /** 支付方式及其参数 */
    private List<PayMethodAddMerchantReqBo> payMethodList;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
     * request.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference as-is, and a null value is accepted.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }

    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }

    /**
     * busiId is a String here but a Long in CreateFkMqReqBo, so code that moves it between the two
     * must convert it and handle non-numeric text.
     */
    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    /**
     * reqWay is a free string, and the same field name appears in ExternalQueryRspBo, where the
     * channel is reported back.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * Boxed Long, so an unset institution id reads as null rather than 0, and unboxing it without
     * a check throws NullPointerException.
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * Returns the live list reference, so elements a caller adds or removes here change the
     * request directly.
     */
    public List<AddInfoMechartBusiSysBo> getInfoBusiList() {
        return infoBusiList;
    }

    /**
     * Stores the given list without copying it, and null is allowed, so consumers must null-check
     * before iterating.
     */
    public void setInfoBusiList(List<AddInfoMechartBusiSysBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    /**
     * Returns the live list of institutions, each of which carries its own parameters and methods,
     * so edits made through it are shared.
     */
    public List<AddInfoMechartPaymentInsBo> getInfoPaymentInsList() {
        return infoPaymentInsList;
    }

    public void setInfoPaymentInsList(List<AddInfoMechartPaymentInsBo> infoPaymentInsList) {
        this.infoPaymentInsList = infoPaymentInsList;
    }

    /**
     * Returns the live pay-method list, and it is null unless a setter filled it.
     */
    public List<PayMethodAddMerchantReqBo> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<PayMethodAddMerchantReqBo> payMethodList) {
        this.payMethodList = payMethodList;
    }

    /**
     * Prints all 19 fields; the lists are rendered through List.toString, which calls each
     * element's toString, and the Dates use Date.toString.
     */
    @Override
    public String toString() {
        return "AddInfoMechartReqBo [merchantName=" + merchantName + ", merchantNameAbb=" + merchantNameAbb + ", flag=" + flag + ", contactTel=" + contactTel + ", contactEmail=" + contactEmail + ", createOperId=" + createOperId + ", createTime=" + createTime + ", updateOperId=" + updateOperId + ", updateTime=" + updateTime + ", remark=" + remark + ", authorizeUrl=" + authorizeUrl + ", mcLogoPicUrl=" + mcLogoPicUrl + ", busiId=" + busiId + ", cashierTemplate=" + cashierTemplate + ", reqWay=" + reqWay + ", paymentInsId=" + paymentInsId + ", infoBusiList=" + infoBusiList + ", infoPaymentInsList=" + infoPaymentInsList + ", payMethodList=" + payMethodList + "]";
    }
}
