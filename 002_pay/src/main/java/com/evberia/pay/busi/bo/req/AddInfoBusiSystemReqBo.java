/*
 * Carries a new business system's name and state together with a list of access-mode and
 * cashier-template entries. The setter stores the caller's own list reference without copying, so
 * later changes to that list are seen through this object.
 */
package com.evberia.pay.busi.bo.req;

import com.evberia.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import java.io.Serializable;
import java.util.List;

/**
 * 新增业务系统入参
 */
public class AddInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = -3018961492100714551L;

    /** 业务系统名称 */
    private String busiName;
    /** 状态 1/0/-1 */
    private String state;
    /** 接入方式与收银台模板 */
    private List<AddInfoBusiSystemReqAndTempBo> reqAndTempList;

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

    public List<AddInfoBusiSystemReqAndTempBo> getReqAndTempList() {
        return reqAndTempList;
    }

    public void setReqAndTempList(List<AddInfoBusiSystemReqAndTempBo> reqAndTempList) {
        this.reqAndTempList = reqAndTempList;
    }

    @Override
    public String toString() {
        // The list is printed through each element's own toString.
        return "AddInfoBusiSystemReqBo [busiName=" + busiName + ", state=" + state + ", reqAndTempList=" + reqAndTempList + "]";
    }

}
