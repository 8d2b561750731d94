/*
 * Updates a pay method after checking that its payment institution exists. validateArg runs
 * outside the try block, so its ResourceException reaches the caller. Everything after it is
 * caught and returned as an 8888 response instead: a missing institution, a non-numeric id or a
 * failed update.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.busi.UpdateCodePayMethodService;
import com.evberia.pay.busi.bo.req.UpdateCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateCodePayMethodRspBo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class UpdateCodePayMethodServiceImpl implements UpdateCodePayMethodService {

	private static final Logger log = LoggerFactory.getLogger(UpdateCodePayMethodServiceImpl.class);
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	@Autowired
	private PaymentInsAtomService paymentInfAtomService;

	public UpdateCodePayMethodRspBo updateCodePayMethod(UpdateCodePayMethodReqBo bo){	
		log.info("更新支付方式及支付参数服务入参："+bo);
		UpdateCodePayMethodRspBo retBo = new UpdateCodePayMethodRspBo();
		validateArg(bo);
		
		// For example, paymentInsId "12a" fails Long.valueOf and the caller gets rspCode 8888
		// rather than an exception.
		try{
			//查询该支付机构是否存在
			PaymentInsPo qryPaymentPo = new PaymentInsPo();
			// Parsed untrimmed, so " 7" passes validateArg but ends in 8888.
			qryPaymentPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
			List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryPaymentPo);
			if(queryPaymentInf.isEmpty()){
				log.error("该支付机构不存在");
				// This throw is caught by the catch below and becomes the generic 8888 response.
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付机构不存在");
			}
			
			PayMethodPo updatePo = new PayMethodPo();
			// BeanUtils skips String-to-Long properties, so payMethod and paymentInsId are set by
			// hand below.
			BeanUtils.copyProperties(bo, updatePo);
			updatePo.setPayMethod(Long.valueOf(bo.getPayMethod()));
			updatePo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
			payMethodAtomService.updatePayMethod(updatePo);
			
		}catch(Exception e){
			log.error("更新支付方式及支付参数服务异常", e);
			retBo.setRspCode("8888");
			retBo.setRspName("服务异常");
			return retBo;
		}
		
		retBo.setRspCode("0000");
		retBo.setRspName("更新支付方式及参数成功");
		return retBo;
	}

	/**
	 * Requires only non-blank values; numeric format is left to the parsing inside the try block.
	 */
	private void validateArg(UpdateCodePayMethodReqBo bo){
		if(bo == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新支付方式及参数数服务入参bo对象不能为空");
		}
		
		if(bo.getPayMethod() == null || bo.getPayMethod().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新支付方式及参数数服务入参bo对象的属性PayMethod不能为空");
		}
		if(bo.getPayMethodName() == null || bo.getPayMethodName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新支付方式及参数数服务入参bo对象的属性PayMethodName不能为空");
		}
		
		if(bo.getPaymentInsId() == null || bo.getPaymentInsId().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新支付方式及参数数服务入参bo对象的属性PaymentInsId不能为空");
		}
		
	}

}
