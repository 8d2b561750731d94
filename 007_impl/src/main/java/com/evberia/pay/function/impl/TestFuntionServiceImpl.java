/*
 * Demo function-layer service that fetches rows from TestBusiService using an empty request and
 * maps each one into a TestFunctionRspBO. The business service arrives through setTestBusiService
 * rather than annotation injection, so it must be set before queryDataList is called.
 */
package com.evberia.pay.function.impl;

import com.evberia.pay.busi.TestBusiService;
import com.evberia.pay.busi.bo.TestBusiReqBO;
import com.evberia.pay.busi.bo.TestBusiRspBO;
import com.evberia.pay.function.TestFuntionService;
import com.evberia.pay.function.bo.TestFunctionRspBO;
import com.evberia.pay.function.bo.TestFuntionReqBO;
import com.haotian.remote.ProxyProvider;
import com.ohaotian.base.common.bo.RspPageBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能层demo类
 */
@ProxyProvider(version = "${PAY_VERSION}", group = "${PAY_GROUP}")
public class TestFuntionServiceImpl implements TestFuntionService {

	private static Logger logger = LoggerFactory.getLogger(TestFuntionServiceImpl.class);

	private TestBusiService testBusiService;

	@Override
	public RspPageBO<TestFunctionRspBO> queryDataList(TestFuntionReqBO reqBO) {
		logger.debug("页面功能层demo功能服务start...");
		RspPageBO<TestFunctionRspBO> result = new RspPageBO<>();
		List<TestFunctionRspBO> list = new ArrayList<>();
		TestBusiReqBO reqBusiBO = new TestBusiReqBO();
		// The business request is sent with no fields set, so nothing from reqBO reaches it.
		RspPageBO<TestBusiRspBO> busiRsp = testBusiService.queryDataList(reqBusiBO);
		// Null or empty rows skip the loop, leaving an empty, non-null list in the result.
		if (busiRsp.getRows() != null && busiRsp.getRows().size() > 0) {
			for (TestBusiRspBO busi : busiRsp.getRows()) {
				list.add(toTestFunctionRspBO(busi));
			}
		}
		result.setRows(list);
		result.setRespDesc("查询成功");
		// The code is "0000" whatever the business call returned; both totals are passed through
		// unchanged.
		result.setRespCode("0000");
		result.setRecordsTotal(busiRsp.getRecordsTotal());
		result.setTotal(busiRsp.getTotal());
		logger.debug("页面功能层demo功能服务end...");
		return result;
	}

	/**
	 * Copies only four fields: IP address, merchant name, order id and creation time.
	 */
	private TestFunctionRspBO toTestFunctionRspBO(TestBusiRspBO busi) {
		TestFunctionRspBO rsp = new TestFunctionRspBO();
		rsp.setCreateIpAddress(busi.getCreateIpAddress());
		rsp.setMerchantName(busi.getMerchantName());
		rsp.setOrderId(busi.getOrderId());
		rsp.setCreateTime(busi.getCreateTime());

		return rsp;
	}

	public void setTestBusiService(TestBusiService testBusiService) {
		this.testBusiService = testBusiService;
	}
}
