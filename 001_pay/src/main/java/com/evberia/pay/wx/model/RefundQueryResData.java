/*
 * refund_status_0 stays null when the reply has no such node. Util.getObjectFromXML discards every
 * other node.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 查询退款返回（只取第一笔退款状态）。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class RefundQueryResData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refund_status_0;

    public String getRefund_status_0() {
        return refund_status_0;
    }
}
