/*
 * Carries only the user id for looking up a bound phone number; the phone number itself is not a
 * field of this request.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 查询绑定手机号入参
 */
public class PmcQryBindPhoneReqBO implements Serializable {

    private static final long serialVersionUID = -4497150971657606467L;

    /** 用户编号 */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PmcQryBindPhoneReqBO [userId=" + userId + "]";
    }

}
