/*
 * Pairs a business id with a list of request way strings. The list is stored and returned as the
 * same reference, so changes made to it after setReqWayList show through getReqWayList.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateMechartBusiSysBo implements Serializable{

    private static final long serialVersionUID = -1607441939056000676L;
    private String busiId;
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
        return "UpdateMechartBusiSysBo [busiId=" + busiId + ", reqWayList=" + reqWayList + "]";
    }









}
