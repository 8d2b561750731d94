/*
 * Finds the refund transaction for an order id and returns a copy of it as a response object, or
 * an empty Optional when the mapper returns null.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcQueryRefundBusiService;
import com.evberia.pay.busi.bo.QueryRefundRspBO;
import com.evberia.pay.dao.PorderRefundTransMapper;
import com.evberia.pay.dao.po.PorderRefundTransPo;

import java.util.Optional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PmcQueryRefundBusiServiceImpl implements PmcQueryRefundBusiService{

	@Autowired
	private PorderRefundTransMapper porderRefundTransMapper;
	
	@Override
	public Optional<QueryRefundRspBO> queryRefund(Long orderId) {
		PorderRefundTransPo reqPO = new PorderRefundTransPo();
		// Only the order id is set on the query object that is passed to the mapper.
		reqPO.setOrderId(orderId);
		PorderRefundTransPo rspPO = porderRefundTransMapper.getOrderRfundTransByPayOrderId(reqPO);
		if(null == rspPO){
			return Optional.empty();
		}
		QueryRefundRspBO rspBO = new QueryRefundRspBO();
		// Same-named, type-compatible properties are copied; all others stay unset.
		BeanUtils.copyProperties(rspPO, rspBO);
		return Optional.of(rspBO);
	}

}
