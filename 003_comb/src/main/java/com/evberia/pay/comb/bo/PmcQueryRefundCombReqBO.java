/*
 * Names a refund to look up through the business system id and the external refund number, both
 * plain strings with no checks here.
 */
package com.evberia.pay.comb.bo;

import java.io.Serializable;

/**
 * 查询退款入参
 */
public class PmcQueryRefundCombReqBO implements Serializable {

    private static final long serialVersionUID = -3409319272218351299L;

    /** 业务系统id */
    private String busiId;
    /** 外部退款单号 */
    private String outRefundNo;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    @Override
    public String toString() {
        // Both values are printed as given, null included.
        return "PmcQueryRefundCombReqBO [busiId=" + busiId + ", outRefundNo=" + outRefundNo + "]";
    }

}
