/*
 * Updates an existing pay order from a request bean. Same-named properties are copied into a
 * PorderPo and passed to PayOrderAtomService.update. The result is reported as rspCode "0000" on
 * success, or "8888" if copying or updating throws.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.PayOrderBusiService;
import com.evberia.pay.busi.bo.PayOrderReqBo;
import com.evberia.pay.busi.bo.PayOrderRspBo;
import com.evberia.pay.dao.po.PorderPo;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class PayOrderBusiServiceImpl implements PayOrderBusiService{

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Override
	public PayOrderRspBo update(PayOrderReqBo payOrderReqBo) {
		PayOrderRspBo payOrderRspBo = new PayOrderRspBo();
		try {
			PorderPo orderOld = new PorderPo();
			// Apache BeanUtils order: the destination comes first and the request bean is the
			// source.
			BeanUtils.copyProperties(orderOld, payOrderReqBo);
			// Returns the number of affected rows. A count of 0 is printed to stdout and the
			// success code is not set.
			int count = payOrderAtomService.update(orderOld);
			if(count==0){
				System.out.println("更新数据异常");
				return payOrderRspBo;
			}
			payOrderRspBo.setRspCode("0000");
		} catch (Exception e) {
			payOrderRspBo.setRspCode("8888");
			payOrderRspBo.setRspName("更新订单异常");
		}
		return payOrderRspBo;
	}
	

}
