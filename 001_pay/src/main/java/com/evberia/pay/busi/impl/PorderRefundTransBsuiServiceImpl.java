/*
 * Updates a refund transaction by its refund order id and reports the outcome as rspCode "0000" or
 * "8888" instead of throwing.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.busi.PorderRefundTransBsuiService;
import com.evberia.pay.busi.bo.PorderRefundTransReqBo;
import com.evberia.pay.busi.bo.PorderRefundTransRspBo;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *	退款流水业务
 */
public class PorderRefundTransBsuiServiceImpl implements PorderRefundTransBsuiService {

	private static final Logger log = LoggerFactory.getLogger(PorderRefundTransBsuiServiceImpl.class);
	
	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;
	

	@Override
	public PorderRefundTransRspBo update(PorderRefundTransReqBo porderRefundTransReqBo) {
		PorderRefundTransRspBo porderRefundTransRspBo = new PorderRefundTransRspBo();
		try {
			PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
			// Commons BeanUtils takes the destination first and the source second, and copies
			// properties by name.
			BeanUtils.copyProperties(porderRefundTransAtomReqBo, porderRefundTransReqBo);
			int count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
			if(count == 0) {
				log.info("更新退款数据异常");
				porderRefundTransRspBo.setRspCode("8888");
				return porderRefundTransRspBo;
			}
			porderRefundTransRspBo.setRspCode("0000");
		} catch (Exception e) {
			log.info("更新退款流水记录异常" +  e.getMessage());
			e.printStackTrace();
			porderRefundTransRspBo.setRspCode("8888");
		}
		return porderRefundTransRspBo;
	}

}
