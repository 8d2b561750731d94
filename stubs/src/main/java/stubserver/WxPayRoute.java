/*
 * Answers WeChat Pay v2 XML calls and the OAuth code exchange from in-memory state only. answer
 * takes the operation from the last path segment, fromXml reads the flat XML, operate checks the
 * MD5 sign with the key of the mch_id and then reads or changes the Trade found by mch_id with
 * out_trade_no or transaction_id, and toXml writes the signed answer. Unlike WeChat, a trade turns
 * paid only through StubState's mark by test code, never through a buyer. operate and the other
 * trade-reading helpers are synchronized, so these calls run one at a time over the shared TRADES
 * map.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for WeChat Pay's merchant API v2 (XML over HTTP, MD5 signed with the merchant key):
 * /pay/unifiedorder, /pay/micropay, /pay/orderquery, /pay/closeorder, /secapi/pay/refund,
 * /pay/refundquery, /secapi/pay/reverse, /pay/downloadbill, and WeChat's OAuth
 * /sns/oauth2/access_token (GET, JSON). It checks the request's sign with the key of its mch_id
 * (StubState.MERCHANT_KEYS) and remembers the trades it is asked about: they stay unpaid (NOTPAY,
 * micropay USERPAYING) unless test code marks them paid (StubState.markPaid). {@link #operate} is
 * also what the ability platform's relay (AbilityWxRoute) forwards to.
 * Extra keys for a run by hand: the properties file named by the system property {@code stub.keys}
 * ({@code <mch_id>=<key>}, and {@code ability.<APP_ID>=<secret>} for the relay).
 */
public class WxPayRoute implements StubServer.Route {

    /** A trade the stand-in was asked about. */
    static class Trade {
        String appid, mchId, subMchId, outTradeNo, body, tradeType, openid, transactionId, timeEnd;
        long totalFee;
        Date created = new Date();
        /** NOTPAY, USERPAYING, CLOSED or REVOKED; paid is the test's mark (StubState) on an open trade. */
        String state;
        final List<Map<String, String>> refunds = new ArrayList<>();

        boolean paid() {
            return !"CLOSED".equals(state) && !"REVOKED".equals(state) && StubState.isPaid(outTradeNo);
        }
    }

