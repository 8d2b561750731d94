/*
 * Adds a payment method under an existing payment institution: the request is validated, the
 * institution is looked up by ID, and a method record is created from the request's fields, with
 * its new ID returned as text. Validation failures are thrown to the caller, while every failure
 * after validation, including an unknown institution or a non-numeric institution ID, becomes a
 * response with code 8888.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.busi.AddCodePayMethodService;
import com.evberia.pay.busi.bo.req.AddCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.AddCodePayMethodRspBo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付方式新增服务实现类
 */
public class AddCodePayMethodServiceImpl implements AddCodePayMethodService {

	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(AddCodePayMethodServiceImpl.class);

	/** The pay method atom service. 支付方式原子操作*/
	@Autowired
	private PayMethodAtomService payMethodAtomService;

	/** The payment inf atom service. 机构信息原子操作*/
	@Autowired
	private PaymentInsAtomService paymentInfAtomService;

	@Override
	public AddCodePayMethodRspBo addCodePayMethod(AddCodePayMethodReqBo bo) {

		log.info("支付方式新增服务入参："+bo);
		
		// Runs outside the try block, so its ResourceException reaches the caller instead of
		// becoming an 8888 response.
		validateArg(bo);
		
		AddCodePayMethodRspBo retBo = new AddCodePayMethodRspBo();
		Long createPayMethod = 0L;
		try {
			PaymentInsPo qryPaymentPo = new PaymentInsPo();
			// The ID arrives as a string; a value such as "12a" throws NumberFormatException here,
			// which the catch below maps to code 8888.
			qryPaymentPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
			List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryPaymentPo);
			if (queryPaymentInf.isEmpty()) {
				log.error("未查询到对应的商户信息");
				// Thrown inside the try, so the catch turns it into the generic 8888 response and
				// this message never reaches the caller.
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "添加支付方式出错：该支付机构不存在");
			}
			PayMethodPo createPo = new PayMethodPo();
			BeanUtils.copyProperties(bo, createPo);
			// Set explicitly after the copy because the request holds the ID as a string while the
			// record takes a Long.
			createPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
			createPayMethod = payMethodAtomService.createPayMethod(createPo);
			
		} catch (Exception e) {
			log.error("支付方式新增服务异常："+e);
			retBo.setRspCode("8888");
			retBo.setRspName("支付方式新增服务异常");
			return retBo;
		}
		// The returned ID is turned into text, so a new ID of 15 is reported as "15".
		retBo.setPayMethod(createPayMethod + "");
		retBo.setRspCode("0000");
		retBo.setRspName("新增支付方式成功");
		return retBo;
	}	
	
	/**
	 * 校验方法.
	 *
	 * @param bo the bo
	 */
	private void validateArg(AddCodePayMethodReqBo bo) {
		
		if(bo == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增支付方式及配置服务入参bo对象不能为空");
		}
		if(bo.getPayMethodName() == null || bo.getPayMethodName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增支付方式及配置服务入参bo对象属性PayMethodName不能为空");
		}
		if(bo.getPaymentInsId() == null || bo.getPaymentInsId().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增支付方式及配置服务入参bo对象属性PaymentInsId不能为空");
		}
	}

	
}
