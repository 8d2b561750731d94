/*
 * Holds the order-query reply (trade state, its description and the transaction id), each readable
 * through a getter but with no setter.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 查询订单返回。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class ScanPayQueryResData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any node the parser does not set keeps the default null.
     */
    private String trade_state;
    private String trade_state_desc;
    private String transaction_id;

    public String getTrade_state() {
        return trade_state;
    }

    public String getTrade_state_desc() {
        return trade_state_desc;
    }

    public String getTransaction_id() {
        return transaction_id;
    }
}
