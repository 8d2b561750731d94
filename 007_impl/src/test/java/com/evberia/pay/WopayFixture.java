package com.evberia.pay;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.jdbc.core.JdbcTemplate;

import com.alibaba.fastjson.JSON;
import com.evberia.pay.busi.QueryWopayInternetArgService;
import com.evberia.pay.busi.WopayInternetCallBackService;
import com.evberia.pay.busi.bo.req.QueryWopayInternetArgReqBo;
import com.evberia.pay.busi.bo.req.WopayInternetCallBackReqBo;
import com.evberia.pay.busi.bo.rsp.QueryWopayInternetArgRspBo;
import com.evberia.pay.util.PropertiesUtil;
import com.evberia.pay.util.WopayUtil;
import com.evberia.pay.vo.PayPropertiesVo;

import stubserver.StubServer;
import stubserver.StubState;

/**
 * Test data of the Wopay tests: a merchant with Wopay internet pay (pay method 54) whose signing key is
 * the PKCS12 file wopay/merchant.p12 of the service's resources, its orders, and the browser's part of the
 * pay flow against the stand-in server.
 */
public final class WopayFixture {

	public static final String PAY_METHOD = "54";
	static final String KEY_FILE = "wopay/merchant.p12";
	static final String KEY_PIN = "merchant-pin";
	/** 12.34 yuan in the stored unit (1/10000 yuan). */
	public static final long TOTAL_FEE = 123400L;

	private static final AtomicInteger SEQ = new AtomicInteger();

	public final JdbcTemplate jdbc = PayFixture.jdbc();
	public final String merNo = "WT" + System.currentTimeMillis() % 100000000L + SEQ.incrementAndGet();
	public final long merchantId;

	/** A Wopay merchant, known to the stand-in server by its certificate. */
	public WopayFixture() throws Exception {
		StubServer.start(18080);
		merchantId = PayFixture.merchant("wopay test merchant " + merNo, null);
		String[][] attrs = { { "merNo", merNo }, { "merSignDir", KEY_FILE }, { "merSignKey", KEY_PIN } };
		PayFixture.payParams(merchantId, null, Long.valueOf(PAY_METHOD), "wopay " + merNo, attrs, Long.parseLong(PAY_METHOD));
		StubState.MERCHANT_KEYS.put(merNo, merchantCertificate());
		StubState.ABILITY_SECRETS.put(PayContext.bean(PayPropertiesVo.class).getAbilityAppId(), PayContext.bean(PayPropertiesVo.class).getAbilityAppSecret());
	}

	/** A new unpaid order of 12.34 yuan of this merchant. */
	public long order() {
		return PayFixture.insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, ORDER_STATUS, TOTAL_FEE, DETAIL_NAME) VALUES (1, ?, 'A00', ?, ?)",
				merchantId, TOTAL_FEE, "wopay goods");
	}

	/** The signed form fields and post address for the browser, asserted to be there. */
	public QueryWopayInternetArgRspBo payArgs(long orderId) {
		QueryWopayInternetArgReqBo req = new QueryWopayInternetArgReqBo();
		req.setOrderId(String.valueOf(orderId));
		req.setPayMethod(PAY_METHOD);
		req.setAddStr("http://127.0.0.1:18080/mall");
		QueryWopayInternetArgRspBo rsp = PayContext.bean(QueryWopayInternetArgService.class).executeAndGetArg(req);
		if (!"0000".equals(rsp.getRspCode())) {
			throw new IllegalStateException(rsp.getRspCode() + " " + rsp.getRspName());
		}
		return rsp;
	}

	/** What the stand-in's pay page answers to the form the browser posts. */
	public static Map<String, String> postForm(QueryWopayInternetArgRspBo args) throws Exception {
		List<String> lines = WopayUtil.HTTPSURLPost(args.getPostUrl(), WopayUtil.obj2Map(args.getArgBo()));
		Map<String, String> fields = new HashMap<>();
		for (String line : lines) {
			String[] kv = line.split("=", 2);
			fields.put(kv[0], kv[1]);
		}
		return fields;
	}

	/** The pay result that Wopay (the stand-in) answers once the trade is paid, as the callback request. */
	public static WopayInternetCallBackReqBo paidResult(QueryWopayInternetArgRspBo args) throws Exception {
		StubState.markPaid(args.getArgBo().getOrderNo());
		return callback(postForm(args));
	}

	public static WopayInternetCallBackReqBo callback(Map<String, String> fields) {
		return JSON.parseObject(JSON.toJSONString(fields), WopayInternetCallBackReqBo.class);
	}

	/** A new order paid through Wopay: form fields, stand-in paid, its callback taken. Returns the args. */
	public QueryWopayInternetArgRspBo paidOrder(long orderId) throws Exception {
		QueryWopayInternetArgRspBo args = payArgs(orderId);
		postForm(args);
		String code = PayContext.bean(WopayInternetCallBackService.class).executeAndReceiveCallBack(paidResult(args))
				.getRspCode();
		if (!"0000".equals(code)) {
			throw new IllegalStateException("callback " + code);
		}
		return args;
	}

	/** Switches to Wopay directly (ability_switch 0, Wopay's own refund address) or back to the settings. */
	public static void direct(boolean on) throws Exception {
		Field sw = PayPropertiesVo.class.getDeclaredField("abilitySwitch");
		sw.setAccessible(true);
		sw.set(PayContext.bean(PayPropertiesVo.class), on ? "0" : "1");
		Field field = PropertiesUtil.class.getDeclaredField("PROPS");
		field.setAccessible(true);
		Properties props = (Properties) field.get(null);
		String relay = props.getProperty("wopay.single.refund.url");
		props.setProperty("wopay.single.refund.url",
				on ? relay.replace("/ability/wopay/", "/wopay/") : relay.replace("/wopay/", "/ability/wopay/"));
	}

	public static String merchantCertificate() throws Exception {
		java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
		try (InputStream in = WopayFixture.class.getClassLoader().getResourceAsStream(KEY_FILE)) {
			store.load(in, KEY_PIN.toCharArray());
		}
		return Base64.getEncoder().encodeToString(store.getCertificate(store.aliases().nextElement()).getEncoded());
	}
}
