/*
 * Carries the outcome of ParseAbilityResponse.getRspBodyInfo. That outcome is a status code, a
 * message taken from the reply or set locally, and the business node of the reply.
 */
package com.evberia.pay.wx.common;

import com.alibaba.fastjson.JSONObject;

/**
 * 能力平台返回报文的解析结果：rsp_code 为 "0000" 表示成功，"8888" 表示失败；
 * jsonInfo 为 UNI_BSS_BODY 下的业务节点，节点不存在时为 null。
 */
public class ParseInfo {

    private String rsp_code;

    private String rsp_msg;

    /**
     * Stays null on every early failure, up to a missing node. Once the node is found it is set,
     * even if a later RETURN_CODE or RESULT_CODE check fails.
     */
    private JSONObject jsonInfo;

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

    public JSONObject getJsonInfo() {
        return jsonInfo;
    }

    public void setJsonInfo(JSONObject jsonInfo) {
        this.jsonInfo = jsonInfo;
    }
}
