/*
 * One business system in the lookup result: its id and name, plus the request ways it supports,
 * each with its cashier template. Instances come back as the rows of RspPageBO from
 * QueryInfoBusiSystemFunctionService.
 */
package com.evberia.pay.function.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 业务系统信息，busiId、busiName 由 QueryInfoBusiSystemBo 复制
 */
public class QueryInfoBusiSystemFunctionRspBo implements Serializable {

    private static final long serialVersionUID = -1574524917132020631L;

    /** 业务系统id */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 接入方式 */
    private List<QueryInfoBusiSystemReqWayFunctionBo> reqWayBoList;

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

    public List<QueryInfoBusiSystemReqWayFunctionBo> getReqWayBoList() {
        return reqWayBoList;
    }

    public void setReqWayBoList(List<QueryInfoBusiSystemReqWayFunctionBo> reqWayBoList) {
        this.reqWayBoList = reqWayBoList;
    }

    @Override
    public String toString() {
        // The nested list is printed through each element's own toString.
        return "QueryInfoBusiSystemFunctionRspBo [busiId=" + busiId + ", busiName=" + busiName + ", reqWayBoList=" + reqWayBoList + "]";
    }

}
