/*
 * Loads a payment order by id and copies it into a response object, returning an empty Optional
 * when the mapper finds no row.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcQueryOrderBusiService;
import com.evberia.pay.busi.bo.QueryOrderRspBO;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPo;

import java.util.Optional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PmcQueryOrderBusiServiceImpl implements PmcQueryOrderBusiService{

	@Autowired
    private PorderMapper porderMapper;
	
	
	@Override
	public Optional<QueryOrderRspBO> queryOrder(Long orderId) {
		PorderPo porderPo = porderMapper.selectPorderByOrderId(orderId);
		if(null == porderPo){
			return Optional.empty();
		}
		QueryOrderRspBO queryOrderRspBO = new QueryOrderRspBO();
		// Copies each readable property whose name and type match a writable one on the target;
		// target fields with no counterpart keep their defaults.
		BeanUtils.copyProperties(porderPo, queryOrderRspBO);
		return Optional.of(queryOrderRspBO);
	}

}
