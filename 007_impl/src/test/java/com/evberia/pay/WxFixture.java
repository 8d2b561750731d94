package com.evberia.pay;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;

import stubserver.StubServer;
import stubserver.StubState;

/**
 * Data of the WeChat job tests, written by JDBC: a business system, merchants with WeChat pay
 * parameters (pay methods 10, 11, 13, 14, 15) whose keys the stand-in knows, and unpaid orders.
 * Also starts the stand-in on 18080 and runs a block under one ability_switch value.
 */
final class WxFixture {

	static final String[] SWITCHES = {"1", "0"};
	static final String CERT_PASSWORD = "wxjobs-cert-pass";
	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 1000000L);

	/** A merchant of the tests and its WeChat parameters. */
	static final class Merchant {
		long id;
		long busiId;
		String appId;
		String appSecret;
		String mchId;
		String key;
	}

	private WxFixture() {
	}

	static void start() throws Exception {
		PayPropertiesVo settings = PayContext.bean(PayPropertiesVo.class);
		StubState.ABILITY_SECRETS.put(settings.getAbilityAppId(), settings.getAbilityAppSecret());
		StubServer.start(18080);
	}

	/** The test merchant certificate (PKCS12, made with keytool). */
	static String certPath() throws Exception {
		return new File(WxFixture.class.getResource("/wxjobs-apiclient_cert.p12").toURI()).getAbsolutePath();
	}

	/** A new merchant (with a business system of its own) whose WeChat key the stand-in knows. */
	static Merchant merchant() throws Exception {
		Merchant m = new Merchant();
		long n = SEQ.incrementAndGet();
		m.appId = "wxjobs" + n;
		m.appSecret = "wxjobs-secret-" + n;
		m.mchId = String.valueOf(1900000000L + n);
		m.key = "wxjobskey" + n + "00000000000000000000000".substring(String.valueOf(n).length());
		StubState.MERCHANT_KEYS.put(m.mchId, m.key);
		m.busiId = PayFixture.busiSystem("wxjobs system");
		m.id = PayFixture.merchant("wxjobs merchant", "wxjobs");
		PayFixture.jdbc().update("UPDATE P_INFO_MERCHANT SET AUTHORIZE_URL = ? WHERE MERCHANT_ID = ?", "http://127.0.0.1:18080/wx/authorize/" + n, m.id);
		String[][] attrs = {{"appid", m.appId}, {"appsecret", m.appSecret}, {"mchid", m.mchId}, {"signkey", m.key},
				{"certname", certPath()}, {"certpassword", CERT_PASSWORD}};
		PayFixture.payParams(m.id, 1L, null, "wxjobs wechat", attrs, 10, 11, 13, 14, 15);
		return m;
	}

	/** An unpaid order of the merchant (amount in yuan), with its outOrderId → orderId link. */
	static long order(Merchant m, String yuan) {
		String outOrderId = "WXJOBS" + SEQ.incrementAndGet();
		long fee = MoneyUtil.BigDecimal2Long(new BigDecimal(yuan));
		long orderId = PayFixture.insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, MERCHANT_NAME, ORDER_TYPE, ORDER_STATUS, TOTAL_FEE, REAL_FEE, DETAIL_NAME,"
				+ " CREATE_IP_ADDRESS, OUT_ORDER_ID, REQ_WAY) VALUES (?, ?, 'wxjobs merchant', '01', 'A00', ?, ?, 'wxjobs goods', '127.0.0.1', ?, '1')",
				m.busiId, m.id, fee, fee, outOrderId);
		PayFixture.link(m.busiId, outOrderId, orderId);
		return orderId;
	}

	static String outOrderId(long orderId) {
		return PayFixture.jdbc().queryForObject("SELECT OUT_ORDER_ID FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}

	static String orderStatus(long orderId) {
		return PayFixture.jdbc().queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}

	/** Status and pay method of a pay trans, e.g. "A00/11". */
	static String trans(String payOrderId) {
		return PayFixture.jdbc().queryForObject("SELECT CONCAT(ORDER_STATUS, '/', PAY_METHOD) FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId);
	}

	/** The pay order id the next pay trans will get (the id sequence is shared, so read it just before the call). */
	static String nextPayOrderId() {
		long current = PayFixture.jdbc().queryForObject("SELECT NEXTVAL(SEQ_PAY_ORDER)", Long.class);
		return PayContext.bean(PayPropertiesVo.class).getProjectName() + (current + 1);
	}

	/** Runs the block with ability_switch set to the value ("1" relay, "0" direct), then restores it. */
	static <T> T withSwitch(String value, Callable<T> block) throws Exception {
		PayPropertiesVo settings = PayContext.bean(PayPropertiesVo.class);
		Field field = PayPropertiesVo.class.getDeclaredField("abilitySwitch");
		field.setAccessible(true);
		Object old = field.get(settings);
		field.set(settings, value);
		try {
			return block.call();
		} finally {
			field.set(settings, old);
		}
	}
}