    /** Trades by mch_id + out_trade_no. */
    static final Map<String, Trade> TRADES = new ConcurrentHashMap<>();
    /** OAuth codes already exchanged (a code is good once). */
    static final Set<String> USED_CODES = ConcurrentHashMap.newKeySet();
    /** Test code only: the next micropay of this out_trade_no answers SYSTEMERROR. */
    static final Set<String> SYSTEM_ERROR_ONCE = ConcurrentHashMap.newKeySet();
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)>\\s*(?:<!\\[CDATA\\[(.*?)\\]\\]>|([^<]*))\\s*</\\1>", Pattern.DOTALL);
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

    WxPayRoute() {
        Properties p = StubUtil.keyFile("stub.keys");
        for (String name : p.stringPropertyNames()) {
            if (name.startsWith("ability.")) {
                StubState.ABILITY_SECRETS.put(name.substring("ability.".length()), p.getProperty(name));
            } else {
                StubState.MERCHANT_KEYS.put(name, p.getProperty(name));
            }
        }
    }

    /** Test code only: the next micropay of the trade answers SYSTEMERROR (as WeChat may). */
    public static void systemErrorOnce(String outTradeNo) {
        SYSTEM_ERROR_ONCE.add(outTradeNo);
    }

    /** Test code only: the trade was made the given number of days ago (it goes into that day's bill). */
    public static synchronized void madeDaysAgo(String outTradeNo, int days) {
        for (Trade t : TRADES.values()) {
            if (t.outTradeNo.equals(outTradeNo)) {
                t.created = new Date(t.created.getTime() - days * 24L * 3600 * 1000);
            }
        }
    }

    /** Registers this area's paths. */
    static void register(Map<String, StubServer.Route> routes) {
        WxPayRoute route = new WxPayRoute();
        routes.put("/pay/", route);
        routes.put("/secapi/pay/", route);
        routes.put("/wx/sns/oauth2/", route);
    }

    @Override
    public StubServer.Answer answer(String path, String body) throws Exception {
        if (path.endsWith("/oauth2/access_token")) {
            return new StubServer.Answer("application/json", accessToken(StubUtil.form(body)).toJSONString());
        }
        String op = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> rsp = operate(op, fromXml(body));
        if ("downloadbill".equals(op) && rsp.containsKey("bill")) {
            return new StubServer.Answer("text/plain", rsp.get("bill"));
        }
        return new StubServer.Answer("text/xml", toXml(rsp));
    }

    /**
     * One operation of the v2 API on the request fields (WeChat names): the answer's fields, signed
     * when return_code is SUCCESS. For downloadbill a found bill comes back under "bill" (unsigned).
     */
    static synchronized Map<String, String> operate(String op, Map<String, String> req) throws Exception {
        Map<String, String> rsp = new LinkedHashMap<>();
        String key = StubState.MERCHANT_KEYS.get(String.valueOf(req.get("mch_id")));
        if (key == null) {
            return fail(rsp, "mch_id参数格式错误");
        }
        // Only the MD5 sign is computed and sign_type is ignored, so a request signed HMAC-SHA256
        // fails here, whereas WeChat's v2 API accepts HMAC-SHA256 when sign_type names it.
        if (req.get("sign") == null || !req.get("sign").equals(sign(req, key))) {
            return fail(rsp, "签名错误");
        }
        String mchId = req.get("mch_id");
        Trade trade = find(mchId, req.get("out_trade_no"), req.get("transaction_id"));
        rsp.put("return_code", "SUCCESS");
        rsp.put("return_msg", "OK");
        rsp.put("appid", req.get("appid"));
        rsp.put("mch_id", mchId);
        put(rsp, "sub_mch_id", req.get("sub_mch_id"));
        rsp.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        rsp.put("result_code", "SUCCESS");
        switch (op) {
        case "unifiedorder":
            if (missing(req, "body", "out_trade_no", "total_fee", "spbill_create_ip", "notify_url", "trade_type")
                    || "JSAPI".equals(req.get("trade_type")) && missing(req, "openid")) {
                return fail(rsp, "缺少参数");
            }
            if (trade != null && (trade.paid() || "CLOSED".equals(trade.state))) {
                return error(rsp, key, trade.paid() ? "ORDERPAID" : "ORDERCLOSED", trade.paid() ? "该订单已支付" : "该订单已关闭");
            }
            if (trade == null) {
                trade = newTrade(req, "NOTPAY");
            }
            String prepayId = "wx" + new SimpleDateFormat("ddHHmmss").format(trade.created) + trade.transactionId.substring(14);
            rsp.put("trade_type", req.get("trade_type"));
            rsp.put("prepay_id", prepayId);
            if ("NATIVE".equals(req.get("trade_type"))) {
                rsp.put("code_url", "weixin://wxpay/bizpayurl?pr=" + prepayId.substring(prepayId.length() - 7));
            } else if ("MWEB".equals(req.get("trade_type"))) {
                rsp.put("mweb_url", "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=" + prepayId + "&package=" + trade.totalFee);
            }
            break;
        case "micropay":
            if (missing(req, "body", "out_trade_no", "total_fee", "spbill_create_ip", "auth_code")) {
                return fail(rsp, "缺少参数");
            }
            if (!req.get("auth_code").matches("1[0-5]\\d{16}")) {
                return error(rsp, key, "AUTH_CODE_INVALID", "付款码无效，请重新扫码");
            }
            if (trade == null) {
                trade = newTrade(req, "USERPAYING");
                trade.tradeType = "MICROPAY";
            }
            if (SYSTEM_ERROR_ONCE.remove(trade.outTradeNo)) {
                trade.state = "NOTPAY";
                return error(rsp, key, "SYSTEMERROR", "系统超时");
            }
            if (!trade.paid()) {
                return error(rsp, key, "USERPAYING", "需要用户输入支付密码");
            }
            paidFields(rsp, trade);
            break;
        case "orderquery":
            if (trade == null) {
                return error(rsp, key, "ORDERNOTEXIST", "此交易订单号不存在");
            }
            String state = trade.paid() ? (trade.refunds.isEmpty() ? "SUCCESS" : "REFUND") : trade.state;
            rsp.put("out_trade_no", trade.outTradeNo);
            rsp.put("trade_state", state);
            rsp.put("trade_state_desc", stateDesc(state));
            if (trade.paid()) {
                paidFields(rsp, trade);
            }
            break;
        case "closeorder":
            if (trade == null) {
                return error(rsp, key, "ORDERNOTEXIST", "订单不存在");
            }
            if (trade.paid()) {
                return error(rsp, key, "ORDERPAID", "订单已支付，不能发起关单");
            }
            if ("CLOSED".equals(trade.state)) {
                return error(rsp, key, "ORDERCLOSED", "订单已关闭，无法重复关闭");
            }
            trade.state = "CLOSED";
            break;
        // No client certificate is asked for on /secapi/ paths in this stub, unlike WeChat, which
        // requires the merchant's API certificate for refund and reverse. The refund is also
        // recorded as done at once, and refundquery always reports it SUCCESS, whereas WeChat
        // handles refunds asynchronously and can report them as still processing.
        case "refund":
            if (missing(req, "out_refund_no", "total_fee", "refund_fee")) {
                return fail(rsp, "缺少参数");
            }
            if (trade == null) {
                return error(rsp, key, "ORDERNOTEXIST", "订单不存在");
            }
            if (!trade.paid()) {
                return error(rsp, key, "TRADE_STATE_ERROR", "订单状态错误，订单未支付");
            }
            Map<String, String> refund = refundOf(trade, req.get("out_refund_no"));
            if (refund == null) {
                long refundFee = Long.parseLong(req.get("refund_fee"));
                long refunded = 0;
                for (Map<String, String> r : trade.refunds) {
                    refunded += Long.parseLong(r.get("refund_fee"));
                }
                if (Long.parseLong(req.get("total_fee")) != trade.totalFee) {
                    return error(rsp, key, "INVALID_REQUEST", "订单金额与原订单金额不一致");
                }
                if (refundFee <= 0 || refundFee + refunded > trade.totalFee) {
                    return error(rsp, key, "INVALID_REQUEST", "退款金额大于订单可退金额");
                }
                refund = addRefund(trade, req.get("out_refund_no"), refundFee);
            }
            rsp.put("transaction_id", trade.transactionId);
            rsp.put("out_trade_no", trade.outTradeNo);
            rsp.put("out_refund_no", refund.get("out_refund_no"));
            rsp.put("refund_id", refund.get("refund_id"));
            rsp.put("refund_fee", refund.get("refund_fee"));
            rsp.put("total_fee", String.valueOf(trade.totalFee));
            rsp.put("cash_fee", String.valueOf(trade.totalFee));
            break;
        case "refundquery":
            List<Map<String, String>> found = new ArrayList<>();
            for (Trade t : TRADES.values()) {
                for (Map<String, String> r : t.refunds) {
                    boolean byRefund = !empty(req.get("out_refund_no")) || !empty(req.get("refund_id"));
                    if (byRefund ? t.mchId.equals(mchId) && (r.get("out_refund_no").equals(req.get("out_refund_no"))
                            || r.get("refund_id").equals(req.get("refund_id"))) : t == trade) {
                        found.add(r);
                        trade = t;
                    }
                }
            }
            if (found.isEmpty()) {
                return error(rsp, key, "REFUNDNOTEXIST", "退款订单查询失败");
            }
            rsp.put("transaction_id", trade.transactionId);
            rsp.put("out_trade_no", trade.outTradeNo);
            rsp.put("total_fee", String.valueOf(trade.totalFee));
            rsp.put("cash_fee", String.valueOf(trade.totalFee));
            rsp.put("refund_count", String.valueOf(found.size()));
            for (int i = 0; i < found.size(); i++) {
                rsp.put("out_refund_no_" + i, found.get(i).get("out_refund_no"));
                rsp.put("refund_id_" + i, found.get(i).get("refund_id"));
                rsp.put("refund_fee_" + i, found.get(i).get("refund_fee"));
                rsp.put("refund_status_" + i, "SUCCESS");
                rsp.put("refund_recv_accout_" + i, "支付用户的零钱");
                rsp.put("refund_success_time_" + i, found.get(i).get("refund_time"));
            }
            break;
        case "reverse":
            if (trade == null) {
                return error(rsp, key, "ORDERNOTEXIST", "订单不存在");
            }
            if (trade.paid() && trade.refunds.isEmpty()) {
                addRefund(trade, trade.outTradeNo, trade.totalFee);
            }
            trade.state = "REVOKED";
            rsp.put("recall", "N");
            break;
        case "downloadbill":
            if (missing(req, "bill_date", "bill_type")) {
                return fail(rsp, "缺少参数");
            }
            String bill = bill(mchId, req.get("bill_date"), req.get("bill_type"));
            if (bill == null) {
                return fail(new LinkedHashMap<>(), "No Bill Exist");
            }
            Map<String, String> billRsp = new LinkedHashMap<>();
            billRsp.put("return_code", "SUCCESS");
            billRsp.put("bill", bill);
            return billRsp;
        default:
            return fail(new LinkedHashMap<>(), "no such operation: " + op);
        }
        rsp.put("sign", sign(rsp, key));
        return rsp;
    }

    /** OAuth: exchanges a code for the user's openid under the appid (a code is good once). */
    static JSONObject accessToken(Map<String, String> q) throws Exception {
        JSONObject rsp = new JSONObject(true);
        if (empty(q.get("appid"))) {
            rsp.put("errcode", 41002);
            rsp.put("errmsg", "appid missing");
        } else if (empty(q.get("secret"))) {
            rsp.put("errcode", 41004);
            rsp.put("errmsg", "appsecret missing");
        } else if (empty(q.get("code"))) {
            rsp.put("errcode", 41008);
            rsp.put("errmsg", "missing code");
        } else if (!"authorization_code".equals(q.get("grant_type"))) {
            rsp.put("errcode", 40002);
            rsp.put("errmsg", "invalid grant_type");
        } else if (!USED_CODES.add(q.get("appid") + "/" + q.get("code"))) {
            rsp.put("errcode", 40163);
            rsp.put("errmsg", "code been used");
        } else {
            String h = StubUtil.md5(q.get("appid") + "/" + q.get("code"));
            rsp.put("access_token", StubUtil.md5(h + q.get("secret")));
            rsp.put("expires_in", 7200);
            rsp.put("refresh_token", StubUtil.md5(h));
            rsp.put("openid", "o" + h.substring(0, 27));
            rsp.put("scope", "snsapi_base");
        }
        return rsp;
    }

    /**
     * The fields of the pay notify WeChat posts for a trade marked paid, signed with the merchant key
     * (for tests that play WeChat's notify; {@link #notifyXml} gives the XML).
     */
    public static synchronized Map<String, String> notifyFields(String outTradeNo) throws Exception {
        for (Trade t : TRADES.values()) {
            if (t.outTradeNo.equals(outTradeNo) && t.paid()) {
                Map<String, String> n = new LinkedHashMap<>();
                n.put("return_code", "SUCCESS");
                n.put("appid", t.appid);
                n.put("mch_id", t.mchId);
                put(n, "sub_mch_id", t.subMchId);
                n.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                n.put("result_code", "SUCCESS");
                paidFields(n, t);
                n.put("out_trade_no", t.outTradeNo);
                n.put("sign", sign(n, StubState.MERCHANT_KEYS.get(t.mchId)));
                return n;
            }
        }
        throw new IllegalStateException("no paid trade " + outTradeNo);
    }

    public static String notifyXml(String outTradeNo) throws Exception {
        return toXml(notifyFields(outTradeNo));
    }

    // ---- helpers

    private static Trade newTrade(Map<String, String> req, String state) {
        Trade t = new Trade();
        t.appid = req.get("appid");
        t.mchId = req.get("mch_id");
        t.subMchId = req.get("sub_mch_id");
        t.outTradeNo = req.get("out_trade_no");
        t.body = req.get("body");
        t.tradeType = req.get("trade_type");
        t.openid = empty(req.get("openid")) ? "o" + StubUtil.md5(t.outTradeNo).substring(0, 27) : req.get("openid");
        t.totalFee = Long.parseLong(req.get("total_fee"));
        t.state = state;
        t.transactionId = "4200" + new SimpleDateFormat("yyyyMMddHHmmss").format(t.created)
                + String.format("%010d", SEQ.incrementAndGet() % 10000000000L);
        TRADES.put(t.mchId + "/" + t.outTradeNo, t);
        return t;
    }

    private static Trade find(String mchId, String outTradeNo, String transactionId) {
        if (!empty(outTradeNo)) {
            return TRADES.get(mchId + "/" + outTradeNo);
        }
        for (Trade t : TRADES.values()) {
            if (t.mchId.equals(mchId) && t.transactionId.equals(transactionId)) {
                return t;
            }
        }
        return null;
    }

    /** Records a refund of the trade, done now. */
    private static Map<String, String> addRefund(Trade t, String outRefundNo, long refundFee) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("out_refund_no", outRefundNo);
        r.put("refund_id", "50" + t.transactionId.substring(4) + "0" + t.refunds.size());
        r.put("refund_fee", String.valueOf(refundFee));
        r.put("refund_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        t.refunds.add(r);
        return r;
    }

    private static Map<String, String> refundOf(Trade t, String outRefundNo) {
        for (Map<String, String> r : t.refunds) {
            if (r.get("out_refund_no").equals(outRefundNo)) {
                return r;
            }
        }
        return null;
    }

    private static void paidFields(Map<String, String> rsp, Trade t) {
        if (t.timeEnd == null) {
            t.timeEnd = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }
        rsp.put("openid", t.openid);
        rsp.put("is_subscribe", "N");
        rsp.put("trade_type", t.tradeType);
        rsp.put("bank_type", "CFT");
        rsp.put("fee_type", "CNY");
        rsp.put("total_fee", String.valueOf(t.totalFee));
        rsp.put("cash_fee", String.valueOf(t.totalFee));
        rsp.put("transaction_id", t.transactionId);
        rsp.put("time_end", t.timeEnd);
    }

    private static String stateDesc(String state) {
        switch (state) {
        case "SUCCESS": return "支付成功";
        case "REFUND": return "转入退款";
        case "NOTPAY": return "订单未支付";
        case "CLOSED": return "订单已关闭";
        case "REVOKED": return "订单已撤销";
        default: return "用户支付中";
        }
    }

    /** The day's bill of the merchant in WeChat's format (backtick-prefixed CSV, amounts in yuan), or null if empty. */
    private static String bill(String mchId, String billDate, String billType) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder rows = new StringBuilder();
        int count = 0;
        long paidSum = 0, refundSum = 0;
        for (Trade t : TRADES.values()) {
            if (!t.mchId.equals(mchId)) {
                continue;
            }
            boolean paid = t.paid() || !t.refunds.isEmpty();
            if (paid && !"REFUND".equals(billType) && billDate.equals(day.format(t.created))) {
                rows.append(row(time.format(t.created), t, "SUCCESS", t.totalFee, null));
                paidSum += t.totalFee;
                count++;
            }
            for (Map<String, String> r : t.refunds) {
                if (!"SUCCESS".equals(billType) && billDate.equals(r.get("refund_time").substring(0, 10).replace("-", ""))) {
                    rows.append(row(r.get("refund_time"), t, "REFUND", t.totalFee, r));
                    refundSum += Long.parseLong(r.get("refund_fee"));
                    count++;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        return "交易时间,公众账号ID,商户号,特约商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,付款银行,货币种类,"
                + "应结订单金额,代金券金额,微信退款单号,商户退款单号,退款金额,充值券退款金额,退款类型,退款状态,商品名称,商户数据包,手续费,费率,"
                + "订单金额,申请退款金额,费率备注\r\n" + rows
                + "总交易单数,应结订单总金额,退款总金额,充值券退款总金额,手续费总金额,订单总金额,申请退款总金额\r\n"
                + "`" + count + ",`" + yuan(paidSum) + ",`" + yuan(refundSum) + ",`0.00,`" + fee(paidSum - refundSum)
                + ",`" + yuan(paidSum) + ",`" + yuan(refundSum) + "\r\n";
    }

    private static String row(String when, Trade t, String state, long total, Map<String, String> r) {
        long refundFee = r == null ? 0 : Long.parseLong(r.get("refund_fee"));
        String[] f = {when, t.appid, t.mchId, empty(t.subMchId) ? "0" : t.subMchId, "", t.transactionId, t.outTradeNo,
                t.openid, t.tradeType, state, "CFT", "CNY", yuan(r == null ? total : 0), "0.00",
                r == null ? "0" : r.get("refund_id"), r == null ? "0" : r.get("out_refund_no"), yuan(refundFee), "0.00",
                r == null ? "" : "ORIGINAL", r == null ? "" : "SUCCESS", t.body, "", fee(r == null ? total : -refundFee),
                "0.60%", yuan(r == null ? total : 0), yuan(refundFee), ""};
        StringBuilder sb = new StringBuilder();
        for (String v : f) {
            sb.append(sb.length() == 0 ? "`" : ",`").append(v == null ? "" : v.replace(",", "，"));
        }
        return sb.append("\r\n").toString();
    }

    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /** Service fee at 0.6 %, in yuan with five decimals. */
    private static String fee(long fen) {
        return new BigDecimal(fen).multiply(new BigDecimal("0.006")).movePointLeft(2).setScale(5, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static boolean missing(Map<String, String> req, String... names) {
        for (String n : names) {
            if (empty(req.get(n))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> fail(Map<String, String> rsp, String msg) {
        rsp.clear();
        rsp.put("return_code", "FAIL");
        rsp.put("return_msg", msg);
        return rsp;
    }

    private static Map<String, String> error(Map<String, String> rsp, String key, String code, String des) throws Exception {
        rsp.put("result_code", "FAIL");
        rsp.put("err_code", code);
        rsp.put("err_code_des", des);
        rsp.put("sign", sign(rsp, key));
        return rsp;
    }

    private static void put(Map<String, String> m, String k, String v) {
        if (!empty(v)) {
            m.put(k, v);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** WeChat v2 MD5 sign: non-empty fields but sign, sorted by name, k=v&..&key=KEY, MD5, upper-case hex. */
    static String sign(Map<String, String> fields, String key) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!"sign".equals(e.getKey()) && !empty(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return StubUtil.md5(sb.append("key=").append(key).toString()).toUpperCase();
    }

    /** WeChat's flat XML: each element under the root, by name (CDATA or escaped text). */
    static Map<String, String> fromXml(String xml) {
        Map<String, String> map = new TreeMap<>();
        Matcher m = ELEMENT.matcher(xml);
        while (m.find()) {
            map.put(m.group(1), m.group(2) != null ? m.group(2)
                    : m.group(3).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
        }
        return map;
    }

    static String toXml(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : map.entrySet()) {
            sb.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }
}
