package com.evberia.pay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

import com.ohaotian.base.config.PropertiesFileLoader;

/** Plain JDBC rows of the notice, bill and demo tests: business systems, orders, pay trades. */
final class NoticeFixture {

	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

	private NoticeFixture() {
	}

	/** A text unique in this run, e.g. for out order ids. */
	static String unique(String prefix) {
		return prefix + SEQ.incrementAndGet();
	}

	/** yyyyMMdd of today plus days. */
	static String day(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
	}

	/** An active business system (state "1"). */
	static long busiSystem() {
		return PayFixture.busiSystem(unique("notice system "));
	}

	/** An order of busiId: type 01 pay / 02 refund, the given status, fees 100 (total) and 90 (real). */
	static long order(long busiId, String orderType, String status, String outOrderId, String notifyUrl) {
		return PayFixture.insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, MERCHANT_NAME, ORDER_TYPE, ORDER_STATUS, OUT_ORDER_ID,"
				+ " TOTAL_FEE, REAL_FEE, REQ_WAY, TRADE_TIME, NOTIFY_URL, ORDER_ATTR_VALUE1) VALUES (?, ?, 'notice merchant', ?, ?, ?,"
				+ " 100, 90, '1', ?, ?, 'attr1')", busiId, busiId, orderType, status, outOrderId, day(0) + "101010", notifyUrl);
	}

	/** A pay trade of the order. */
	static String payTrans(long orderId, long busiId, long payMethod, String status, String tradeTime) {
		String payOrderId = unique("PMC");
		PayFixture.jdbc().update("INSERT INTO P_ORDER_PAY_TRANS (PAY_ORDER_ID, ORDER_ID, BUSI_ID, MERCHANT_ID, PAY_METHOD, PAY_FEE,"
				+ " ORDER_STATUS, PAY_MSG, TRADE_TIME, CREATE_TIME) VALUES (?, ?, ?, ?, ?, 90, ?, 'pay msg', ?, NOW())",
				payOrderId, orderId, busiId, busiId, payMethod, status, tradeTime);
		return payOrderId;
	}

	/** A setting of the start (pay.properties). */
	static String setting(String key) {
		return PayContext.bean(PropertiesFileLoader.class).getProperties().getProperty(key);
	}

	static String column(String column, long orderId) {
		return PayFixture.jdbc().queryForObject("SELECT " + column + " FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}
}
