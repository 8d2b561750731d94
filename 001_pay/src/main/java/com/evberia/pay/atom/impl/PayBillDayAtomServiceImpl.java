/*
 * Checks the arguments of a reconcile count and forwards them to PayBillDayMapper.countReconcile.
 * On the first missing argument it logs and throws RSP_CODE_PARA_NOT_NULL.
 */
package com.evberia.pay.atom.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.PayBillDayAtomService;
import com.evberia.pay.dao.PayBillDayMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PayBillDayAtomServiceImpl implements PayBillDayAtomService {

	private static final Logger log = LoggerFactory.getLogger(PayBillDayAtomServiceImpl.class);


	@Autowired
	private PayBillDayMapper payBillDayMapper;

	@Override
	public int countReconcile(Long busiId, String billDate, List<String> status) {
		// A busiId of 0 is rejected the same way as null.
		if( busiId == null || busiId == 0l ){
			log.info("统计对账数据入参 busiId 不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统计对账数据入参 busiId 不能为空");
		}
		// billDate is checked only for null or zero length; its format is not checked here.
		if( StringUtils.isEmpty(billDate)){
			log.info("统计对账数据入参 billDate 不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统计对账数据入参 billDate 不能为空");
		}
		// An empty status list is rejected before the query runs.
		if( status.size()== 0){
			log.info("统计对账数据入参 status 不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统计对账数据入参 status 不能为空");
		}
		return payBillDayMapper.countReconcile(busiId,billDate,status);
	}
}
