/*
 * Serializable bean of two strings with getters, setters and a toString; nothing is checked or
 * derived.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * rspCode and rspName carry the bind result.
 */
public class PmcRedPacketCenterBindRspBO implements Serializable {

    private static final long serialVersionUID = -1219620521421789774L;

    /**
     * 编码
     */
    private String rspCode;
    /**
     * 信息描述
     */
    private String rspName;

    /**
     * Renders both fields in single quotes, for example rspCode='null' when the code was never
     * set.
     */
    @Override
    public String toString() {
        return "PmcRedPacketCenterBindRspBO{" +
                "rspCode='" + rspCode + '\'' +
                ", rspName='" + rspName + '\'' +
                '}';
    }

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspName() {
        return rspName;
    }

    public void setRspName(String rspName) {
        this.rspName = rspName;
    }
}
