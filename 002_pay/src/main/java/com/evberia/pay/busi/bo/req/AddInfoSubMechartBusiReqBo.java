/*
 * Request carrying the details of a sub merchant to add under a main merchant: the main merchant
 * id, full and short names, status flag, contact phone and email, operator id, remark, logo and
 * authorization links, and the bound subAppid and subMchId. Every field is a String with a plain
 * getter and setter. None is checked or defaulted here, so a field left unset stays null.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 *子商户标识属性实体bo
 **/
public class AddInfoSubMechartBusiReqBo implements Serializable{

    /**
     * Changing this number makes instances serialized under the old number fail to deserialize.
     */
    private static final long serialVersionUID = 3444668502802927350L;
    /**
     *商户标识
     */
    private String mainMerchantId;
    /**
     *名称
     */
    private String merchantName;

    /**
     * 名称简写
     */
    private String merchantNameAbb;
    /***
     *状态
     */
    private String flag;
    /***
     *联系电话
     */
    private String contactTel;
    /***
     *联系邮箱
     */
    private String contactEmail;
    /***
     *创建操作用户id
     */
    private String createOperId;
    /***
     *备注信息
     */
    private String remark;
    /***
     *URL,对应的LOGO图片地址
     */
    private String mcLogoPicUrl;
    /***
     *授权页面链接
     */
    private String authorizeUrl;
    /***
     * 绑定的子商户appid
     */
    private String subAppid;
    /***
     * 绑定的子商户编号
     */
    private String subMchId;

    public String getMainMerchantId() {
        return mainMerchantId;
    }
    /**
     * Plain assignment with no checks, so empty, null or duplicate ids pass straight through to
     * whatever stores the request.
     */
    public void setMainMerchantId(String mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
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
    /**
     * The status is a String, and this class attaches no set of allowed values to it.
     */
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
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getMcLogoPicUrl() {
        return mcLogoPicUrl;
    }
    /**
     * Stored as given; the URL is not parsed or checked, so a malformed link is kept unchanged.
     */
    public void setMcLogoPicUrl(String mcLogoPicUrl) {
        this.mcLogoPicUrl = mcLogoPicUrl;
    }
    public String getAuthorizeUrl() {
        return authorizeUrl;
    }
    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }
    public String getSubAppid() {
        return subAppid;
    }
    /**
     * This class does not require subAppid and subMchId to be set together; either may be null
     * while the other holds a value.
     */
    public void setSubAppid(String subAppid) {
        this.subAppid = subAppid;
    }
    public String getSubMchId() {
        return subMchId;
    }
    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }
    @Override
    public String toString() {
        // The text is built by hand, so a field added later appears here only if it is also added
        // to this concatenation. Contact phone and email are part of the output.
        return "AddInfoSubMechartBusiReqBo [mainMerchantId=" + mainMerchantId + ", merchantName=" + merchantName
                + ", merchantNameAbb=" + merchantNameAbb + ", flag=" + flag + ", contactTel=" + contactTel
                + ", contactEmail=" + contactEmail + ", createOperId=" + createOperId + ", remark=" + remark
                + ", mcLogoPicUrl=" + mcLogoPicUrl + ", authorizeUrl=" + authorizeUrl + ", subAppid=" + subAppid
                + ", subMchId=" + subMchId + "]";
    }

}
