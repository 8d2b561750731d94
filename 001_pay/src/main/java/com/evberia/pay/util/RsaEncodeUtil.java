package com.evberia.pay.util;

import com.alibaba.fastjson.JSON;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA 密钥及随机串生成工具
 */
public class RsaEncodeUtil {

    /** RSA 密钥长度，与 EncodeUtil 的分段长度相配 */
    private static final int KEY_SIZE = 2048;

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Generates a new 2048-bit RSA key pair. The returned map is mutable and holds the Base64
     * PKCS#8 private key under "private" and the Base64 X.509 public key under "public".
     */
    public static Map<String, String> generateRSAKeys() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_SIZE, RANDOM);
        KeyPair keyPair = generator.generateKeyPair();
        Map<String, String> keys = new HashMap<String, String>();
        keys.put("private", Base64.encodeBase64String(keyPair.getPrivate().getEncoded()));
        keys.put("public", Base64.encodeBase64String(keyPair.getPublic().getEncoded()));
        return keys;
    }

    /**
     * Random string of the given length made of ASCII letters and digits.
     */
    public static String getRandomStringByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The map as JSON text.
     */
    public static String getJsonFromMap(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }
}
