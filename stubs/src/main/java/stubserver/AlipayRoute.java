package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.internal.util.AlipaySignature;

/**
 * Stand-in for Alipay's OpenAPI gateway (the {@code aliOpenApiDomain} setting, path /alipay/gateway.do).
 * It takes the form the Alipay SDK posts (protocol fields such as {@code method}, {@code app_id},
 * {@code sign} in the query, {@code biz_content} in the body), checks the request signature with the
 * merchant app's public key registered in {@link #APP_PUBLIC_KEYS}, and answers the trade operations
 * the payment centre calls (precreate, pay, query, refund; the page-pay form a browser posts) with
 * {@code {"<method>_response":{...},"sign":"..."}}, signed with the stand-in's own RSA2 key (its public
 * key, {@link #gatewayPublicKey()}, is what a merchant configures as Alipay's public key).
 * Trades stay unpaid (pay: 10003, query: WAIT_BUYER_PAY) unless test code marks the out trade number,
 * or for a barcode pay the buyer's auth code, paid in {@link StubState}.
 */
public class AlipayRoute implements StubServer.Route {

    /** Public keys of the merchant apps, by app_id: registered by tests, or read from the properties
     * file that the system property {@code alipay_app_keys} names (lines {@code appid=publicKey}). */
    public static final Map<String, String> APP_PUBLIC_KEYS = new ConcurrentHashMap<>();

    private static final Properties GATEWAY_KEY = load();

    /** Trades the gateway was asked to create, by out_trade_no. */
    private static final Map<String, Trade> TRADES = new ConcurrentHashMap<>();

