/*
 * Pairs a busiId with the list of request ways attached to it, so both can be serialized together.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class AddInfoMechartBusiSysBo implements Serializable {

    private static final long serialVersionUID = -1607441939056000676L;

    private String busiId;

    /**
     * The list is kept by reference: setReqWayList stores the caller's list and getReqWayList
     * returns that same object, so changes on either side show through. A null list means it was
     * never set, not that it is empty.
     */
    private List<String> reqWayList;

    public String getBusiId() {
        return busiId;
    }

    public List<String> getReqWayList() {
        return reqWayList;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public void setReqWayList(List<String> reqWayList) {
        this.reqWayList = reqWayList;
    }

    @Override
    public String toString() {
        return "AddInfoMechartBusiSysBo [busiId=" + busiId + ", reqWayList=" + reqWayList + "]";
    }


}
