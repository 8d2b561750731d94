/*
 * Answers a business system query with a list of QueryInfoBusiSystemBo items on top of the base
 * response fields.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemBo;
import java.util.List;

/**
 * 查询业务系统出参
 */
public class QueryInfoBusiSystemRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -4180425922438205443L;

    /** 业务系统列表 */
    private List<QueryInfoBusiSystemBo> infoBusiBoList;

    /**
     * Returns the held list, not a copy. Null if never set.
     */
    public List<QueryInfoBusiSystemBo> getInfoBusiBoList() {
        return infoBusiBoList;
    }

    public void setInfoBusiBoList(List<QueryInfoBusiSystemBo> infoBusiBoList) {
        this.infoBusiBoList = infoBusiBoList;
    }

    @Override
    public String toString() {
        // The list prints through each element's toString, then the base class text is appended.
        return "QueryInfoBusiSystemRspBo [infoBusiBoList=" + infoBusiBoList + "]" + super.toString();
    }

}
