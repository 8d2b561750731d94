package stubserver;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the "ability platform" that relays WeChat Pay calls in a JSON envelope: POST
 * /ability/wx/<op> with {"UNI_BSS_HEAD":{APP_ID,TIMESTAMP,TRANS_ID,TOKEN},"UNI_BSS_BODY":{"<NODE>_REQ":{..}}}.
 * It checks TOKEN = lower(MD5("APP_ID"+id+"TIMESTAMP"+ts+"TRANS_ID"+tid+secret)) with the secret of
 * StubState.ABILITY_SECRETS, turns the request node into WeChat's fields (APP_ID is appid, OPEN_ID is
 * openid, the other names in lower case), hands them to WeChat (WxPayRoute.operate) and answers
 * WeChat's fields in upper case with SIGN under "<NODE>_RSP". The bill comes back Base64 in ZIP; the
 * OAuth token answer (GET_ACCESS_TOKEN_RSP) keeps WeChat's lower-case JSON names.
 */
public class AbilityWxRoute implements StubServer.Route {

    /** The request node of each operation path, and WeChat's operation behind it. */
    private static final Map<String, String[]> OPS = new LinkedHashMap<>();

    static {
        OPS.put("unifiedOrder", new String[] {"UNIFIED_ORDER_REQ", "unifiedorder"});
        OPS.put("jspPay", new String[] {"JSPPAY_REQ", "unifiedorder"});
        OPS.put("micropay", new String[] {"MICROPAY_REQ", "micropay"});
        OPS.put("orderQuery", new String[] {"ORDER_QUERY_REQ", "orderquery"});
        OPS.put("closeOrder", new String[] {"CLOSE_ORDER_REQ", "closeorder"});
        OPS.put("refund", new String[] {"REFUND_REQ", "refund"});
        OPS.put("refundQuery", new String[] {"REFUND_QUERY_REQ", "refundquery"});
        OPS.put("reverse", new String[] {"REVERSE_REQ", "reverse"});
        OPS.put("downloadBill", new String[] {"DOWNLOAD_BILL_REQ", "downloadbill"});
        OPS.put("accessToken", new String[] {"GET_ACCESS_TOKEN_REQ", "access_token"});
    }

    @Override
    public StubServer.Answer answer(String path, String body) throws Exception {
        JSONObject req = JSON.parseObject(body);
        JSONObject head = req == null ? null : req.getJSONObject("UNI_BSS_HEAD");
        if (head == null) {
            return envelope(null, "00001", "请求报文缺少UNI_BSS_HEAD", null, null);
        }
        String secret = StubState.ABILITY_SECRETS.get(String.valueOf(head.getString("APP_ID")));
        if (secret == null) {
            return envelope(head, "00002", "APP_ID不存在", null, null);
        }
        if (!StubUtil.abilityToken(head, secret).equals(head.getString("TOKEN"))) {
            return envelope(head, "00003", "TOKEN校验失败", null, null);
        }
        String[] op = OPS.get(path.substring(path.lastIndexOf('/') + 1));
        if (op == null) {
            return envelope(head, "00004", "没有该能力：" + path, null, null);
        }
        JSONObject bodyNode = req.getJSONObject("UNI_BSS_BODY");
        JSONObject node = bodyNode == null ? null : bodyNode.getJSONObject(op[0]);
        if (node == null) {
            return envelope(head, "00005", "请求报文缺少UNI_BSS_BODY." + op[0], null, null);
        }
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String name = "APP_ID".equals(e.getKey()) ? "appid" : "OPEN_ID".equals(e.getKey()) ? "openid" : e.getKey().toLowerCase();
            Object v = e.getValue();
            fields.put(name, v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v));
        }
        String rspNode = op[0].substring(0, op[0].length() - "_REQ".length()) + "_RSP";
        JSONObject rsp = new JSONObject(true);
        if ("access_token".equals(op[1])) {
            rsp = WxPayRoute.accessToken(fields);
        } else {
            Map<String, String> wx = WxPayRoute.operate(op[1], fields);
            for (Map.Entry<String, String> e : wx.entrySet()) {
                if ("bill".equals(e.getKey())) {
                    rsp.put("ZIP", Base64.getEncoder().encodeToString(e.getValue().getBytes("UTF-8")));
                } else {
                    rsp.put(e.getKey().toUpperCase(), e.getValue());
                }
            }
        }
        return envelope(head, "00000", "Success", rspNode, rsp);
    }

    private static StubServer.Answer envelope(JSONObject reqHead, String code, String desc, String node, JSONObject rsp) {
        JSONObject head = new JSONObject(true);
        head.put("RESP_CODE", code);
        head.put("RESP_DESC", desc);
        head.put("APP_ID", reqHead == null ? "" : reqHead.getString("APP_ID"));
        head.put("TIMESTAMP", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date()));
        head.put("TRANS_ID", reqHead == null ? "" : reqHead.getString("TRANS_ID"));
        JSONObject body = new JSONObject(true);
        if (node != null) {
            body.put(node, rsp);
        }
        JSONObject attached = new JSONObject(true);
        attached.put("MEDIA_INFO", "");
        JSONObject all = new JSONObject(true);
        all.put("UNI_BSS_HEAD", head);
        all.put("UNI_BSS_BODY", body);
        all.put("UNI_BSS_ATTACHED", attached);
        return new StubServer.Answer("application/json", all.toJSONString());
    }
}
