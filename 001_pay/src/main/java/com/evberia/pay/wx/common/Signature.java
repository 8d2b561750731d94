/*
 * Computes and checks WeChat Pay v2 MD5 signatures. getSign builds and hashes the string to sign.
 * Each check method turns a reply into a parameter map, calls getSign with the same key and
 * compares the result, ignoring case, with the reply's own signature. XML replies are read through
 * Util.getMapFromXML. Ability-platform nodes are JSON objects with upper-case field names.
 */
package com.evberia.pay.wx.common;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.util.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信支付 v2 MD5 签名：非空参数按参数名 ASCII 升序拼成 k=v&...，末尾加 &key=密钥，MD5 后转大写；sign 字段本身不参与。
 */
public class Signature {

    /**
     * 按微信签名规则生成签名（参数名区分大小写，不做转换）
     */
    public static String getSign(Map<String, Object> params, String key) throws Exception {
        // TreeMap sorts keys by character code, so upper-case names come before lower-case ones.
        // The caller's map itself is left unchanged.
        Map<String, Object> sorted = new TreeMap<String, Object>(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            // Non-String values are signed through toString. For example, an int 100 becomes "100"
            // and an int 0 becomes "0", which is kept rather than skipped.
            String value = entry.getValue().toString();
            if (value.length() == 0) {
                continue;
            }
            sb.append(entry.getKey()).append("=").append(value).append("&");
        }
        // For example, {appid:"a", nonce_str:"n", sign:"x"} with key "k" produces
        // appid=a&nonce_str=n&key=k.
        sb.append("key=").append(key);
        return MD5.MD5_32bit(sb.toString()).toUpperCase();
    }

    /**
     * 校验微信返回（或回调）的 XML 报文签名
     */
    public static boolean checkIsSignValidFromResponseString(String responseString, String key) throws Exception {
        Map<String, String> map = Util.getMapFromXML(responseString);
        String sign = map.get("sign");
        if (sign == null || sign.length() == 0) {
            return false;
        }
        Map<String, Object> params = new HashMap<String, Object>(map);
        // The reply's own sign entry can stay in the map, because getSign skips it.
        return sign.equalsIgnoreCase(getSign(params, key));
    }

    /**
     * 校验能力平台返回节点的签名：签名取自 SIGN，其余字段名转小写后按微信规则重新签名比较
     */
    public static boolean checkIsSignValidFromAbilityResponse(JSONObject json, String key) throws Exception {
        if (json == null) {
            return false;
        }
        String sign = json.getString("SIGN");
        if (sign == null || sign.length() == 0) {
            return false;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if ("SIGN".equals(entry.getKey())) {
                continue;
            }
            // Lower-casing turns names such as APPID into appid before signing. Two names that
            // differ only in case end up on one map key, and the later one overwrites the earlier.
            params.put(entry.getKey().toLowerCase(), entry.getValue());
        }
        return sign.equalsIgnoreCase(getSign(params, key));
    }
}
