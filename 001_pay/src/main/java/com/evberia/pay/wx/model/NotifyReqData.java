/*
 * Keeps only the five notification fields this class holds, and Util.getObjectFromXML ignores
 * every other node. Signature.checkIsSignValidFromResponseString still covers those other nodes,
 * because it works on the full XML map.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 微信支付结果异步通知。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class NotifyReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String return_code;
    private String result_code;
    private String out_trade_no;
    private String transaction_id;
    private String time_end;

    public String getReturn_code() {
        return return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTime_end() {
        return time_end;
    }
}
