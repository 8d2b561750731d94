/*
 * Carries a mini-program pay answer as two Strings. Nothing here encrypts or decrypts content; it
 * is held exactly as set.
 */
package com.evberia.cbss2.sc.pay.ability.bo;

import java.io.Serializable;

/**
 * 能力平台小程序支付应答报文：busiId 明文，content 为加密后的应答参数
 */
public class WspPayOutAbilityRspBO implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -1776003120885166106L;

    /** 业务系统id */
    private String busiId;
    /** 加密内容 */
    private String content;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Both fields print exactly as stored.
        return "WspPayOutAbilityRspBO [busiId=" + busiId + ", content=" + content + "]";
    }

}
