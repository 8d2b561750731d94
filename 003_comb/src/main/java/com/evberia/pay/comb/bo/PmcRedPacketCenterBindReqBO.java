/*
 * Serializable request carrying a user id, a phone number in accNbr and an SMS verification code,
 * all strings with plain accessors.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcRedPacketCenterBindReqBO implements Serializable {

    private static final long serialVersionUID = 3383766180438624303L;

    /**
     * 用户标识
     */
    private String userId;
    /**
     * 用户手机号
     */
    private String accNbr;
    /**
     * 短信验证码
     */
    private String verifyCode;

    /**
     * Quotes each field; a value that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "PmcRedPacketCenterBindReqBO{" +
                "userId='" + userId + '\'' +
                ", accNbr='" + accNbr + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * accNbr holds the phone number according to its field comment; no format check is made.
     */
    public String getAccNbr() {
        return accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
