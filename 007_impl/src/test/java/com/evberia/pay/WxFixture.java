package com.evberia.pay;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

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

	static JdbcTemplate jdbc() {
		return new JdbcTemplate(PayContext.bean(DataSource.class));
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
		return merchant(null, null);
	}

	/** The same, with the given merchant and business system ids when not null (e.g. the ids the web part uses). */
	static Merchant merchant(Long merchantId, Long busiId) throws Exception {
		Merchant m = new Merchant();
		long n = SEQ.incrementAndGet();
		m.appId = "wxjobs" + n;
		m.appSecret = "wxjobs-secret-" + n;
		m.mchId = String.valueOf(1900000000L + n);
		m.key = "wxjobskey" + n + "00000000000000000000000".substring(String.valueOf(n).length());
		StubState.MERCHANT_KEYS.put(m.mchId, m.key);
		m.busiId = busiId != null ? insertWithId("P_INFO_BUSI_SYSTEM", "BUSI_ID", busiId, "BUSI_NAME, STATE, CREATE_TIME", "'wxjobs system', '1', NOW()")
				: insert("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_NAME, STATE, CREATE_TIME) VALUES (?, '1', NOW())", "wxjobs system");
		String cols = "MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, AUTHORIZE_URL, CREATE_TIME";
		String vals = "'wxjobs merchant', 'wxjobs', '1', 1, 'http://127.0.0.1:18080/wx/authorize/" + n + "', NOW()";
		m.id = merchantId != null ? insertWithId("P_INFO_MERCHANT", "MERCHANT_ID", merchantId, cols, vals)
				: insert("INSERT INTO P_INFO_MERCHANT (" + cols + ") VALUES (?, 'wxjobs', '1', 1, 'http://127.0.0.1:18080/wx/authorize/" + n + "', NOW())",
						"wxjobs merchant");
		long para = insert("INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 1, '1', NOW())", "wxjobs wechat");
		String[][] attrs = {{"appid", m.appId}, {"appsecret", m.appSecret}, {"mchid", m.mchId}, {"signkey", m.key},
				{"certname", certPath()}, {"certpassword", CERT_PASSWORD}};
		for (String[] a : attrs) {
			jdbc().update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?, ?, ?, NOW())", para, a[0], a[1]);
		}
		for (long method : new long[] {10, 11, 13, 14, 15}) {
			jdbc().update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (MERCHANT_ID, PAYMENT_INS_ID, PAY_METHOD, PAY_PARA_ID, CREATE_TIME) VALUES (?, 1, ?, ?, NOW())",
					m.id, method, para);
		}
		return m;
	}

	/** An unpaid order of the merchant (amount in yuan), with its outOrderId → orderId link. */
	static long order(Merchant m, String yuan) {
		String outOrderId = "WXJOBS" + SEQ.incrementAndGet();
		long fee = MoneyUtil.BigDecimal2Long(new BigDecimal(yuan));
		long orderId = insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, MERCHANT_NAME, ORDER_TYPE, ORDER_STATUS, TOTAL_FEE, REAL_FEE, DETAIL_NAME,"
				+ " CREATE_IP_ADDRESS, OUT_ORDER_ID, REQ_WAY) VALUES (" + m.busiId + ", " + m.id + ", 'wxjobs merchant', '01', 'A00', " + fee + ", " + fee
				+ ", ?, '127.0.0.1', '" + outOrderId + "', '1')", "wxjobs goods");
		jdbc().update("INSERT INTO P_ORDER_QUERY_CONSTRUCTION (BUSI_ID, OUT_ORDER_ID, ORDER_ID) VALUES (?, ?, ?)", m.busiId, outOrderId, orderId);
		return orderId;
	}

	static String outOrderId(long orderId) {
		return jdbc().queryForObject("SELECT OUT_ORDER_ID FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}

	static String orderStatus(long orderId) {
		return jdbc().queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}

	/** Status and pay method of a pay trans, e.g. "A00/11". */
	static String trans(String payOrderId) {
		return jdbc().queryForObject("SELECT CONCAT(ORDER_STATUS, '/', PAY_METHOD) FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId);
	}

	/** The pay order id the next pay trans will get (the id sequence is shared, so read it just before the call). */
	static String nextPayOrderId() {
		long current = jdbc().queryForObject("SELECT NEXTVAL(SEQ_PAY_ORDER)", Long.class);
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

	private static long insertWithId(String table, String idColumn, long id, String cols, String vals) {
		jdbc().update("INSERT IGNORE INTO " + table + " (" + idColumn + ", " + cols + ") VALUES (" + id + ", " + vals + ")");
		return id;
	}

	private static long insert(String sql, String text) {
		KeyHolder keys = new GeneratedKeyHolder();
		jdbc().update(c -> {
			PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, text);
			return ps;
		}, keys);
		return keys.getKey().longValue();
	}
}
