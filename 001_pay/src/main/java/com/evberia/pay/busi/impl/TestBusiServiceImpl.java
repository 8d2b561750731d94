/*
 * Exposes a remote test service that pages through stored orders and maps each one to a small
 * response object. queryDataList builds a Page from the request's limit and offset and passes it
 * with the request to the order mapper. It then converts each row with toTestBusiRspBO and copies
 * the page totals into the result.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.TestBusiService;
import com.evberia.pay.busi.bo.TestBusiReqBO;
import com.evberia.pay.busi.bo.TestBusiRspBO;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPo;
import com.haotian.remote.ProxyProvider;
import com.ohaotian.base.common.bo.RspPageBO;
import com.ohaotian.base.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 测试提供服务
 */
@ProxyProvider(version = "${PAY_VERSION}", group = "${PAY_GROUP}")
public class TestBusiServiceImpl implements TestBusiService{

	private static Logger logger = LoggerFactory.getLogger(TestBusiServiceImpl.class);
	/**
	 * Not autowired; it must be injected through setPorderMapper before queryDataList runs.
	 */
	private PorderMapper porderMapper;
	
	@Override
	public RspPageBO<TestBusiRspBO> queryDataList(TestBusiReqBO reqBO) {
		logger.debug("业务方法start...");
		RspPageBO<TestBusiRspBO> result = new RspPageBO<>();
		//业务逻辑
		List<TestBusiRspBO> resultList = null;
		//构建入参
		Page<TestBusiReqBO> page = new Page<>();
		page.setLimit(reqBO.getLimit());
		page.setOffset(reqBO.getOffset());
		//调用mapper查询
		List<PorderPo> list = porderMapper.testQueryPorder(page, reqBO);
		// A null or empty result returns a RspPageBO with rows and totals left unset.
		if(list != null && list.size()>0) {
			resultList = new ArrayList<>();
			for(PorderPo po : list) {
				resultList.add(toTestBusiRspBO(po));
			}
			result.setRows(resultList);
			// Totals are read from page after the mapper call, so they reflect whatever that call
			// left in it.
			result.setTotal(page.getTotalPages());
			result.setRecordsTotal(page.getTotalCount());
		}
		logger.debug("业务方法end...");
		return result;
	}
	
	/**
	 * 将PO转为RspBO
	 */
	private TestBusiRspBO toTestBusiRspBO(PorderPo po) {
		TestBusiRspBO rsp = new TestBusiRspBO();
		rsp.setCreateIpAddress(po.getCreateIpAddress());
		rsp.setMerchantName(po.getMerchantName());
		rsp.setOrderId(String.valueOf(po.getOrderId()));
		rsp.setCreateTime(po.getCreateTime());
		return rsp;
	}

	public void setPorderMapper(PorderMapper porderMapper) {
		this.porderMapper = porderMapper;
	}

	
	
}
