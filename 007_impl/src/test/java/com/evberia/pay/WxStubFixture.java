package com.evberia.pay;

import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import com.evberia.pay.vo.PayPropertiesVo;

import stubserver.StubServer;
import stubserver.StubState;

/** WeChat stand-in for tests: starts it on 18080 with the ability app of the settings; merchants and orders by JDBC. */
public final class WxStubFixture {

	private WxStubFixture() {
	}

	public static void start() throws Exception {
		PayPropertiesVo settings = PayContext.bean(PayPropertiesVo.class);
		StubState.ABILITY_SECRETS.put(settings.getAbilityAppId(), settings.getAbilityAppSecret());
		StubServer.start(18080);
	}

	/** A merchant row; its WeChat key is registered with the stand-in under mchId. */
	public static long merchant(String mchId, String key) {
		StubState.MERCHANT_KEYS.put(mchId, key);
		return insert("INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, '1', 1, NOW())",
				"wx stub merchant " + mchId);
	}

	/** An unpaid order of the merchant (with a business system of its own), fee in ten-thousandths of a yuan. */
	public static long order(long merchantId, long fee) {
		long busiId = insert("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_NAME, STATE, CREATE_TIME) VALUES (?, '1', NOW())", "wx stub system");
		return insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, ORDER_STATUS, TOTAL_FEE, REAL_FEE, DETAIL_NAME, CREATE_IP_ADDRESS, OUT_ORDER_ID)"
				+ " VALUES (" + busiId + ", " + merchantId + ", 'A00', " + fee + ", " + fee + ", ?, '127.0.0.1', CONCAT('WXSTUB', UUID_SHORT()))",
				"wx stub goods");
	}

	private static long insert(String sql, String text) {
		JdbcTemplate jdbc = new JdbcTemplate(PayContext.bean(DataSource.class));
		KeyHolder keys = new GeneratedKeyHolder();
		jdbc.update(c -> {
			PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, text);
			return ps;
		}, keys);
		return keys.getKey().longValue();
	}
}
