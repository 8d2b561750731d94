package com.evberia.pay;

import stubserver.StubState;

/**
 * Plain JDBC data of the settlement tests: a merchant with WeChat JSAPI (pay method 14) parameters
 * and a merchant QR code carrying goods.
 */
final class SettleFixture {

	private SettleFixture() {
	}

	/** A merchant with pay parameters for pay method 14 (appid, mchid, signkey), its key known to WeChat's stand-in. */
	static long merchant(String name) {
		long merchantId = PayFixture.merchant(name, name);
		String[][] attrs = {{"appid", "wx" + merchantId}, {"mchid", "mch" + merchantId}, {"signkey", "key" + merchantId}};
		PayFixture.payParams(merchantId, null, 14L, name + " jsapi", attrs, 14);
		StubState.MERCHANT_KEYS.put("mch" + merchantId, "key" + merchantId);
		return merchantId;
	}

	/** A QR code of the merchant; goods are given as id, name, price in 1/10000 yuan. */
	static long qr(long merchantId, long busiId, Object[]... goods) {
		long qrId = PayFixture.insert("INSERT INTO P_INFO_MERCHANT_QR (MERCHANT_ID, BUSI_ID, STORE_ID, STORE_NAME) VALUES (?, ?, 's1', 'store')",
				merchantId, String.valueOf(busiId));
		for (Object[] g : goods) {
			PayFixture.insert("INSERT INTO P_INFO_QR_GOODS (QR_ID, GOODS_ID, GOODS_NAME, GOODS_PRICE) VALUES (?, ?, ?, ?)", qrId, g[0], g[1], g[2]);
		}
		return qrId;
	}

	static String str(String sql, Object... args) {
		return PayFixture.jdbc().queryForObject(sql, String.class, args);
	}

	static long num(String sql, Object... args) {
		return PayFixture.jdbc().queryForObject(sql, Long.class, args);
	}
}
