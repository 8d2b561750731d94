/*
 * Deletes a cashier template and then its pay-method relation rows, once the request is valid and
 * the template is found. The request is checked first, then its id text is parsed into a query
 * object and looked up. An empty lookup throws before anything is deleted. The template row goes
 * first, using the same query object, and then the relation rows for that template id. Every
 * failure is raised as a ResourceException with a code string, and success returns code "0000".
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.busi.DeleteCashierTemplateService;
import com.evberia.pay.busi.bo.req.DeleteCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteCashierTemplateRspBo;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DeleteCashierTemplateServiceImpl implements DeleteCashierTemplateService {

	private static final Logger log = LoggerFactory.getLogger(DeleteCashierTemplateServiceImpl.class);
	
	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;
	
	@Autowired
	private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
	@Override
	public DeleteCashierTemplateRspBo deleteCashierTemplate(DeleteCashierTemplateReqBo bo) {
		log.info("删除收银台模板服务入参:" + bo);
		DeleteCashierTemplateRspBo retBo = new DeleteCashierTemplateRspBo();
		// Only the trimmed text is tested for emptiness, but the parse below uses the raw string,
		// so " 12" passes here and then ends in the "must be a number" error.
		validateArg(bo);
		CashierTemplatePo qryPo = new CashierTemplatePo();
		try{
			// NumberFormatException is turned into a ResourceException so the caller gets a
			// business code instead of a raw runtime error.
			qryPo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		}catch(NumberFormatException e){
			log.error("CashierTemplate必须为数字");
			throw new ResourceException(
					"RSP_CODE_BUSI_SERVICE_ERROR",
					"CashierTemplate必须为数字");
		}
		List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryPo);
		// An id that parses but matches no template stops the call here, so no delete runs for
		// unknown ids.
		if(queryCashierTemplateByCondition.isEmpty()){
			log.error("删除模板失败：CashierTemplate必须为数字");
			throw new ResourceException(
					"RSP_CODE_BUSI_SERVICE_ERROR",
					"删除模板失败：CashierTemplate必须为数字");
		}
		// Reusing qryPo makes the delete condition exactly the condition that was just found to
		// match.
		cashierTemplateAtomService.deleteCashierTemplate(qryPo);
		CashierPayMethodRelPo delPo = new CashierPayMethodRelPo();
		// This parse cannot fail, because the same string was already parsed above.
		delPo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		cashierPayMethodRelAtomService.deleteCashierPayMethodRelByCashierId(delPo);
		retBo.setRspCode("0000");
		retBo.setRspName("删除收银台模板成功");
		return retBo;
	}
	/**
	 * Rejects a null request and a null or blank template id, each with the RSP_CODE_PARA_NOT_NULL
	 * code.
	 */
	private void validateArg(DeleteCashierTemplateReqBo bo){
		if(bo == null){
			throw new ResourceException(
					"RSP_CODE_PARA_NOT_NULL", 
					"收银台模板删除服务入参bo对象不能为空");
		}
		
		if(bo.getCashierTemplate() == null || bo.getCashierTemplate().trim().isEmpty()){
			throw new ResourceException(
					"RSP_CODE_PARA_NOT_NULL", 
					"收银台模板删除服务入参bo对象属性CashierTemplate不能为空");
		}
	}

}
