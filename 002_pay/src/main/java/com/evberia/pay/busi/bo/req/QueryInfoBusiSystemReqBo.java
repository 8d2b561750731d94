/*
 * Holds one optional filter, the business system id, as a string; the class stores it unchecked
 * and has no other query fields such as paging.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 查询业务系统入参，busiId 为空时查询全部
 */
public class QueryInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = 2340981129034563332L;

    /** 业务系统id */
    private String busiId;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    @Override
    public String toString() {
        return "QueryInfoBusiSystemReqBo [busiId=" + busiId + "]";
    }

}
