/*
 * Returns a newly added business system's id, name, state and key strings on top of the base
 * response fields. busiId is a Long here, while UpdateInfoBusiSystemRspBo holds it as a String, so
 * code reading both must convert.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

/**
 * 新增业务系统出参，由新建的 BusiSystemInfoPO 按同名属性复制
 */
public class AddInfoBusiSystemRspBo extends BaseRspInfoBO {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -2341165476631919836L;

    /** 业务系统id */
    private Long busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 状态 */
    private String state;
    /** 公钥 */
    private String rsaPublicKey;
    /** 签名串 */
    private String signKey;

    /**
     * Null until set. Because this is a boxed Long, unboxing a null into a long throws
     * NullPointerException.
     */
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
        return "AddInfoBusiSystemRspBo [busiId=" + busiId + ", busiName=" + busiName + ", state=" + state + ", rsaPublicKey=" + rsaPublicKey
                + ", signKey=" + signKey + "]" + super.toString();
    }

}
