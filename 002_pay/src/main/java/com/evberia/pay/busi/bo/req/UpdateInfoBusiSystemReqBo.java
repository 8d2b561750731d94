/*
 * Carries an update to an existing business system: its id, name and state, a flag for key
 * regeneration, and a list of access-mode and cashier-template entries. Compared with
 * AddInfoBusiSystemReqBo it adds busiId and isNeedUpdateRsa and uses
 * UpdateInfoBusiSystemReqAndTempBo for the list elements.
 */
package com.evberia.pay.busi.bo.req;

import com.evberia.pay.busi.bo.UpdateInfoBusiSystemReqAndTempBo;
import java.io.Serializable;
import java.util.List;

/**
 * 更新业务系统入参
 */
public class UpdateInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = 4454578382035106760L;

    /** 业务系统id */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 状态 1/0/-1 */
    private String state;
    /** 为 1 时重新生成密钥和签名串 */
    private String isNeedUpdateRsa;
    /** 接入方式与收银台模板 */
    private List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList;

    public String getBusiId() {
        return busiId;
    }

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

    /**
     * isNeedUpdateRsa is a string, not a boolean, so a check against "1" is a text comparison and
     * values such as "true" or null are simply other strings.
     */
    public String getIsNeedUpdateRsa() {
        return isNeedUpdateRsa;
    }

    public void setIsNeedUpdateRsa(String isNeedUpdateRsa) {
        this.isNeedUpdateRsa = isNeedUpdateRsa;
    }

    public List<UpdateInfoBusiSystemReqAndTempBo> getReqAndTempList() {
        return reqAndTempList;
    }

    public void setReqAndTempList(List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList) {
        this.reqAndTempList = reqAndTempList;
    }

    @Override
    public String toString() {
        return "UpdateInfoBusiSystemReqBo [busiId=" + busiId + ", busiName=" + busiName + ", state=" + state + ", isNeedUpdateRsa=" + isNeedUpdateRsa
                + ", reqAndTempList=" + reqAndTempList + "]";
    }

}
