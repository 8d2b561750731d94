package stubserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the red-packet platform reached through the ability platform (the JSON envelope
 * UNI_BSS_HEAD / UNI_BSS_ATTACHED / UNI_BSS_BODY posted by AbilityToRedPlatformServiceImpl). It
 * checks the TOKEN of the head with the secret of its APP_ID in StubState.ABILITY_SECRETS (the
 * settings red_ability_app_id / red_ability_app_secret, registered by tests or from a file) and answers
 * the operation named by the body's {@code <API>_REQ} node under {@code <API>_RSP}:
 * <ul>
 * <li>W_CHART_USER_VERIFY_CODE: sends a new six-digit SMS code to ACC_NBR (returned as VERIFY_CODE);</li>
 * <li>W_CHART_USER_LOGIN: binds OPEN_ID to ACC_NBR when VERIFY_CODE is the last code sent to it;</li>
 * <li>QRY_TERMINAL_COUPONS: the coupons held by ACC_NBR, filtered by RP_TYPE / RP_STATE (99 = all);</li>
 * <li>HB_COUPONS_PAY: spends each BON_ENTITY coupon (unused, amount not above its fee), all or none.</li>
 * </ul>
 * Coupons are issued to a number by test code ({@link #issueCoupon}) or from the JSON array file
 * named by the system property red_coupons_file; no request can issue one.
 */
public class RedPlatformRoute implements StubServer.Route {

    /** Coupon states of the platform: 01 unused, 02 locked, 03 used. */
    static final String UNUSED = "01";
    static final String USED = "03";

    /** Coupons by their code (RP_CODE), each with the number it belongs to under ACC_NBR. */
    static final Map<String, JSONObject> COUPONS = new ConcurrentHashMap<>();
    /** The last SMS code sent to each number. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Numbers bound to each OPEN_ID. */
    static final Map<String, String> BOUND = new ConcurrentHashMap<>();

    public RedPlatformRoute() {
        String file = System.getProperty("red_coupons_file");
        if (file != null) {
            try {
                JSONArray coupons = JSON.parseArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (int i = 0; i < coupons.size(); i++) {
                    JSONObject c = coupons.getJSONObject(i);
                    COUPONS.put(c.getString("RP_CODE"), c);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /**
     * Test code only: issues an unused coupon of the given type and fee (yuan) to a number, usable
     * for the given terminal models (none: any goods), valid from now for 30 days.
     */
    public static void issueCoupon(String accNbr, String rpCode, String rpType, String rpFee, String... terminalModels) {
        JSONObject c = new JSONObject(true);
        c.put("ACC_NBR", accNbr);
        c.put("RP_CODE", rpCode);
        c.put("RP_TYPE", rpType);
        c.put("RP_FEE", rpFee);
        c.put("RP_STATE", UNUSED);
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        c.put("EFF_TIME", f.format(new Date(now)));
        c.put("EXP_TIME", f.format(new Date(now + 30L * 24 * 3600 * 1000)));
        if (terminalModels.length > 0) {
            JSONArray available = new JSONArray();
            for (String model : terminalModels) {
                JSONObject a = new JSONObject();
                a.put("TERMINAL_MODEL", model);
                available.add(a);
            }
            c.put("AVAILABLE_ENTITY", available);
        }
        COUPONS.put(rpCode, c);
    }

    /** The state (RP_STATE) of a coupon, null when the platform has no such coupon. */
    public static String couponState(String rpCode) {
        JSONObject c = COUPONS.get(rpCode);
        return c == null ? null : c.getString("RP_STATE");
    }

    @Override
    public StubServer.Answer answer(String path, String body) {
        JSONObject req = JSON.parseObject(body);
        JSONObject head = req.getJSONObject("UNI_BSS_HEAD");
        JSONObject rspHead = new JSONObject(true);
        if (head == null) {
            return envelope(rspHead, "00001", "UNI_BSS_HEAD is missing", null);
        }
        rspHead.put("APP_ID", head.getString("APP_ID"));
        rspHead.put("TIMESTAMP", head.getString("TIMESTAMP"));
        rspHead.put("TRANS_ID", head.getString("TRANS_ID"));
        String appId = head.getString("APP_ID");
        String secret = appId == null ? null : StubState.ABILITY_SECRETS.get(appId);
        if (secret == null) {
            return envelope(rspHead, "00002", "unknown APP_ID " + appId, null);
        }
        if (!StubUtil.abilityToken(head, secret).equals(head.getString("TOKEN"))) {
            return envelope(rspHead, "00003", "TOKEN check failed", null);
        }
        JSONObject body0 = req.getJSONObject("UNI_BSS_BODY");
        String node = null;
        if (body0 != null) {
            for (String key : body0.keySet()) {
                if (key.endsWith("_REQ")) {
                    node = key;
                }
            }
        }
        if (node == null) {
            return envelope(rspHead, "00004", "UNI_BSS_BODY has no <API>_REQ node", null);
        }
        String api = node.substring(0, node.length() - "REQ".length());
        JSONObject apiReq = body0.getJSONObject(node);
        JSONObject apiRsp;
        switch (api) {
            case "W_CHART_USER_VERIFY_CODE_":
                apiRsp = verifyCode(apiReq);
                break;
            case "W_CHART_USER_LOGIN_":
                apiRsp = login(apiReq);
                break;
            case "QRY_TERMINAL_COUPONS_":
                apiRsp = coupons(apiReq);
                break;
            case "HB_COUPONS_PAY_":
                apiRsp = couponsPay(apiReq);
                break;
            default:
                return envelope(rspHead, "00005", "no such API " + node, null);
        }
        JSONObject rspBody = new JSONObject(true);
        rspBody.put(api + "RSP", apiRsp);
        return envelope(rspHead, "00000", "success", rspBody);
    }

    private JSONObject verifyCode(JSONObject req) {
        String accNbr = req.getString("ACC_NBR");
        if (isEmpty(accNbr)) {
            return result("100001", "ACC_NBR is empty");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        CODES.put(accNbr, code);
        JSONObject rsp = result("000000", "success");
        rsp.put("VERIFY_CODE", code);
        return rsp;
    }

    private JSONObject login(JSONObject req) {
        String accNbr = req.getString("ACC_NBR");
        String openId = req.getString("OPEN_ID");
        if (isEmpty(accNbr) || isEmpty(openId)) {
            return result("100001", "OPEN_ID and ACC_NBR are required");
        }
        String sent = CODES.get(accNbr);
        if (sent == null || !sent.equals(req.getString("VERIFY_CODE"))) {
            return result("100002", "verify code is wrong");
        }
        CODES.remove(accNbr);
        BOUND.put(openId, accNbr);
        return result("000000", "success");
    }

    private JSONObject coupons(JSONObject req) {
        String accNbr = req.getString("ACC_NBR");
        if (isEmpty(accNbr)) {
            return result("100001", "ACC_NBR is empty");
        }
        String type = req.getString("RP_TYPE");
        String state = req.getString("RP_STATE");
        JSONArray list = new JSONArray();
        for (JSONObject c : COUPONS.values()) {
            if (!accNbr.equals(c.getString("ACC_NBR"))
                    || !(isEmpty(type) || "99".equals(type) || type.equals(c.getString("RP_TYPE")))
                    || !(isEmpty(state) || "99".equals(state) || state.equals(c.getString("RP_STATE")))) {
                continue;
            }
            JSONObject v = new JSONObject(true);
            v.putAll(c);
            v.remove("ACC_NBR");
            list.add(v);
        }
        list.sort((a, b) -> ((JSONObject) a).getString("RP_CODE").compareTo(((JSONObject) b).getString("RP_CODE")));
        JSONObject rsp = result("000000", "success");
        rsp.put("VOLUMEINFO_ENTITY", list);
        return rsp;
    }

    private synchronized JSONObject couponsPay(JSONObject req) {
        JSONArray bons = req.getJSONArray("BON_ENTITY");
        if (isEmpty(req.getString("ACCEPT_NO")) || bons == null || bons.isEmpty()) {
            return result("100001", "ACCEPT_NO and BON_ENTITY are required");
        }
        List<JSONObject> spend = new ArrayList<>();
        for (int i = 0; i < bons.size(); i++) {
            JSONObject bon = bons.getJSONObject(i);
            JSONObject c = COUPONS.get(String.valueOf(bon.getString("BON_ID")));
            if (c == null) {
                return result("100003", "no coupon " + bon.getString("BON_ID"));
            }
            if (!UNUSED.equals(c.getString("RP_STATE"))) {
                return result("100004", "coupon " + bon.getString("BON_ID") + " is not unused");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(bon.getString("BON_AMT"));
            } catch (RuntimeException e) {
                return result("100005", "BON_AMT is not an amount: " + bon.getString("BON_AMT"));
            }
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(c.getString("RP_FEE"))) > 0) {
                return result("100005", "BON_AMT " + amount + " exceeds coupon " + bon.getString("BON_ID"));
            }
            spend.add(c);
        }
        for (JSONObject c : spend) {
            c.put("RP_STATE", USED);
            c.put("ACCEPT_NO", req.getString("ACCEPT_NO"));
        }
        return result("000000", "success");
    }

    private static JSONObject result(String code, String desc) {
        JSONObject rsp = new JSONObject(true);
        rsp.put("RESP_CODE", code);
        rsp.put("RESP_DESC", desc);
        return rsp;
    }

    private static StubServer.Answer envelope(JSONObject head, String code, String desc, JSONObject body) {
        head.put("RESP_CODE", code);
        head.put("RESP_DESC", desc);
        JSONObject rsp = new JSONObject(true);
        rsp.put("UNI_BSS_HEAD", head);
        if (body != null) {
            rsp.put("UNI_BSS_BODY", body);
        }
        return new StubServer.Answer("application/json", rsp.toJSONString());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
