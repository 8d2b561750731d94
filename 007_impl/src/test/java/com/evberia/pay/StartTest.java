package com.evberia.pay;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.evberia.pay.vo.PayPropertiesVo;

public class StartTest {

	@Test
	public void startLoadsSettings() {
		PayPropertiesVo settings = PayContext.bean(PayPropertiesVo.class);
		assertNotNull(settings.getProjectName());
	}
}
