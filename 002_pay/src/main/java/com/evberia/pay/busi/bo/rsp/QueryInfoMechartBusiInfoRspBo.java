/*
 * Names one business system a merchant belongs to, as a String id and a name.
 * QueryInfoMechartRspBo holds a list of these.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 商户所属业务系统，名称由 BusiSystemInfoPO 复制
 */
public class QueryInfoMechartBusiInfoRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 2400318686044486401L;

    /** 业务系统id */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;

    public String getBusiId() {
        return busiId;
    }

    /**
     * busiId is text here, whereas AddInfoBusiSystemRspBo holds it as a Long.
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

    @Override
    public String toString() {
        return "QueryInfoMechartBusiInfoRspBo [busiId=" + busiId + ", busiName=" + busiName + "]";
    }

}
