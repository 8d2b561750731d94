/*
 * Deletes a pay method, then its links to cashier templates, then its links to merchants, after
 * the request is valid and the pay method exists. The id is trimmed and parsed. A lookup that
 * returns no rows throws before any delete. The pay method row is removed with the query object
 * itself. Each relation delete gets its own fresh object with only the pay method id set. The
 * result is code "0000" with a success name.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.busi.DeleteCodePayMethodService;
import com.evberia.pay.busi.bo.req.DeleteCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteCodePayMethodRspBo;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DeleteCodePayMethodServiceImpl implements
		DeleteCodePayMethodService {

	private static final Logger log = LoggerFactory.getLogger(DeleteCodePayMethodServiceImpl.class);
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	@Autowired
	private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
	
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	
	@Override
	public DeleteCodePayMethodRspBo deleteCodePayMethod(DeleteCodePayMethodReqBo bo) {
		log.info("支付方式及其配置参数删除服务入参："+bo);
		DeleteCodePayMethodRspBo retBo = new DeleteCodePayMethodRspBo();
		validateArg(bo);
		PayMethodPo qryPo = new PayMethodPo();
		// Here the id is trimmed before parsing, so " 7" becomes 7. Non-numeric text throws a
		// NumberFormatException that is not caught or wrapped.
		qryPo.setPayMethod(Long.valueOf(bo.getPayMethod().trim()));
		List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(qryPo);
		// An empty result means the id is unknown, so the call ends here and no table is touched.
		if(queryPayMethod.isEmpty()){
			log.error("删除支付方式出错：该支付方式不存在");
			throw new ResourceException(
					"RSP_CODE_BUSI_SERVICE_ERROR",
					"删除支付方式出错：该支付方式不存在");
		}
		// The delete uses the same object as the query, so it targets the row the lookup found.
		payMethodAtomService.deletePayMethodByMethod(qryPo);
		CashierPayMethodRelPo delCaPo = new CashierPayMethodRelPo();
		// The same trimmed string is parsed again, and it cannot fail now. Only payMethod is set,
		// so the delete matches by pay method alone.
		delCaPo.setPayMethod(Long.valueOf(bo.getPayMethod().trim()));
		cashierPayMethodRelAtomService.deleteCashierPayMethodRelByPayMethod(delCaPo);
		MerchantPayMethodRelPo delRelPo = new MerchantPayMethodRelPo();
		delRelPo.setPayMethod(Long.valueOf(bo.getPayMethod().trim()));
		// Merchant links go last. Both relation deletes key only on the pay method id, not on any
		// template or merchant.
		merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByPayMethod(delRelPo);
		retBo.setRspCode("0000");
		retBo.setRspName("删除支付方式及参数成功");
		return retBo;
	}
	/**
	 * Rejects a null request and a null or blank PayMethod with RSP_CODE_PARA_NOT_NULL.
	 * Non-numeric text is not checked here.
	 */
	private void validateArg(DeleteCodePayMethodReqBo bo){
		if(bo == null){
			throw new ResourceException(
					"RSP_CODE_PARA_NOT_NULL", 
					"删除支付方式及参数数服务入参bo对象不能为空");
		}
		if(bo.getPayMethod() == null || bo.getPayMethod().trim().isEmpty()){
			throw new ResourceException(
					"RSP_CODE_PARA_NOT_NULL", 
					"删除支付方式及参数数服务入参bo对象属性PayMethod不能为空");
		}
		
	}

}
