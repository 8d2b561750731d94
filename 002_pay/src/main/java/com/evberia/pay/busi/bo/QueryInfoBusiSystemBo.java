/*
 * Describes one business system by id and name, together with a list of its access ways, each held
 * as a QueryInfoBusiSystemReqWayBo.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 一个业务系统及其接入方式
 */
public class QueryInfoBusiSystemBo implements Serializable {

    private static final long serialVersionUID = 8074728572412741511L;

    /** 业务系统id */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 接入方式 */
    private List<QueryInfoBusiSystemReqWayBo> reqWayBoList;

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

    /**
     * Returns the stored list itself, which is null if it was never set, so code that iterates
     * over it must allow for that.
     */
    public List<QueryInfoBusiSystemReqWayBo> getReqWayBoList() {
        return reqWayBoList;
    }

    public void setReqWayBoList(List<QueryInfoBusiSystemReqWayBo> reqWayBoList) {
        this.reqWayBoList = reqWayBoList;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which for standard lists prints each
        // element's toString in turn.
        return "QueryInfoBusiSystemBo [busiId=" + busiId + ", busiName=" + busiName + ", reqWayBoList=" + reqWayBoList + "]";
    }
}