    private static final AtomicLong TRADE_SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private static class Trade {
        String appId;
        String outTradeNo;
        String tradeNo;
        String subject;
        String authCode;
        BigDecimal totalAmount;
        BigDecimal refunded = BigDecimal.ZERO;
        Date paidAt;
        final Map<String, BigDecimal> refunds = new ConcurrentHashMap<>();

        boolean paid() {
            boolean paid = StubState.isPaid(outTradeNo) || (authCode != null && StubState.isPaid(authCode));
            if (paid && paidAt == null) {
                paidAt = new Date();
            }
            return paid;
        }
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = AlipayRoute.class.getResourceAsStream("alipay-gateway-key.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Properties apps = StubUtil.keyFile("alipay_app_keys");
        for (String appId : apps.stringPropertyNames()) {
            APP_PUBLIC_KEYS.put(appId, apps.getProperty(appId));
        }
        return p;
    }

    /** The stand-in's public key (Base64 X.509), the merchant's "publicKey" pay parameter. */
    public static String gatewayPublicKey() {
        return GATEWAY_KEY.getProperty("publicKey");
    }

    /**
     * Test code only: the asynchronous notify form Alipay posts for a paid trade, signed with the
     * stand-in's key (RSA2, sign and sign_type left out of the signed content).
     */
    public static Map<String, String> notifyParams(String outTradeNo) throws Exception {
        Trade trade = TRADES.get(outTradeNo);
        if (trade == null || !trade.paid()) {
            throw new IllegalStateException("no paid trade " + outTradeNo);
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, String> params = new HashMap<>();
        params.put("notify_time", time.format(new Date()));
        params.put("notify_type", "trade_status_sync");
        params.put("notify_id", UUID.randomUUID().toString().replace("-", ""));
        params.put("charset", "utf-8");
        params.put("version", "1.0");
        params.put("app_id", trade.appId);
        params.put("trade_no", trade.tradeNo);
        params.put("out_trade_no", trade.outTradeNo);
        params.put("trade_status", "TRADE_SUCCESS");
        params.put("total_amount", trade.totalAmount.toPlainString());
        params.put("receipt_amount", trade.totalAmount.toPlainString());
        params.put("subject", trade.subject == null ? "" : trade.subject);
        params.put("gmt_create", time.format(trade.paidAt));
        params.put("gmt_payment", time.format(trade.paidAt));
        params.put("sign", AlipaySignature.rsaSign(AlipaySignature.getSignCheckContentV1(params),
                GATEWAY_KEY.getProperty("privateKey"), "utf-8", "RSA2"));
        params.put("sign_type", "RSA2");
        return params;
    }

    @Override
    public StubServer.Answer answer(String path, String body) throws Exception {
        Map<String, String> form = StubUtil.form(body);
        String method = form.get("method");
        if (method == null) {
            return new StubServer.Answer("text/plain", "missing method");
        }
        String node = method.replace('.', '_') + "_response";
        JSONObject biz = form.get("biz_content") == null ? new JSONObject() : JSONObject.parseObject(form.get("biz_content"));
        JSONObject rsp;
        String appKey = form.get("app_id") == null ? null : APP_PUBLIC_KEYS.get(form.get("app_id"));
        if (appKey == null) {
            rsp = error("40002", "Invalid Arguments", "isv.invalid-app-id", "无效的AppID参数");
        } else if (form.get("sign") == null
                || !AlipaySignature.rsaCheckV2(form, appKey, "utf-8", form.getOrDefault("sign_type", "RSA2"))) {
            rsp = error("40002", "Invalid Arguments", "isv.invalid-signature", "验签出错");
        } else if ("alipay.trade.page.pay".equals(method)) {
            return pagePay(form.get("app_id"), biz);
        } else if ("alipay.trade.precreate".equals(method)) {
            rsp = precreate(form.get("app_id"), biz);
        } else if ("alipay.trade.pay".equals(method)) {
            rsp = pay(form.get("app_id"), biz);
        } else if ("alipay.trade.query".equals(method)) {
            rsp = query(biz);
        } else if ("alipay.trade.refund".equals(method)) {
            rsp = refund(biz);
        } else {
            rsp = error("40002", "Invalid Arguments", "isv.invalid-method", "不存在的方法名");
        }
        String content = rsp.toJSONString();
        String sign = AlipaySignature.rsaSign(content, GATEWAY_KEY.getProperty("privateKey"), "utf-8", "RSA2");
        return new StubServer.Answer("application/json", "{\"" + node + "\":" + content + ",\"sign\":\"" + sign + "\"}");
    }

    /** A new trade, or null (and the error in rsp) when the fields are missing or the trade is paid. */
    private Trade newTrade(String appId, JSONObject biz, JSONObject[] rsp) {
        String outTradeNo = biz.getString("out_trade_no");
        BigDecimal amount = amount(biz.getString("total_amount"));
        if (outTradeNo == null || outTradeNo.isEmpty() || biz.getString("subject") == null) {
            rsp[0] = error("40002", "Invalid Arguments", "isv.missing-required-parameter", "缺少必选参数");
            return null;
        }
        if (amount == null) {
            rsp[0] = error("40004", "Business Failed", "ACQ.TOTAL_FEE_EXCEED", "订单金额超过限额或不合法");
            return null;
        }
        Trade old = TRADES.get(outTradeNo);
        if (old != null && old.paid()) {
            rsp[0] = error("40004", "Business Failed", "ACQ.TRADE_HAS_SUCCESS", "交易已被支付");
            return null;
        }
        Trade trade = old != null ? old : new Trade();
        trade.appId = appId;
        trade.outTradeNo = outTradeNo;
        if (trade.tradeNo == null) {
            trade.tradeNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "2200" + String.format("%012d", TRADE_SEQ.incrementAndGet());
        }
        trade.subject = biz.getString("subject");
        trade.totalAmount = amount;
        TRADES.put(outTradeNo, trade);
        return trade;
    }

    private JSONObject precreate(String appId, JSONObject biz) {
        JSONObject[] err = new JSONObject[1];
        Trade trade = newTrade(appId, biz, err);
        if (trade == null) {
            return err[0];
        }
        JSONObject rsp = ok();
        rsp.put("out_trade_no", trade.outTradeNo);
        rsp.put("qr_code", "https://qr.alipay.com/bax0" + Long.toString(Math.abs(trade.tradeNo.hashCode()), 36) + trade.tradeNo.substring(trade.tradeNo.length() - 8));
        return rsp;
    }

    private JSONObject pay(String appId, JSONObject biz) {
        String authCode = biz.getString("auth_code");
        // Alipay payment codes: 16-24 digits starting with 25-30
        if (authCode == null || !authCode.matches("(2[5-9]|30)\\d{14,22}")) {
            return error("40004", "Business Failed", "ACQ.PAYMENT_AUTH_CODE_INVALID", "支付失败，获取顾客账户信息失败，请顾客刷新付款码后重新收款");
        }
        JSONObject[] err = new JSONObject[1];
        Trade trade = newTrade(appId, biz, err);
        if (trade == null) {
            return err[0];
        }
        trade.authCode = authCode;
        JSONObject rsp;
        if (trade.paid()) {
            rsp = ok();
            rsp.put("gmt_payment", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(trade.paidAt));
            rsp.put("receipt_amount", trade.totalAmount.toPlainString());
            rsp.put("buyer_pay_amount", trade.totalAmount.toPlainString());
        } else {
            rsp = new JSONObject(true);
            rsp.put("code", "10003");
            rsp.put("msg", " order success pay inprocess");
        }
        rsp.put("trade_no", trade.tradeNo);
        rsp.put("out_trade_no", trade.outTradeNo);
        rsp.put("buyer_logon_id", buyerLogonId(trade));
        rsp.put("total_amount", trade.totalAmount.toPlainString());
        return rsp;
    }

    private JSONObject query(JSONObject biz) {
        Trade trade = find(biz);
        if (trade == null) {
            return error("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        JSONObject rsp = ok();
        rsp.put("trade_no", trade.tradeNo);
        rsp.put("out_trade_no", trade.outTradeNo);
        rsp.put("trade_status", trade.paid() ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        rsp.put("total_amount", trade.totalAmount.toPlainString());
        if (trade.paid()) {
            rsp.put("buyer_logon_id", buyerLogonId(trade));
            rsp.put("buyer_pay_amount", trade.totalAmount.toPlainString());
            rsp.put("receipt_amount", trade.totalAmount.toPlainString());
            rsp.put("send_pay_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(trade.paidAt));
        }
        return rsp;
    }

    private JSONObject refund(JSONObject biz) {
        Trade trade = find(biz);
        if (trade == null) {
            return error("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        if (!trade.paid()) {
            return error("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
        }
        BigDecimal amount = amount(biz.getString("refund_amount"));
        if (amount == null) {
            return error("40002", "Invalid Arguments", "isv.invalid-parameter", "参数无效");
        }
        // without out_request_no the refund is the whole-trade refund named by the trade itself
        String requestNo = biz.getString("out_request_no") == null ? trade.outTradeNo : biz.getString("out_request_no");
        String fundChange = "N";
        synchronized (trade) {
            if (!trade.refunds.containsKey(requestNo)) {
                if (trade.refunded.add(amount).compareTo(trade.totalAmount) > 0) {
                    return error("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限");
                }
                trade.refunds.put(requestNo, amount);
                trade.refunded = trade.refunded.add(amount);
                fundChange = "Y";
            }
        }
        JSONObject rsp = ok();
        rsp.put("trade_no", trade.tradeNo);
        rsp.put("out_trade_no", trade.outTradeNo);
        rsp.put("buyer_logon_id", buyerLogonId(trade));
        rsp.put("fund_change", fundChange);
        rsp.put("refund_fee", trade.refunded.toPlainString());
        rsp.put("gmt_refund_pay", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return rsp;
    }

    /** The browser posts the page-pay form here: the trade is created and the cashier page shown. */
    private StubServer.Answer pagePay(String appId, JSONObject biz) {
        JSONObject[] err = new JSONObject[1];
        Trade trade = newTrade(appId, biz, err);
        if (trade == null) {
            return new StubServer.Answer("text/html", "<html><body>" + err[0].getString("sub_msg") + "</body></html>");
        }
        return new StubServer.Answer("text/html", "<html><body><h1>" + trade.subject + "</h1><p>" + trade.totalAmount.toPlainString()
                + "</p><p>" + (trade.paid() ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY") + "</p></body></html>");
    }

    private Trade find(JSONObject biz) {
        if (biz.getString("out_trade_no") != null) {
            return TRADES.get(biz.getString("out_trade_no"));
        }
        for (Trade trade : TRADES.values()) {
            if (trade.tradeNo.equals(biz.getString("trade_no"))) {
                return trade;
            }
        }
        return null;
    }

    /** The buyer's masked logon id, made from the auth code the buyer showed (barcode pay) or else the trade. */
    private static String buyerLogonId(Trade trade) {
        return StubUtil.md5(trade.authCode != null ? trade.authCode : trade.outTradeNo).substring(0, 3) + "***@example.com";
    }

    /** A positive yuan amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 && amount.compareTo(new BigDecimal("100000000")) <= 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject ok() {
        JSONObject rsp = new JSONObject(true);
        rsp.put("code", "10000");
        rsp.put("msg", "Success");
        return rsp;
    }

    private static JSONObject error(String code, String msg, String subCode, String subMsg) {
        JSONObject rsp = new JSONObject(true);
        rsp.put("code", code);
        rsp.put("msg", msg);
        rsp.put("sub_code", subCode);
        rsp.put("sub_msg", subMsg);
        return rsp;
    }
}
