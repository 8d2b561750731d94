package stubserver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for Wopay (沃支付) and for its relay through the ability platform.
 * <ul>
 * <li>{@code /wopay/internetPay}: the pay page the browser posts the merchant's signed form to. It
 * checks the merchant's signature and keeps the trade; while the trade is unpaid it answers
 * {@code tradeState=WAIT_BUYER_PAY}; once test code has marked it paid ({@link StubState#markPaid})
 * it answers, as {@code key=value} lines, the pay result that Wopay sends to the merchant's callback.</li>
 * <li>{@code /wopay/singleRefund}: single-order refund, form POST, {@code key=value} line answer.</li>
 * <li>{@code /ability/wopay/singleRefund}: the same refund relayed by the ability platform: the form
 * fields come as {@code UNI_BSS_BODY} of the JSON envelope and the answer fields go back the same way;
 * the head's TOKEN is checked with the secret of its APP_ID in {@link StubState#ABILITY_SECRETS}.</li>
 * </ul>
 * Answers are signed RSA-SHA256 (Base64, over the sorted non-empty fields but signMsg/hmac/cert as
 * {@code k=v&k=v}) with the stand-in's key; its certificate is the {@code wopay.internet.default.base64Cer}
 * setting. Merchants are known by the Base64 certificate registered under their merNo in
 * {@link StubState#MERCHANT_KEYS}; requests of other merchants or with a bad signature are refused.
 */
public class WopayRoute implements StubServer.Route {

    private static final String KEY_FILE = "stubserver/wopay-stand-in.p12";
    private static final String KEY_PIN = "stand-in";
    private static final String SIGN_TYPE = "RSA_SHA256";

    /** Trades posted to the pay page, by orderNo. */
    private static final Map<String, Map<String, String>> TRADES = new ConcurrentHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private static PrivateKey key;

    @Override
    public StubServer.Answer answer(String path, String body) throws Exception {
        if (path.startsWith("/ability/wopay/singleRefund")) {
            JSONObject envelope = JSONObject.parseObject(body);
            JSONObject head = envelope.getJSONObject("UNI_BSS_HEAD");
            JSONObject rsp = new JSONObject(true);
            JSONObject rspHead = new JSONObject(true);
            String secret = head == null || head.getString("APP_ID") == null ? null : StubState.ABILITY_SECRETS.get(head.getString("APP_ID"));
            if (secret == null || !StubUtil.abilityToken(head, secret).equals(head.getString("TOKEN"))) {
                rspHead.put("RESP_CODE", "00001");
                rspHead.put("RESP_DESC", "UNI_BSS_HEAD lacks a known APP_ID or its TOKEN does not check");
                rsp.put("UNI_BSS_HEAD", rspHead);
                return new StubServer.Answer("application/json", rsp.toJSONString());
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : envelope.getJSONObject("UNI_BSS_BODY").entrySet()) {
                fields.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            rspHead.put("RESP_CODE", "00000");
            rspHead.put("RESP_DESC", "Success");
            rsp.put("UNI_BSS_HEAD", rspHead);
            rsp.put("UNI_BSS_BODY", new JSONObject(new LinkedHashMap<String, Object>(refund(fields))));
            return new StubServer.Answer("application/json", rsp.toJSONString());
        }
        Map<String, String> fields = StubUtil.form(body);
        fields.remove("reqcharset"); // the charset named in the post address is no signed field
        if (path.startsWith("/wopay/internetPay")) {
            return lines(pay(fields));
        }
        if (path.startsWith("/wopay/singleRefund")) {
            return lines(refund(fields));
        }
        throw new IllegalArgumentException("no Wopay operation at " + path);
    }

    /** The pay page: keeps the trade, answers unpaid or, once paid, the signed pay result. */
    private Map<String, String> pay(Map<String, String> req) throws Exception {
        Map<String, String> rsp = new LinkedHashMap<>();
        String refused = checkMerchant(req, "merNo", "orderNo", "orderDate", "amount");
        if (refused != null) {
            rsp.put("resultDis", refused);
            return rsp;
        }
        String orderNo = req.get("orderNo");
        Map<String, String> trade = TRADES.computeIfAbsent(orderNo, k -> new ConcurrentHashMap<>(req));
        if (!trade.get("merNo").equals(req.get("merNo")) || !trade.get("amount").equals(req.get("amount"))) {
            rsp.put("resultDis", "orderNo " + orderNo + " was posted before with another merchant or amount");
            return rsp;
        }
        if (!StubState.isPaid(orderNo)) {
            rsp.put("orderNo", orderNo);
            rsp.put("tradeState", "WAIT_BUYER_PAY");
            return rsp;
        }
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        trade.putIfAbsent("payJnlno", "WP" + now.substring(0, 8) + SEQ.incrementAndGet());
        trade.putIfAbsent("payTime", now);
        rsp.put("interfaceVersion", trade.get("interfaceVersion"));
        rsp.put("merNo", trade.get("merNo"));
        rsp.put("goodsName", trade.get("goodsName"));
        rsp.put("orderNo", orderNo);
        rsp.put("orderDate", trade.get("orderDate"));
        rsp.put("amount", trade.get("amount"));
        rsp.put("charSet", trade.get("charSet"));
        rsp.put("merExtend", trade.get("merExtend"));
        rsp.put("transRst", "1");
        rsp.put("payJnlno", trade.get("payJnlno"));
        rsp.put("payTime", trade.get("payTime"));
        rsp.put("acountDate", trade.get("payTime").substring(0, 8));
        rsp.put("respMode", trade.get("respMode"));
        rsp.put("tradeMode", trade.get("tradeMode"));
        rsp.values().removeIf(v -> v == null || v.isEmpty());
        return signed(rsp);
    }

    /** Single-order refund of a paid trade (amount -1: all of it). */
    private Map<String, String> refund(Map<String, String> req) throws Exception {
        Map<String, String> rsp = new LinkedHashMap<>();
        rsp.put("merNo", req.get("merNo"));
        rsp.put("orderNo", req.get("orderNo"));
        rsp.put("refundReqJournl", req.get("refundReqJournl"));
        String fail = checkMerchant(req, "merNo", "orderNo", "payJournl", "refundReqJournl", "amount");
        Map<String, String> trade = fail == null ? TRADES.get(req.get("orderNo")) : null;
        if (fail == null && (trade == null || !trade.get("merNo").equals(req.get("merNo")))) {
            fail = "no trade " + req.get("orderNo") + " of merchant " + req.get("merNo");
        } else if (fail == null && !StubState.isPaid(req.get("orderNo"))) {
            fail = "trade " + req.get("orderNo") + " is not paid";
        } else if (fail == null && !req.get("payJournl").equals(trade.get("payJnlno"))) {
            fail = "payJournl " + req.get("payJournl") + " is not the trade's";
        } else if (fail == null && !"-1".equals(req.get("amount")) && !trade.get("amount").equals(req.get("amount"))) {
            fail = "amount " + req.get("amount") + " is not the trade's " + trade.get("amount");
        } else if (fail == null && trade.putIfAbsent("refundNo", "WR" + SEQ.incrementAndGet()) != null) {
            fail = "trade " + req.get("orderNo") + " is refunded already";
        }
        if (fail != null) {
            rsp.put("transRet", "FAIL");
            rsp.put("resultDis", fail);
        } else {
            rsp.put("transRet", "SUCCESS");
            rsp.put("acceptDate", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            rsp.put("acceptNo", trade.get("refundNo"));
            rsp.put("resultDis", "refund accepted");
        }
        rsp.values().removeIf(v -> v == null || v.isEmpty());
        return signed(rsp);
    }

    /** Null when the fields are there and carry the registered merchant's valid signature, else why not. */
    private static String checkMerchant(Map<String, String> req, String... required) throws Exception {
        for (String name : required) {
            if (req.get(name) == null || req.get(name).isEmpty()) {
                return "field " + name + " is missing";
            }
        }
        if (!SIGN_TYPE.equals(req.get("signType")) || req.get("signMsg") == null) {
            return "signType must be " + SIGN_TYPE + " with a signMsg";
        }
        String cer = StubState.MERCHANT_KEYS.get(req.get("merNo"));
        if (cer == null) {
            return "unknown merchant " + req.get("merNo");
        }
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(cer)));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(cert.getPublicKey());
        verifier.update(signContent(req).getBytes(StandardCharsets.UTF_8));
        if (!verifier.verify(Base64.getMimeDecoder().decode(req.get("signMsg")))) {
            return "merchant signature does not verify";
        }
        return null;
    }

    private static Map<String, String> signed(Map<String, String> fields) throws Exception {
        fields.put("signType", SIGN_TYPE);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key());
        signer.update(signContent(fields).getBytes(StandardCharsets.UTF_8));
        fields.put("signMsg", Base64.getEncoder().encodeToString(signer.sign()));
        return fields;
    }

    private static String signContent(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            String k = e.getKey();
            if (e.getValue() == null || e.getValue().isEmpty() || "signMsg".equals(k) || "hmac".equals(k)
                    || "cert".equals(k)) {
                continue;
            }
            sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static synchronized PrivateKey key() throws Exception {
        if (key == null) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = WopayRoute.class.getClassLoader().getResourceAsStream(KEY_FILE)) {
                store.load(in, KEY_PIN.toCharArray());
            }
            key = (PrivateKey) store.getKey(store.aliases().nextElement(), KEY_PIN.toCharArray());
        }
        return key;
    }

    private static StubServer.Answer lines(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return new StubServer.Answer("text/plain", sb.toString());
    }
}
