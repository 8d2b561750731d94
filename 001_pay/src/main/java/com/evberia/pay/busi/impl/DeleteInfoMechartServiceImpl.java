/*
 * Deletes a merchant together with the rows that hang off it. These are its business-system links,
 * the pay parameter records and attributes named by its pay-method relations, the relations
 * themselves, and finally the merchant row. After validation and an existence check, the trimmed
 * merchant id is used for every delete. The order matters: the relations are read before they are
 * deleted, because only they hold the payParaId values that the parameter deletes need. For each
 * relation, the attributes are removed before the parameter info, and the merchant row comes last.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.busi.DeleteInfoMechartService;
import com.evberia.pay.busi.bo.req.DeleteInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteInfoMechartRspBo;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DeleteInfoMechartServiceImpl implements DeleteInfoMechartService {

	private static final Logger log = LoggerFactory.getLogger(DeleteInfoMechartServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;
	
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
	@Override
	public DeleteInfoMechartRspBo deleteInfoMechart(DeleteInfoMechartReqBo bo) {
		log.info("删除商户信息入参："+bo);
		validateArg(bo);
		// The id is trimmed once here and reused for every object below, so surrounding spaces
		// never reach a query.
		String merchantId = bo.getMerchantId().trim();
		
		DeleteInfoMechartRspBo retBo = new DeleteInfoMechartRspBo();
		MerChantInfoPo qryMPo = new MerChantInfoPo();
		// The parse is not caught, so letters throw NumberFormatException.
		qryMPo.setMerchantId(Long.valueOf(merchantId));
		List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMPo);
		// An unknown merchant stops the call before any delete runs.
		if(queryMerChantInfoByCondition.isEmpty()){
			log.error("删除商户服务出错：该商户不存在");
			throw new ResourceException(
					"RSP_CODE_BUSI_SERVICE_ERROR",
					"删除商户服务出错：该商户不存在");
		}
		
		BusiSystemMerchantRelPo delMBRelPo = new BusiSystemMerchantRelPo();
		delMBRelPo.setMerchantId(Long.valueOf(merchantId));
		// Business-system links are keyed only by the merchant id and need nothing from the other
		// tables, so they can go first.
		busiSystemMerchantRelAtomService.deleteBusiSystemMerchantRelByMerchant(delMBRelPo);
		//获取商户支付方式关联表中的支付方式及配置参数id为其他数据表的删除做铺垫
		MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
		qryMPRelPo.setMerchantId(Long.valueOf(merchantId));
		// This read must come before the relation delete below. Once the relations are gone, their
		// payParaId values can no longer be found.
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo);
		// Each relation row yields one attribute delete and one parameter-info delete by its
		// payParaId. With no relation rows, the loop is skipped and only the other deletes run.
		for(MerchantPayMethodRelPo mppo:queryMerchantPayMethodRelByCondition){
			Long payParaId = mppo.getPayParaId();
			//先删除attr表
			PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
			delAttrPo.setPayParaId(payParaId);
			payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo);
			PayParaInfoPo delParaPo = new PayParaInfoPo();
			delParaPo.setPayParaId(payParaId);
			// The parameter info is removed by the same payParaId after its attributes, inside the
			// same pass.
			payParaInfoAtomService.deletePayParaInfo(delParaPo);
		}
		MerchantPayMethodRelPo delMerId = new MerchantPayMethodRelPo();
		delMerId.setMerchantId(Long.valueOf(merchantId));
		// The relations are deleted only after the loop, because the loop read its ids from them.
		merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByMerchantId(delMerId);
		MerChantInfoPo delMerPo = new MerChantInfoPo();
		delMerPo.setMerchantId(Long.valueOf(merchantId));
		// The merchant row goes last, after every row that refers to its id.
		merchantInfoAtomService.deleteMerChantInfo(delMerPo);
		retBo.setRspCode("0000");
		retBo.setRspName("删除商户成功");
		return retBo;
	}
	
	/**
	 * Rejects a null request and a null or blank MerchantId with RSP_CODE_PARA_NOT_NULL. The
	 * numeric format is not checked here.
	 */
	private void validateArg(DeleteInfoMechartReqBo bo){
		if(bo == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除商户信息服务入参bo对象不能为空");
		}
		if(bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除商户信息服务入参bo对象的属性MerchantId不能为空");
		}
		
	}

}
