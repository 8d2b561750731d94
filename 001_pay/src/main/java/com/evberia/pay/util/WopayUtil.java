/*
 * Prepares, signs, sends and verifies form messages. obj2Map turns a bean into the String map that
 * the other public methods take. merSign and merVerify both build their signed text through
 * signContent, so the same fields give the same bytes on both sides, and algorithm maps the sign
 * type to a JCA name. HTTPSURLPost posts the map as a form and returns the body lines;
 * getDataFromAblity sends it through the given ability service and returns lines in that same list
 * form. The methods are static and share no mutable state.
 */
package com.evberia.pay.util;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.constant.WopayConstant;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * 沃支付工具：报文转换、商户签名与验签、请求发送。
 * 签名原文为除 signMsg/hmac/cert 外所有非空字段按字段名排序拼成的 k=v&amp;k=v，UTF-8 编码。
 */
public class WopayUtil {

    /** 能力平台成功返回码 */
    private static final String ABILITY_RESP_SUCCESS_CODE = "00000";

    /**
     * The bean's non-static fields with a non-null value, keyed by field name, values as text.
     */
    public static Map<String, String> obj2Map(Object obj) throws IllegalAccessException {
        Map<String, String> map = new HashMap<String, String>();
        // Only fields declared on the object's own class are read, so fields inherited from a
        // superclass are left out, and static fields are skipped.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // This call is needed to read private fields; without it field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            Object value = field.get(obj);
            // Null fields are dropped, so signContent never sees them; other values become text
            // via String.valueOf, so an Integer 5 gives "5".
            if (value != null) {
                map.put(field.getName(), String.valueOf(value));
            }
        }
        return map;
    }

    /**
     * Signs the fields with the first private key of the PKCS#12 key file opened with pincode.
     * The signature is returned as hex when hex is true, otherwise as Base64.
     */
    public static String merSign(Map<String, String> fields, String signType, boolean hex, byte[] keyFile,
                                 String pincode) throws GeneralSecurityException, IOException {
        // The same password opens the key store and recovers the key entry.
        char[] password = pincode.toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(keyFile), password);
        PrivateKey privateKey = null;
        Enumeration<String> aliases = keyStore.aliases();
        // The loop stops at the first alias that is a key entry. Alias order comes from the key
        // store, so a file with several keys signs with whichever key is listed first.
        while (privateKey == null && aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (keyStore.isKeyEntry(alias)) {
                privateKey = (PrivateKey) keyStore.getKey(alias, password);
            }
        }
        if (privateKey == null) {
            throw new GeneralSecurityException("商户证书中没有私钥");
        }
        // algorithm throws for any sign type other than SIGNTYPE_RSA_SHA256, so no other type can
        // reach initSign.
        Signature signature = Signature.getInstance(algorithm(signType));
        signature.initSign(privateKey);
        signature.update(signContent(fields).getBytes(StandardCharsets.UTF_8));
        byte[] sign = signature.sign();
        // The hex flag here must match the one the verifying side passes, since merVerify decodes
        // the signature the same way.
        return hex ? Hex.encodeHexString(sign) : Base64.encodeBase64String(sign);
    }

    /**
     * Verifies signMsg (hex when hex is true, otherwise Base64) over the fields with the public key
     * of the Base64 DER X.509 certificate base64Cer.
     */
    public static boolean merVerify(Map<String, String> fields, String signType, String signMsg, String base64Cer,
                                    boolean hex) throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decodeBase64(base64Cer)));
        Signature signature = Signature.getInstance(algorithm(signType));
        signature.initVerify(cert.getPublicKey());
        signature.update(signContent(fields).getBytes(StandardCharsets.UTF_8));
        // Hex decoding throws on malformed text, such as an odd number of digits, instead of
        // returning false.
        byte[] sign = hex ? Hex.decodeHex(signMsg) : Base64.decodeBase64(signMsg);
        return signature.verify(sign);
    }

    /**
     * Posts the fields as a UTF-8 form and returns the response body line by line.
     */
    public static List<String> HTTPSURLPost(String url, Map<String, String> fields) throws IOException {
        List<String> lines = new ArrayList<String>();
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(HttpUtil.formPost(url, fields));
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8))) {
            String line;
            // readLine strips line breaks, so the returned lines lose them; an empty body gives an
            // empty list.
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Sends the fields as UNI_BSS_BODY through the ability platform and returns the fields of the
     * response UNI_BSS_BODY as key=value lines, the form HTTPSURLPost returns.
     */
    public static List<String> getDataFromAblity(String url, Map<String, String> fields,
                                                 AbilityToPayPlatformService abilityToPayPlatformService) throws Exception {
        JSONObject body = new JSONObject();
        body.putAll(fields);
        String result = abilityToPayPlatformService.abilityToPayPlatform(url, body);
        JSONObject response = JSONObject.parseObject(result);
        JSONObject head = response.getJSONObject("UNI_BSS_HEAD");
        // A missing head, or any RESP_CODE other than the success code, raises an Exception that
        // carries RESP_DESC or, when there is no head, the raw result.
        if (head == null || !ABILITY_RESP_SUCCESS_CODE.equals(head.getString("RESP_CODE"))) {
            throw new Exception("能力平台调用失败：" + (head == null ? result : head.getString("RESP_DESC")));
        }
        List<String> lines = new ArrayList<String>();
        JSONObject rspBody = response.getJSONObject("UNI_BSS_BODY");
        for (Map.Entry<String, Object> entry : rspBody.entrySet()) {
            // Values are joined by string concatenation, so a nested object appears as its JSON
            // text and a null value as the text null.
            lines.add(entry.getKey() + "=" + entry.getValue());
        }
        return lines;
    }

    /**
     * k=v&amp;k=v over the non-empty fields sorted by name, without signMsg, hmac and cert.
     */
    private static String signContent(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts names in String order, where upper case comes before lower case. For
        // example, {b=2, a=1, c=""} gives "a=1&b=2", because c is empty and is skipped.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(fields).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.isEmpty() || WopayConstant.EXCEPT_SIGNMSG.equals(key)
                    || WopayConstant.EXCEPT_HMAC.equals(key) || WopayConstant.EXCEPT_CERT.equals(key)) {
                continue;
            }
            // The separator is only added before a later pair, so the text has no leading or
            // trailing &.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }

    /** 签名类型 → JCA 签名算法 */
    private static String algorithm(String signType) throws GeneralSecurityException {
        if (WopayConstant.SIGNTYPE_RSA_SHA256.equals(signType)) {
            return "SHA256withRSA";
        }
        throw new GeneralSecurityException("不支持的签名类型：" + signType);
    }
}
