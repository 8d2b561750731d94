/*
 * Returns an updated business system's fields on top of the base response fields. It has the same
 * five properties as AddInfoBusiSystemRspBo, except that busiId is a String here rather than a
 * Long, so code moving values between the two types must convert it.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 更新业务系统出参，由 BusiSystemInfoPO 按同名属性复制，busiId 另行以文本设置
 */
public class UpdateInfoBusiSystemRspBo extends BaseRspInfoBO {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -1076978397674643322L;

    /** 业务系统id */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 状态 */
    private String state;
    /** 公钥 */
    private String rsaPublicKey;
    /** 签名串 */
    private String signKey;

    public String getBusiId() {
        return busiId;
    }

    /**
     * Takes the id as text, with no numeric check.
     */
    public void setBusiId(String busiId) {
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

    @Override
    public String toString() {
        // Prints all five fields, then the base class text.
        return "UpdateInfoBusiSystemRspBo [busiId=" + busiId + ", busiName=" + busiName + ", state=" + state + ", rsaPublicKey=" + rsaPublicKey
                + ", signKey=" + signKey + "]" + super.toString();
    }

}
