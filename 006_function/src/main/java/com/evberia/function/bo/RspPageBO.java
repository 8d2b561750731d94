/*
 * Generic page response holding a response code, its description and the rows of one page, typed
 * by T.
 */
package com.evberia.function.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 分页应答：应答编码、描述和当前页数据
 */
public class RspPageBO<T> implements Serializable {

    private static final long serialVersionUID = -2542804832334993249L;

    /** 应答编码 */
    private String respCode;
    /** 应答描述 */
    private String respDesc;
    /** 数据 */
    private List<T> rows;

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

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Each row is printed through its own toString.
        return "RspPageBO [respCode=" + respCode + ", respDesc=" + respDesc + ", rows=" + rows + "]";
    }

}
