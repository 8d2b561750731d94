package com.evberia.pay;

import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * The plain JDBC rows that the area fixtures share: a business system, a merchant, a pay parameter set
 * bound to the merchant's pay methods, and the out order id link of an order.
 */
final class PayFixture {

	private PayFixture() {
	}

	static JdbcTemplate jdbc() {
		return new JdbcTemplate(PayContext.bean(DataSource.class));
	}

	/** Runs an insert and gives back the generated key. */
	static long insert(String sql, Object... args) {
		KeyHolder keys = new GeneratedKeyHolder();
		jdbc().update(con -> {
			PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps;
		}, keys);
		return keys.getKey().longValue();
	}

	/** An active business system (state "1"). */
	static long busiSystem(String name) {
		return insert("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_NAME, STATE, CREATE_TIME) VALUES (?, '1', NOW())", name);
	}

	/** An active main merchant (flag "1", type 1). */
	static long merchant(String name, String abb) {
		return insert("INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())",
				name, abb);
	}

	/**
	 * A pay parameter set of the institution (or none) with the attributes {code, value}, bound to the
	 * merchant's pay methods; paraPayMethod is the set's own pay method, when it names one.
	 */
	static long payParams(long merchantId, Long paymentIns, Long paraPayMethod, String paraName, String[][] attrs, long... payMethods) {
		long paraId = insert("INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, PAY_METHOD, STATE, CREATE_TIME) VALUES (?, ?, ?, '1', NOW())",
				paraName, paymentIns, paraPayMethod);
		for (String[] attr : attrs) {
			insert("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?, ?, ?, NOW())", paraId, attr[0], attr[1]);
		}
		for (long payMethod : payMethods) {
			insert("INSERT INTO P_REL_MERCHANT_PAY_METHOD (MERCHANT_ID, PAYMENT_INS_ID, PAY_METHOD, PAY_PARA_ID, CREATE_TIME) VALUES (?, ?, ?, ?, NOW())",
					merchantId, paymentIns, payMethod, paraId);
		}
		return paraId;
	}

	/** The link by which the order is found under its business system and out order id. */
	static void link(long busiId, String outOrderId, long orderId) {
		jdbc().update("INSERT INTO P_ORDER_QUERY_CONSTRUCTION (BUSI_ID, OUT_ORDER_ID, ORDER_ID) VALUES (?, ?, ?)", busiId, outOrderId, orderId);
	}
}
