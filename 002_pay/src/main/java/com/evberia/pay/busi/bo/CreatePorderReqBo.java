/*
 * Order-creation request that carries the business system id, the requesting device's IP as a
 * plain string and an untyped content map. Nothing here checks the IP format or the map's keys.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 创建订单入参
 */
public class CreatePorderReqBo implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -3424337477830028396L;

    /** 业务系统id */
    private String busiId;
    /** 请求设备ip */
    private String ip;
    /** 订单内容 */
    private Map<String, Object> contentMap;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns the live map, whose values are Objects, so readers must cast them and changes are
     * shared with this request.
     */
    public Map<String, Object> getContentMap() {
        return contentMap;
    }

    public void setContentMap(Map<String, Object> contentMap) {
        this.contentMap = contentMap;
    }

    /**
     * Prints the whole content map through Map.toString, one entry after another.
     */
    @Override
    public String toString() {
        return "CreatePorderReqBo [busiId=" + busiId + ", ip=" + ip + ", contentMap=" + contentMap + "]";
    }
}
