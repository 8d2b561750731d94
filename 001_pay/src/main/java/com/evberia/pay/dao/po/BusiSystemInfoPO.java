/*
 * Holds one business system record: its Long busiId, its name and state, and an RSA private key,
 * RSA public key and signing key, all as Strings, plus create and update times.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Row of an access (business) system with its RSA key pair and signing key.
 */
public class BusiSystemInfoPO {
    /**
     * busiId is a Long here and in BusiSystemMerchantRelPo and the transaction objects, but a
     * String in InfoMerchantQrPO, so matching across them needs a conversion.
     */
    private Long busiId;
    private String busiName;
    private String state;
    /**
     * Key material is kept as plain Strings; the class has no toString override, so printing an
     * instance shows only the class name and hash code.
     */
    private String rsaPrivateKey;
    private String rsaPublicKey;
    private String signKey;
    private Date createTime;
    private Date updateTime;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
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
