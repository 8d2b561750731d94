/*
 * Builds the response for a merchant's parameter settings for one pay method. It checks the
 * request and loads the merchant, then follows the chain from merchant to pay-method relation to
 * parameter set to attribute rows. For a sub-merchant the same chain runs first for its main
 * merchant, and those attributes are appended after the merchant's own. A missing row at any step,
 * or a parameter set whose state is not "1", aborts with a ResourceException instead of giving a
 * partial answer. sortDate turns the parameter set and the merged attribute list into the
 * response, with ids as text and code "0000".
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.constant.PayConfigConstants;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类描述：
 *  查询支付参数详细信息服务类
 */
public class QueryCashierInfoPayParaAttrServiceImpl  implements QueryCashierInfoPayParaAttrService {

	private static final Logger log =LoggerFactory.getLogger(QueryCashierInfoPayParaAttrServiceImpl.class);
	
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;

	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	/**
	 * Order matters here. Validation runs before any Long.valueOf call. The main-merchant chain
	 * also runs before the merchant's own relation lookup, so a broken main-merchant setup is
	 * reported first even when the sub-merchant's own setup is missing too.
	 */
	@Override
	public QueryCashierInfoPayParaAttrRspBo queryPayParaAttr(QueryCashierInfoPayParaAttrReqBo bo) {
		log.info("查询支付参数信息入参："+bo);
		validateArg(bo);
		String merchantId = bo.getMerchantId();
		MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
		// Long.valueOf throws NumberFormatException for an id that is not a plain decimal number,
		// such as "12a". validateArg only rejects null or blank values.
		qryMerchantPo.setMerchantId(Long.valueOf(merchantId));
		List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMerchantPo);
		if(queryMerChantInfoByCondition.isEmpty()){
			//商户不存在
			log.error("查询商户支付参数错误：商户  "+merchantId+ " 不存在");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商户支付参数错误：商户  "+merchantId+ " 不存在");
		}
		// Stays empty for merchants that are not sub-merchants, so the later addAll adds nothing
		// for them.
		List<PayParaInfoAttrPo> queryAttrByMethodAndMerchantId = new ArrayList<>();
		// Only the first matching merchant row is used, and its type alone decides whether the
		// main merchant's attributes are merged in.
		Integer merchantType = queryMerChantInfoByCondition.get(0).getMerchantType();
		if(PayConfigConstants.MERCHANT_TYPE_SUB.equals(merchantType)){
			Long mainMerchantId = queryMerChantInfoByCondition.get(0).getMainMerchantId();
			// Exceptions from the main merchant's chain propagate. A sub-merchant therefore gets
			// no result unless its main merchant also has a valid, active setup for the same pay
			// method.
			queryAttrByMethodAndMerchantId = queryAttrByMethodAndMerchantId(mainMerchantId,Long.valueOf(bo.getPayMethod()));
		}
		MerchantPayMethodRelPo mpmrPo = new MerchantPayMethodRelPo();
		mpmrPo.setPayMethod(Long.valueOf(bo.getPayMethod()));
		mpmrPo.setMerchantId(Long.valueOf(bo.getMerchantId()));
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(mpmrPo);
		if(queryMerchantPayMethodRelByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "此子商户未配置该支付方式");
		}
		// When several relation rows match the merchant and pay method, only the first one's
		// parameter set is used.
		Long payParaId = queryMerchantPayMethodRelByCondition.get(0).getPayParaId();
		PayParaInfoPo po1 = new PayParaInfoPo();
		po1.setPayParaId(payParaId);
		List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(po1);
		if(queryPayParaInfoByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付配置不存在");
		}
		// The set counts as active only when its trimmed state is exactly "1". For example, " 1 "
		// passes, while "0" or "2" is rejected.
		if(!"1".equals(queryPayParaInfoByCondition.get(0).getState().trim())){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付配置已失效");
		}
		PayParaInfoPo payParaInfoPo = queryPayParaInfoByCondition.get(0);
		PayParaInfoAttrPo po2 = new PayParaInfoAttrPo();
		po2.setPayParaId(payParaInfoPo.getPayParaId());
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(po2);
		if(queryPayParaInfoAttrByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到详细参数配置");
		}
		// Appends in place to the list returned by the attribute query. The merchant's own
		// attributes come first and the main merchant's follow. Entries are not merged, so the
		// same attribute can appear once from each source.
		queryPayParaInfoAttrByCondition.addAll(queryAttrByMethodAndMerchantId);
		return sortDate(payParaInfoPo,queryPayParaInfoAttrByCondition);
	}

	/**
	 * Runs the same relation, parameter set and attribute lookups as queryPayParaAttr for the
	 * given merchant, with the same checks and messages. The one difference is the
	 * missing-relation text, which names a merchant rather than a sub-merchant. It either throws
	 * or returns a non-empty list.
	 */
	private List<PayParaInfoAttrPo> queryAttrByMethodAndMerchantId(Long merchantId, Long payMethod) {
		MerchantPayMethodRelPo mpmrPo = new MerchantPayMethodRelPo();
		mpmrPo.setPayMethod(payMethod);
		mpmrPo.setMerchantId(merchantId);
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(mpmrPo);
		if(queryMerchantPayMethodRelByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "此商户未配置该支付方式");
		}
		Long payParaId = queryMerchantPayMethodRelByCondition.get(0).getPayParaId();
		PayParaInfoPo po1 = new PayParaInfoPo();
		po1.setPayParaId(payParaId);
		List<PayParaInfoPo> queryPayParaInfoByCondition = payParaInfoAtomService.queryPayParaInfoByCondition(po1);
		if(queryPayParaInfoByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付配置不存在");
		}
		if(!"1".equals(queryPayParaInfoByCondition.get(0).getState().trim())){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付配置已失效");
		}
		PayParaInfoPo payParaInfoPo = queryPayParaInfoByCondition.get(0);
		PayParaInfoAttrPo po2 = new PayParaInfoAttrPo();
		po2.setPayParaId(payParaInfoPo.getPayParaId());
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(po2);
		if(queryPayParaInfoAttrByCondition.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到详细参数配置");
		}
		return queryPayParaInfoAttrByCondition;
	}

	/**
	 * Maps the parameter set onto the response with BeanUtils, then sets payParaId and
	 * paymentInsId as text. This is needed because copyProperties skips properties whose types are
	 * not assignable, such as Long to String. Each attribute is converted the same way, and list
	 * order is kept.
	 */
	private QueryCashierInfoPayParaAttrRspBo sortDate(PayParaInfoPo payParaInfoPo, List<PayParaInfoAttrPo> list) {
		QueryCashierInfoPayParaAttrRspBo retBo = new QueryCashierInfoPayParaAttrRspBo();
		BeanUtils.copyProperties(payParaInfoPo, retBo);
		// String concatenation turns the Long into text: 1024 becomes "1024", and a null id
		// becomes "null".
		retBo.setPayParaId(payParaInfoPo.getPayParaId() + "");
		retBo.setPaymentInsId(payParaInfoPo.getPaymentInsId() + "");
		List<PayParaInfoAttrBo> retList = new ArrayList<>();
		for(PayParaInfoAttrPo po:list){
			PayParaInfoAttrBo bo = new PayParaInfoAttrBo();
			BeanUtils.copyProperties(po, bo);
			bo.setAttrId(po.getAttrId() + "");
			bo.setPayParaId(po.getPayParaId() + "");
			retList.add(bo);
		}
		retBo.setInfoPayParaAttrList(retList);
		retBo.setRspCode("0000");
		retBo.setRspName("查询支付参数成功");
		return retBo;
	}

	/**
	 * Checks only presence: a value that is only whitespace counts as missing. Numeric format is
	 * not checked here, so it fails later in Long.valueOf.
	 */
	private void validateArg(QueryCashierInfoPayParaAttrReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付参数入参bo对象不能为空");
		}
		if (bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付参数入参bo对象属性MerchantId不能为空");
		}
		if (bo.getPayMethod() == null || bo.getPayMethod().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付参数入参bo对象属性PayMethod不能为空");
		}
	}
}
