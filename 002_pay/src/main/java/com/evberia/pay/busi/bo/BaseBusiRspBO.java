/*
 * Base class for outputs that use underscore names. Its bean accessors expose properties named
 * rsp_code and rsp_msg, which it keeps as plain strings with no fixed set of codes.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 业务服务通用应答码和信息，下划线命名的出参继承它
 */
public class BaseBusiRspBO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms of this class and its subclasses compatible.
     */
    private static final long serialVersionUID = 6601701208938386012L;

    /** 应答码 */
    private String rsp_code;
    /** 应答信息 */
    private String rsp_msg;

    /**
     * The accessor name keeps the underscore, so bean-based mapping sees the property as rsp_code.
     */
    public String getRsp_code() {
        return rsp_code;
    }

    public void setRsp_code(String rsp_code) {
        this.rsp_code = rsp_code;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }

    public void setRsp_msg(String rsp_msg) {
        this.rsp_msg = rsp_msg;
    }

    /**
     * Subclasses that override toString without calling super leave these two fields out of the
     * text.
     */
    @Override
    public String toString() {
        return "BaseBusiRspBO [rsp_code=" + rsp_code + ", rsp_msg=" + rsp_msg + "]";
    }
}
