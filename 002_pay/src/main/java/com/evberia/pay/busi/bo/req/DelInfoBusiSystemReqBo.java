/*
 * Names the one business system to delete by its id, kept as a string; the class does not check
 * that the id is present or numeric.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 删除业务系统入参
 */
public class DelInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = -1003478240857513637L;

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
        return "DelInfoBusiSystemReqBo [busiId=" + busiId + "]";
    }

}
