/*
 * Holds one binding of a user to an account as a mutable bean whose setters store values
 * unchecked.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Account bound to a user.
 */
public class UserBindExtPO {
    private String userNo;
    private String accNbr;
    private Integer userType;
    /**
     * Unlike the other fields, merchantId is a primitive long that defaults to 0, so a record
     * where it was never set reads 0 rather than null.
     */
    private long merchantId = 0L;
    /**
     * The Date is kept by reference, not copied.
     */
    private Date createTime;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
