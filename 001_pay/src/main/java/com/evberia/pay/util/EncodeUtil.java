package com.evberia.pay.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

/**
 * 业务系统与支付中心之间的报文加解密。
 * 业务系统持公钥，支付中心持私钥：一方加密的内容由另一方解密（RSA 分段，结果 Base64）。
 * 加密前在 JSON 报文中加入 sign 字段：其余字段按 key 排序拼成 k=v&amp;...，再拼 &amp;key=签名密钥，取 MD5。
 */
public class EncodeUtil {

    /** 报文中签名字段名 */
    private static final String SIGN = "sign";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** PKCS#1 v1.5 填充占用的字节数 */
    private static final int PADDING_SIZE = 11;

    /**
     * 支付中心加密：在 JSON 报文中加入签名后用私钥加密。
     */
    public static String privateEncode(String jsonData, String rsaPrivateKey, String signKey) throws EncoderException {
        try {
            return encrypt(addSign(jsonData, signKey), getPrivateKey(rsaPrivateKey));
        } catch (GeneralSecurityException e) {
            throw new EncoderException("私钥加密失败：" + e.getMessage());
        }
    }

    /**
     * 支付中心解密：用私钥解密业务系统用公钥加密的内容，返回带签名的 JSON 报文。
     */
    public static String privateDecode(String content, String rsaPrivateKey) throws DecoderException {
        try {
            return decrypt(content, getPrivateKey(rsaPrivateKey));
        } catch (GeneralSecurityException e) {
            throw new DecoderException("私钥解密失败：" + e.getMessage());
        }
    }

    /**
     * 业务系统加密：在 JSON 报文中加入签名后用公钥加密。
     */
    public static String publicEncode(String jsonData, String rsaPublicKey, String signKey) throws EncoderException {
        try {
            return encrypt(addSign(jsonData, signKey), getPublicKey(rsaPublicKey));
        } catch (GeneralSecurityException e) {
            throw new EncoderException("公钥加密失败：" + e.getMessage());
        }
    }

    /**
     * 业务系统解密：用公钥解密支付中心用私钥加密的内容，返回带签名的 JSON 报文。
     */
    public static String publicDecode(String content, String rsaPublicKey) throws DecoderException {
        try {
            return decrypt(content, getPublicKey(rsaPublicKey));
        } catch (GeneralSecurityException e) {
            throw new DecoderException("公钥解密失败：" + e.getMessage());
        }
    }

    /**
     * True when the sign field of the decrypted JSON matches the signature of its other fields
     * under signKey.
     */
    public static boolean signValid(String jsonData, String signKey) {
        JSONObject json = JSON.parseObject(jsonData, Feature.OrderedField);
        Object sign = json.remove(SIGN);
        return sign != null && sign(json, signKey).equals(sign.toString());
    }

    /**
     * Adds the sign field to the JSON object text; field order is kept.
     */
    private static String addSign(String jsonData, String signKey) {
        JSONObject json = JSON.parseObject(jsonData, Feature.OrderedField);
        json.remove(SIGN);
        json.put(SIGN, sign(json, signKey));
        return json.toJSONString();
    }

    /**
     * MD5 of the fields sorted by key as k=v&amp;...&amp;key=signKey; null values are left out,
     * nested objects and arrays are taken as JSON text.
     */
    private static String sign(JSONObject json, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(json).entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            sb.append(entry.getKey()).append('=');
            sb.append(value instanceof String ? (String) value : JSON.toJSONString(value));
            sb.append('&');
        }
        sb.append("key=").append(signKey);
        return MD5.MD5_32bit(sb.toString());
    }

    private static Key getPrivateKey(String base64Key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(base64Key)));
    }

    private static Key getPublicKey(String base64Key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(base64Key)));
    }

    /**
     * RSA-encrypts the UTF-8 bytes block by block (key bytes - 11 per plain block, 117 for a
     * 1024-bit key) and returns the joined cipher blocks in Base64.
     */
    private static String encrypt(String data, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int blockSize = keyBytes(key) - PADDING_SIZE;
        return Base64.encodeBase64String(doBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), blockSize));
    }

    /**
     * Reverses encrypt: Base64-decodes, RSA-decrypts block by block (key bytes per cipher block,
     * 128 for a 1024-bit key) and reads the result as UTF-8.
     */
    private static String decrypt(String content, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] plain = doBlocks(cipher, Base64.decodeBase64(content), keyBytes(key));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] doBlocks(Cipher cipher, byte[] input, int blockSize) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] block = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    private static int keyBytes(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }
}
