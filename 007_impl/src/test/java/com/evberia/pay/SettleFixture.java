package com.evberia.pay;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import stubserver.StubState;

/**
 * Plain JDBC data of the settlement tests: a merchant with WeChat JSAPI (pay method 14) parameters
 * and a merchant QR code carrying goods.
 */
final class SettleFixture {

	static final JdbcTemplate JDBC = new JdbcTemplate(PayContext.bean(javax.sql.DataSource.class));

	private SettleFixture() {
	}

	static long insert(String sql, Object... args) {
		KeyHolder key = new GeneratedKeyHolder();
		JDBC.update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, key);
		return key.getKey().longValue();
	}

	/** A merchant with pay parameters for pay method 14 (appid, mchid, signkey), its key known to WeChat's stand-in. */
	static long merchant(String name) {
		long merchantId = insert("INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())",
				name, name);
		long paraId = insert("INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAY_METHOD, STATE, CREATE_TIME) VALUES (?, 14, '1', NOW())", name + " jsapi");
		String[][] attrs = {{"appid", "wx" + merchantId}, {"mchid", "mch" + merchantId}, {"signkey", "key" + merchantId}};
		for (String[] attr : attrs) {
			insert("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?, ?, ?, NOW())", paraId, attr[0], attr[1]);
		}
		insert("INSERT INTO P_REL_MERCHANT_PAY_METHOD (MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, CREATE_TIME) VALUES (?, 14, ?, NOW())", merchantId, paraId);
		StubState.MERCHANT_KEYS.put("mch" + merchantId, "key" + merchantId);
		return merchantId;
	}

	/** A QR code of the merchant; goods are given as id, name, price in 1/10000 yuan. */
	static long qr(long merchantId, long busiId, Object[]... goods) {
		long qrId = insert("INSERT INTO P_INFO_MERCHANT_QR (MERCHANT_ID, BUSI_ID, STORE_ID, STORE_NAME) VALUES (?, ?, 's1', 'store')",
				merchantId, String.valueOf(busiId));
		for (Object[] g : goods) {
			insert("INSERT INTO P_INFO_QR_GOODS (QR_ID, GOODS_ID, GOODS_NAME, GOODS_PRICE) VALUES (?, ?, ?, ?)", qrId, g[0], g[1], g[2]);
		}
		return qrId;
	}

	static String str(String sql, Object... args) {
		return JDBC.queryForObject(sql, String.class, args);
	}

	static long num(String sql, Object... args) {
		return JDBC.queryForObject(sql, Long.class, args);
	}
}
