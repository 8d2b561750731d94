package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.evberia.pay.busi.AddInfoBusiSystemService;
import com.evberia.pay.busi.QueryInfoBusiSystemService;
import com.evberia.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemBo;
import com.evberia.pay.busi.bo.req.AddInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.QueryInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoBusiSystemRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoBusiSystemRspBo;
import com.evberia.pay.vo.PayPropertiesVo;

/** The start's Spring context against MariaDB: settings are read, and a business system is added and queried back. */
public class StartTest {

	@Test
	public void startLoadsSettings() {
		assertNotNull(PayContext.bean(PayPropertiesVo.class).getProjectName());
	}

	@Test
	public void addedBusinessSystemIsQueriedBack() {
		JdbcTemplate jdbc = new JdbcTemplate(PayContext.bean(javax.sql.DataSource.class));
		jdbc.update("INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_TEMPLATE_NAME, CASHIER_TEMPLATE_URL, FLAG) VALUES (?, ?, ?)",
				"start test", "http://127.0.0.1/cashier", "1");
		Long template = jdbc.queryForObject("SELECT MAX(CASHIER_TEMPLATE) FROM P_INFO_CASHIER_TEMPLATE", Long.class);

		AddInfoBusiSystemReqAndTempBo way = new AddInfoBusiSystemReqAndTempBo();
		way.setReqWay("1");
		way.setCashierTemplate(String.valueOf(template));
		AddInfoBusiSystemReqBo add = new AddInfoBusiSystemReqBo();
		add.setBusiName("start test system");
		add.setState("1");
		add.setReqAndTempList(Collections.singletonList(way));
		AddInfoBusiSystemRspBo added = PayContext.bean(AddInfoBusiSystemService.class).addInfoBusiSystem(add);
		assertEquals("0000", added.getRspCode());

		QueryInfoBusiSystemReqBo query = new QueryInfoBusiSystemReqBo();
		query.setBusiId(String.valueOf(added.getBusiId()));
		QueryInfoBusiSystemRspBo found = PayContext.bean(QueryInfoBusiSystemService.class).queryInfoBusiSystem(query);
		assertEquals("0000", found.getRspCode());
		QueryInfoBusiSystemBo system = found.getInfoBusiBoList().get(0);
		assertEquals("start test system", system.getBusiName());
		assertEquals(String.valueOf(template), system.getReqWayBoList().get(0).getCashierTemplate());
	}
}
