/*
 * Asks for payment instances by a business id and a list of request way objects. Both are stored
 * as given and may be null.
 */
package com.evberia.pay.busi.bo.req;

import com.evberia.pay.busi.bo.QueryPaymentInsReqwayBo;

import java.io.Serializable;
import java.util.List;

public class QueryPaymentInsReqBo implements Serializable{

    private static final long serialVersionUID = -3288988898632439093L;
    private String busiId;
    /**
     * Holds QueryPaymentInsReqwayBo objects, whereas UpdateMechartBusiSysBo keeps its request ways
     * as plain strings.
     */
    private List<QueryPaymentInsReqwayBo> reqWayList;
    public String getBusiId() {
        return busiId;
    }
    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }
    public List<QueryPaymentInsReqwayBo> getReqWayList() {
        return reqWayList;
    }
    public void setReqWayList(List<QueryPaymentInsReqwayBo> reqWayList) {
        this.reqWayList = reqWayList;
    }
    @Override
    public String toString() {
        return "QueryPaymentInsReqBo [busiId=" + busiId + ", reqWayList=" + reqWayList + "]";
    }


}
