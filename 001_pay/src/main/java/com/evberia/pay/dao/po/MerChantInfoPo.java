/*
 * Holds one merchant: its ids, full and short name, a flag, a type, a second merchant id, the
 * cashier template, an authorize URL, contact phone and email, a logo picture URL, the creating
 * and updating operators, a remark, and create and update times. Every field is a boxed or
 * reference type, so an unset value reads null, and the class does no checking.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Merchant. merchantType 1 = parent merchant, 2 = sub merchant.
 */
public class MerChantInfoPo {
    private Long merchantId;
    private String merchantName;
    private String merchantNameAbb;
    /**
     * flag is a String whose values are not checked here; CashierTemplatePo has a flag of the same
     * type.
     */
    private String flag;
    /**
     * merchantType is an Integer, so besides 1 and 2 it can be null or any other number; the class
     * enforces none of these.
     */
    private Integer merchantType;
    /**
     * mainMerchantId has the same Long type as merchantId; nothing here checks it against
     * merchantType.
     */
    private Long mainMerchantId;
    /**
     * Has the same name and Long type as CashierTemplatePo.cashierTemplate.
     */
    private Long cashierTemplate;
    /**
     * authorizeUrl is a String that also appears in InfoMerchantQrPO, where it sits next to the
     * WeChat app id and secret.
     */
    private String authorizeUrl;
    private String contactTel;
    private String contactEmail;
    private String mcLogoPicUrl;
    /**
     * Operator ids are Strings, while the merchant and template ids are Long.
     */
    private String createOperId;
    private String updateOperId;
    private String remark;
    /**
     * Both times are java.util.Date, and the getters and setters pass the same Date reference, so
     * mutating it changes the stored value.
     */
    private Date createTime;
    private Date updateTime;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public Long getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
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

    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }

    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
