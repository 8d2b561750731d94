/*
 * Reply to a handled payment notification: only a return code and a message.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付结果通知处理出参
 */
public class PayNotifyFromAbilityRspBO implements Serializable {

    private static final long serialVersionUID = -8462651307762782537L;

    /** 返回码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;

    /**
     * Unlike most response BOs here, this one does not extend BaseRspInfoBO, so these two fields
     * are its whole content.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    @Override
    public String toString() {
        return "PayNotifyFromAbilityRspBO [returnCode=" + returnCode + ", returnMsg=" + returnMsg + "]";
    }
}
