/*
 * Registers a WeChat sub-merchant under an existing main merchant. addInfoSubMechart checks the
 * request through validateArg, then confirms that the main merchant exists and has WeChat
 * pay-method links. It then writes, in order, a sub-merchant row, one payment-parameter row, its
 * subAppid and subMchId attribute rows, and one pay-method link for each link of the main
 * merchant. Each later write uses an id returned by an earlier one, so the order of steps matters.
 * All writes share one transaction, which is marked rollback-only when any step inside the try
 * fails; the caller then gets code 8888 instead of an exception.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.busi.AddInfoSubMechartBusiService;
import com.evberia.pay.busi.bo.req.AddInfoSubMechartBusiReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoSubMechartBusiRspBo;
import com.evberia.pay.constant.PayConfigConstants;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 新增微信子商户信息
 */
public class AddInfoSubMechartBusiServiceImpl implements AddInfoSubMechartBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(AddInfoSubMechartBusiServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;
	
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public AddInfoSubMechartBusiRspBo addInfoSubMechart(AddInfoSubMechartBusiReqBo bo) {
		
		log.info("新增微信子商户服务入参："+JSON.toJSONString(bo));
		AddInfoSubMechartBusiRspBo retBo=new AddInfoSubMechartBusiRspBo();
		
		//1：校验入参bo 非空校验
		validateArg(bo);
		
		try {
			
		//2：校验主商户标识及支付方式
		String mainMerchantId = bo.getMainMerchantId();
		MerChantInfoPo qryMPo=new MerChantInfoPo();
		// A main merchant id that is not numeric makes Long.valueOf throw NumberFormatException
		// here, which the catch turns into an 8888 reply.
		qryMPo.setMerchantId(Long.valueOf(mainMerchantId));
		List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMPo);
		if(queryMerChantInfoByCondition.isEmpty()) {
			log.error("新增微信子商户失败：主商户："+" "+mainMerchantId+" "+"不存在");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","新增微信子商户失败：主商户："+" "+mainMerchantId+" "+"不存在");
		}
		//2：校验主商户支付方式
		MerchantPayMethodRelPo qryMPRelPo=new MerchantPayMethodRelPo();
		qryMPRelPo.setMerchantId(Long.valueOf(mainMerchantId));
		qryMPRelPo.setPaymentInsId(PayConfigConstants.PAYMENT_INS_ID_WX);
		// The links found here are reused in step 4; for example, a main merchant with two WeChat
		// pay-method links gives the new sub-merchant two links.
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo);
		if(queryMerchantPayMethodRelByCondition.isEmpty()) {
			log.error("新增微信子商户失败：主商户："+" "+mainMerchantId+" "+"无支付方式");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","新增微信子商户失败：主商户："+" "+mainMerchantId+" "+"无支付方式");
		}
		
		
		//3：PO 填充 调用原子
		//1)写商户表
		MerChantInfoPo createMPo=new MerChantInfoPo();
		// Spring's copyProperties copies same-named readable properties from the request onto the
		// new row before the fixed fields below are set over it.
		BeanUtils.copyProperties(bo, createMPo);
		createMPo.setMainMerchantId(Long.valueOf(mainMerchantId));
		createMPo.setCreateTime(new Date());
		createMPo.setMerchantType(PayConfigConstants.MERCHANT_TYPE_SUB);
		// The returned id names the sub-merchant in the parameter texts below and becomes the
		// merchant id of each new pay-method link.
		Long createMerChantInfo = merchantInfoAtomService.createMerChantInfo(createMPo);
		
		log.info("新增微信微信子商户：插入子商户成功，id为"+createMerChantInfo);
		
		//2) 写入支付参数表
		PayParaInfoPo crtParaPo=new PayParaInfoPo();
		crtParaPo.setParaName("微信子商户("+createMerChantInfo+")的支付参数("+PayConfigConstants.PAYMENT_INS_ID_WX+")");
		crtParaPo.setPaymentInsId(PayConfigConstants.PAYMENT_INS_ID_WX);
		crtParaPo.setState("1");
		crtParaPo.setCreateTime(new Date());
		crtParaPo.setRemark("微信子商户("+createMerChantInfo+")的支付参数("+PayConfigConstants.PAYMENT_INS_ID_WX+")");
		
		// This id ties both attribute rows and each new pay-method link to the same parameter set.
		Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(crtParaPo);
		
		log.info("新增微信微信子商户：写支付参数表成功，id为"+createPayParaInfo);
		
		// 3) 支付参数属性表
		//3.1)
		if(bo.getSubAppid()!=null&&!bo.getSubAppid().trim().isEmpty()) {
			PayParaInfoAttrPo createParaAttrPo=new PayParaInfoAttrPo();
			createParaAttrPo.setPayParaId(createPayParaInfo);
			createParaAttrPo.setAttrCode("subAppid");
			createParaAttrPo.setAttrValue(bo.getSubAppid());
			createParaAttrPo.setCreateTime(new Date());
			createParaAttrPo.setRemark(
					"微信子商户("+createMerChantInfo+")的支付参数("+PayConfigConstants.PAYMENT_INS_ID_WX+")的属性："+"subAppid");
			
			payParaInfoAttrAtomService.createPayParaInfoAttr(createParaAttrPo);
			log.info("新增微信微信子商户：写属性："+"subAppid"+"成功");
		}
		
		
		//3.2)
		PayParaInfoAttrPo createMCHParaAttrPo=new PayParaInfoAttrPo();
		createMCHParaAttrPo.setPayParaId(createPayParaInfo);
		createMCHParaAttrPo.setAttrCode("subMchId");
		createMCHParaAttrPo.setAttrValue(bo.getSubMchId());
		createMCHParaAttrPo.setCreateTime(new Date());
		createMCHParaAttrPo.setRemark(
				"微信子商户("+createMerChantInfo+")的支付参数("+PayConfigConstants.PAYMENT_INS_ID_WX+")的属性："+"subMchId");
		
		payParaInfoAttrAtomService.createPayParaInfoAttr(createMCHParaAttrPo);
		log.info("新增微信微信子商户：写属性："+"subMchId"+"成功");

		// 4)写入商户支付方式关系表
		for (MerchantPayMethodRelPo tpo : queryMerchantPayMethodRelByCondition) {
			MerchantPayMethodRelPo createTPo=new MerchantPayMethodRelPo();
			createTPo.setPaymentInsId(PayConfigConstants.PAYMENT_INS_ID_WX);
			createTPo.setMerchantId(createMerChantInfo);
			createTPo.setPayMethod(tpo.getPayMethod());
			createTPo.setPayParaId(createPayParaInfo);
			createTPo.setCreateTime(new Date());
			merchantPayMethodRelAtomService.createMerchantPayMethodRel(createTPo);
		}
		
		retBo.setMerchantId(createMerChantInfo+"");
		retBo.setRspCode("0000");
		retBo.setRspName("新增微信子商户成功");
		
		log.info("新增微信子商户服务入参："+JSON.toJSONString(retBo));
		return retBo;
		} catch (Exception e) {
			log.error("新增微信子商户服务异常", e);
			// The exception is swallowed, so without this call the surrounding @Transactional
			// would commit the rows already written. The call needs an active Spring-managed
			// transaction on the current thread.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			retBo.setRspCode("8888");
			retBo.setRspName("新增微信子商户服务异常");
			return retBo;
		}
	}
	
	
	private void validateArg(AddInfoSubMechartBusiReqBo bo) {
		if(bo==null) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象不能为空");
		}
		//主商户号
		if(bo.getMainMerchantId()==null||bo.getMainMerchantId().trim().isEmpty()) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象的属性MainMerchantId不能为空");
		}
		
		if(bo.getMerchantName()==null||bo.getMerchantName().trim().isEmpty()) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象的属性getMerchantName不能为空");
		}
		
		String flag = bo.getFlag();
		if(flag==null||flag.trim().isEmpty()) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象属性Flag不能为空");
		}
		
		// Flag is compared after trimming, so " 1 " passes, but the untrimmed value stays in the
		// request.
		if(!"1".equals(flag.trim())&&!"0".equals(flag.trim())) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象属性Flag属性只能为1(有效)或者0(无效)");
		}
		
		if(bo.getSubAppid()!=null&&bo.getSubAppid().trim().isEmpty()) {
			
		}
		
		//子商户号
		if(bo.getSubMchId()==null||bo.getSubMchId().trim().isEmpty()) {
			throw new  ResourceException("RSP_CODE_PARA_NOT_NULL","新增微信子商户服务异常：入参bo对象的属性SubMchId不能为空");
		}
		
		
		
	}

}
