/*
 * Carries three string inputs for binding a user to the red packet center: user id, phone number
 * and SMS code. Each field is set and read as is, with no checks, so any of them may be null or
 * empty.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 红包中心绑定入参
 */
public class PmcRedPacketCenterBindReqBO implements Serializable {

    private static final long serialVersionUID = 8073074565942381556L;

    /** 用户标识 */
    private String userId;
    /** 手机号 */
    private String phoneNbr;
    /** 短信验证码 */
    private String verifyCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNbr() {
        return phoneNbr;
    }

    public void setPhoneNbr(String phoneNbr) {
        this.phoneNbr = phoneNbr;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        // Prints all three fields by name, and a null field shows as the text null.
        return "PmcRedPacketCenterBindReqBO [userId=" + userId + ", phoneNbr=" + phoneNbr + ", verifyCode=" + verifyCode + "]";
    }
}
