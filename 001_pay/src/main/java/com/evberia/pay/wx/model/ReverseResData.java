/*
 * Only err_code and err_code_des are mapped. The reply's return and result codes are dropped by
 * Util.getObjectFromXML and cannot be read from this object.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 撤销订单返回。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class ReverseResData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String err_code;
    private String err_code_des;

    public String getErr_code() {
        return err_code;
    }

    public String getErr_code_des() {
        return err_code_des;
    }
}
