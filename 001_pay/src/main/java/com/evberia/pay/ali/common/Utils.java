/*
 * Checks the signature of an Alipay asynchronous notification. verify copies every non-null
 * parameter into a String map, takes sign_type from that map or falls back to RSA2, and passes the
 * map, the public key and the utf-8 charset to AlipaySignature.rsaCheckV1.
 */
package com.evberia.pay.ali.common;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝工具
 */
public class Utils {

    /**
     * 验证支付宝异步通知的签名（sign_type 取通知参数，缺省 RSA2）
     * @param params 通知参数
     * @param alipayPublicKey 支付宝公钥
     * @return 签名正确返回 true
     */
    public static boolean verify(Map<String, ?> params, String alipayPublicKey) throws AlipayApiException {
        Map<String, String> signParams = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are skipped because String.valueOf would turn them into the text "null",
            // and that text would then be part of the verified map.
            if (entry.getValue() != null) {
                signParams.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String signType = signParams.get("sign_type");
        if (signType == null || signType.isEmpty()) {
            signType = "RSA2";
        }
        return AlipaySignature.rsaCheckV1(signParams, alipayPublicKey, "utf-8", signType);
    }
}
