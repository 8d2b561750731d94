package stubserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the outside servers (StubServer): the pieces its areas share.
 */
final class StubUtil {

    private StubUtil() {
    }

    /** The fields of a URL-encoded form (name=value pairs joined by '&'), decoded as UTF-8; pairs without a name are skipped. */
    static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8.name()),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        return form;
    }

    /** MD5 of the UTF-8 bytes, lower-case hex. */
    static String md5(String s) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return hex.toString();
    }

    /** The ability platform's TOKEN of a request head: lower(MD5("APP_ID"+id+"TIMESTAMP"+ts+"TRANS_ID"+tid+secret)). */
    static String abilityToken(JSONObject head, String secret) {
        return md5("APP_ID" + head.getString("APP_ID") + "TIMESTAMP" + head.getString("TIMESTAMP")
                + "TRANS_ID" + head.getString("TRANS_ID") + secret);
    }

    /** The properties file that the system property names (for a run by hand); empty when it names none. */
    static Properties keyFile(String systemProperty) {
        Properties p = new Properties();
        String file = System.getProperty(systemProperty);
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(systemProperty + ": " + e, e);
            }
        }
        return p;
    }
}
