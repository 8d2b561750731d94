package com.ohaotian.base.common.bo;

import java.io.Serializable;

/**
 * Stand-in for the framework class com.ohaotian.base.common.bo.RspInfoBO, written from its
 * callers: a response code and description.
 */
public class RspInfoBO implements Serializable {

    private static final long serialVersionUID = 2908812547095336414L;

    private String respCode;

    private String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }
}
