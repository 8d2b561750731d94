/*
 * Turns a raw ability-platform JSON reply into a ParseInfo by running checks in a fixed order. The
 * text must be non-empty. The UNI_BSS_HEAD RESP_CODE must be 00000. The node named by rspNodeName
 * must exist under UNI_BSS_BODY. That node's RETURN_CODE and RESULT_CODE, when present, must be
 * SUCCESS. The first check that fails stores its message and returns at once.
 */
package com.evberia.pay.wx.common;

import com.alibaba.fastjson.JSONObject;

/**
 * 解析能力平台返回报文：{"UNI_BSS_HEAD":{"RESP_CODE":"00000","RESP_DESC":..},"UNI_BSS_BODY":{"XXX_RSP":{..}}}
 */
public class ParseAbilityResponse {

    /**
     * 头部 RESP_CODE 为 "00000"、业务节点存在且其 RETURN_CODE / RESULT_CODE（有值时）为 SUCCESS 时返回 "0000"，
     * 否则返回 "8888"。业务节点存在时总是放入 jsonInfo（失败时调用方还要读 ERR_CODE）。
     */
    public static ParseInfo getRspBodyInfo(String abilityRsp, String rspNodeName) {
        ParseInfo info = new ParseInfo();
        // Failure is the default, and only the final lines switch to 0000, so every early return
        // reports 8888.
        info.setRsp_code("8888");
        if (abilityRsp == null || abilityRsp.trim().length() == 0) {
            info.setRsp_msg("能力平台返回报文为空");
            return info;
        }
        // Text that is not a JSON object makes fastjson throw, and nothing here catches that
        // exception.
        JSONObject result = JSONObject.parseObject(abilityRsp);
        JSONObject head = result.getJSONObject("UNI_BSS_HEAD");
        if (head == null) {
            info.setRsp_msg("能力平台返回报文【UNI_BSS_HEAD】节点为空");
            return info;
        }
        if (!"00000".equals(head.getString("RESP_CODE"))) {
            info.setRsp_msg(head.getString("RESP_DESC"));
            return info;
        }
        JSONObject body = result.getJSONObject("UNI_BSS_BODY");
        JSONObject node = body == null ? null : body.getJSONObject(rspNodeName);
        if (node == null) {
            info.setRsp_msg("能力平台返回报文【" + rspNodeName + "】节点为空");
            return info;
        }
        // The node is set before its codes are checked, so callers can still read ERR_CODE and
        // other fields when 8888 comes back.
        info.setJsonInfo(node);
        String returnCode = node.getString("RETURN_CODE");
        // An absent or empty code counts as passing: a node holding only RESULT_CODE=SUCCESS
        // yields 0000, and a node holding neither code also yields 0000.
        if (!isEmpty(returnCode) && !"SUCCESS".equals(returnCode)) {
            info.setRsp_msg(node.getString("RETURN_MSG"));
            return info;
        }
        String resultCode = node.getString("RESULT_CODE");
        if (!isEmpty(resultCode) && !"SUCCESS".equals(resultCode)) {
            info.setRsp_msg(node.getString("ERR_CODE_DES"));
            return info;
        }
        info.setRsp_code("0000");
        info.setRsp_msg("成功");
        return info;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
