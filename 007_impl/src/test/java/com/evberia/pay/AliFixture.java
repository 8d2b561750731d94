package com.evberia.pay;

import java.math.BigDecimal;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.jdbc.core.JdbcTemplate;

import com.evberia.pay.util.MoneyUtil;

import stubserver.AlipayRoute;
import stubserver.StubServer;

/**
 * Alipay test data made with plain JDBC: a merchant with one Alipay pay parameter set (its app id, the
 * app's RSA private key, and the gateway stand-in's public key as Alipay's public key) bound to the
 * Alipay pay methods 20 (barcode), 21 (QR) and 24 (web), and unpaid pay orders of that merchant. The
 * app's public key is registered with the gateway stand-in, which is started here.
 */
final class AliFixture {

	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 1000000L);

	final JdbcTemplate jdbc = PayFixture.jdbc();
	final long busiId = 900 + SEQ.incrementAndGet() % 1000;
	final String appId = "20210" + SEQ.incrementAndGet();
	final String privateKey;
	final long merchantId;

	/** A merchant whose app key the gateway knows and whose Alipay public key is the stand-in's. */
	AliFixture() throws Exception {
		this(AlipayRoute.gatewayPublicKey());
	}

	AliFixture(String alipayPublicKey) throws Exception {
		StubServer.start(18080);
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair pair = generator.generateKeyPair();
		privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
		AlipayRoute.APP_PUBLIC_KEYS.put(appId, Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));

		merchantId = PayFixture.merchant("ali test merchant " + appId, "ali" + appId);
		String[][] attrs = { { "appid", appId }, { "privateKey", privateKey }, { "publicKey", alipayPublicKey } };
		PayFixture.payParams(merchantId, 2L, 21L, "alipay " + appId, attrs, 20, 21, 24);
	}

	/** An unpaid pay order (type 01, status A00) of this merchant over the yuan amount, known by its out order id. */
	long order(String yuan) {
		String outOrderId = "ALI" + SEQ.incrementAndGet();
		long orderId = PayFixture.insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, MERCHANT_NAME, ORDER_TYPE, ORDER_STATUS, OUT_ORDER_ID, TOTAL_FEE, REAL_FEE, DETAIL_NAME, "
				+ "NOTIFY_URL, REQ_WAY, CREATE_OPER_ID, CREATE_TIME) VALUES (?, ?, 'ali test merchant', '01', 'A00', ?, ?, ?, 'ali test goods', ?, '1', 'tester', NOW())",
				busiId, merchantId, outOrderId, MoneyUtil.BigDecimal2Long(new BigDecimal(yuan)), MoneyUtil.BigDecimal2Long(new BigDecimal(yuan)),
				"http://127.0.0.1:18080/merchant/notify");
		PayFixture.link(busiId, outOrderId, orderId);
		return orderId;
	}

	/** The pay parameters as the combs hand them to the Alipay jobs. */
	Map<String, Object> paramMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		for (Map<String, Object> row : jdbc.queryForList("SELECT A.ATTR_CODE, A.ATTR_VALUE FROM P_INFO_PAY_PARA_ATTR A JOIN P_REL_MERCHANT_PAY_METHOD R "
				+ "ON R.PAY_PARA_ID = A.PAY_PARA_ID WHERE R.MERCHANT_ID = ? AND R.PAY_METHOD = 21", merchantId)) {
			paramMap.put((String) row.get("ATTR_CODE"), row.get("ATTR_VALUE"));
		}
		return paramMap;
	}

	Map<String, Object> order(long orderId, String columns) {
		return jdbc.queryForMap("SELECT " + columns + " FROM P_ORDER WHERE ORDER_ID = ?", orderId);
	}

	Map<String, Object> trans(String payOrderId, String columns) {
		return jdbc.queryForMap("SELECT " + columns + " FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", payOrderId);
	}
}
