/*
 * Holds a payment-code reply's status codes, error details and transaction_id. Each is filled by
 * Util.getObjectFromXML from the XML node of the same name and stays null when that node is
 * absent.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 刷卡支付返回。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class MicroPayRspData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String transaction_id;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getErr_code() {
        return err_code;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public String getTransaction_id() {
        return transaction_id;
    }
}
