/*
 * Request for the business system lookup, carrying only the business system id as a string; a null
 * id is not rejected here.
 */
package com.evberia.pay.function.bo;

import java.io.Serializable;

/**
 * 查询业务系统 function 服务入参
 */
public class QueryInfoBusiSystemFunctionReqBo implements Serializable {

    private static final long serialVersionUID = -100457235588868054L;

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
        return "QueryInfoBusiSystemFunctionReqBo [busiId=" + busiId + "]";
    }

}
