/*
 * Holds one user-binding record to be inserted: user number, user type, phone number, merchant id
 * and bind time. Each value is set field by field with no validation.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户绑定记录入参
 */
public class PmcUserBindInsertReqBO implements Serializable {

    private static final long serialVersionUID = -4072453048275048186L;

    /** 用户标识 */
    private String userNo;
    /** 用户类型 */
    private Integer userType;
    /** 手机号 */
    private String accNbr;
    /** 商户id */
    private Long merchantId;
    /** 绑定时间 */
    private Date createTime;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * The boxed types let userType and merchantId stay null when unset, which a primitive could
     * not do. A caller that unboxes either one gets a NullPointerException on null.
     */
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object also show up here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "PmcUserBindInsertReqBO [userNo=" + userNo + ", userType=" + userType + ", accNbr=" + accNbr + ", merchantId=" + merchantId + ", createTime=" + createTime + "]";
    }
}
