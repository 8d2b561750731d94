/*
 * Registers a new merchant inside one transaction. Malformed input throws ResourceException, while
 * business-rule failures return a response with code "8888". The checks run first: the business
 * system must exist, each pay method must exist, and each method must cover its rule parameter
 * codes. Only then are the merchant, its business-system link and, per pay method, a parameter
 * record, a merchant-to-method link and attribute rows inserted. The cashier template check is the
 * exception: it runs after the first two inserts, so it must mark the transaction for rollback.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.busi.AddInfoMechartService;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.PayMethodAddMerchantReqBo;
import com.evberia.pay.busi.bo.PayParaAttrBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class AddInfoMechartServiceImpl implements AddInfoMechartService {
	private static final Logger log = LoggerFactory.getLogger(AddInfoMechartServiceImpl.class);

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Autowired
	private PayMethodAtomService payMethodAtomService;

	@Autowired
	private PayParaRuleAtomService payParaRuleAtomService;

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;

	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
	
	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;
	

	@Override
	@Transactional
	public AddInfoMechartRspBo addInfoMechart(AddInfoMechartReqBo bo) {
		log.info("商户新增服务入参：" + bo);
		validateArg(bo);

		AddInfoMechartRspBo retBo = new AddInfoMechartRspBo();
		// 创建新增商户
		// 创建业务系统与商户关系 BusiSystemMerchantRelPo
		// 创建商户支付参数 PayParaInfoPo
		// 创建商户与支付参数关系 MerchantPayMethodRelPo

		// 验证业务系统是否存在
		BusiSystemInfoPO po1 = new BusiSystemInfoPO();
		// validateArg only checks that busiId is non-blank, so a non-numeric value such as "abc"
		// fails here with NumberFormatException.
		po1.setBusiId(Long.valueOf(bo.getBusiId()));
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(po1);
		// Nothing has been inserted yet, so returning early leaves no rows to undo.
		if (queryBusiSystemInfoByCondition.size() < 1) {
			retBo.setRspCode("8888");
			retBo.setRspName("对应业务系统不存在");
			return retBo;
		}

		// 验证支付参数和支付方式正确性
		AddInfoMechartRspBo validatePayMethod = validatePayMethod(bo);
		// validatePayMethod returns only "8888" or "0000", so any other outcome continues to the
		// inserts.
		if ("8888".equals(validatePayMethod.getRspCode())) {
			return validatePayMethod;
		}

		// 创建商户
		Long createMerchant = createMerchant(bo);

		// 创建业务系统与商户关系
		createBusiMerchantRelation(bo, createMerchant);
		// 验证收银台模板是否存在
		if(bo.getCashierTemplate()!=null&& !bo.getCashierTemplate().trim().isEmpty()){
			CashierTemplatePo po5 = new CashierTemplatePo();
			po5.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
			List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(po5 );
			if(queryCashierTemplateByCondition.isEmpty()){
				// A normal return would commit, so the transaction is flagged rollback-only to
				// discard the merchant and relation rows already written; this needs the
				// transaction opened by @Transactional, otherwise currentTransactionStatus throws.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				retBo.setRspCode("8888");
				retBo.setRspName("对应收银台模板不存在");
				return retBo;
				}
		}
		// 根据支付方式，创建商户支付参数
		List<PayMethodAddMerchantReqBo> payMethodList = bo.getPayMethodList();
		for (PayMethodAddMerchantReqBo bo1 : payMethodList) {
			String payMethod = bo1.getPayMethod();
			PayParaInfoPo po2 = new PayParaInfoPo();
			// Copies the same-named properties of the request onto the record, then overrides the
			// per-method name, method and state.
			BeanUtils.copyProperties(bo ,po2);
			po2.setParaName(bo1.getParaName());
			po2.setPayMethod(Long.valueOf(payMethod));
			po2.setState("1");
			// The generated parameter id becomes the foreign key for both the merchant-method link
			// and every attribute row below.
			Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(po2);

			// 创建商户与支付参数关系
			MerchantPayMethodRelPo po3 = new MerchantPayMethodRelPo();
			BeanUtils.copyProperties(bo ,po3 );
			po3.setMerchantId(createMerchant);
			po3.setPayMethod(Long.valueOf(payMethod));
			po3.setPayParaId(createPayParaInfo);
			merchantPayMethodRelAtomService.createMerchantPayMethodRel(po3);

			// 创建商户支付参数属性表
			List<PayParaAttrBo> payParaAttrList = bo1.getPayParaAttrList();
			// validateArg has already guaranteed this list is non-null, non-empty and free of
			// blank codes or values.
			for (PayParaAttrBo bo2 : payParaAttrList) {
				PayParaInfoAttrPo po4 = new PayParaInfoAttrPo();
				BeanUtils.copyProperties(bo2, po4);
				po4.setPayParaId(createPayParaInfo);
				payParaInfoAttrAtomService.createPayParaInfoAttr(po4);
			}
		}

		retBo.setRspCode("0000");
		retBo.setRspName("新增商户成功");
		// String concatenation yields "null" if the atom service returned no id.
		retBo.setMerchantId(createMerchant+"");
		return retBo;
	}

	/**
	 * Links the business system to the newly created merchant id; busiId is parsed again from the
	 * request string.
	 */
	private void createBusiMerchantRelation(AddInfoMechartReqBo bo, Long createMerchant) {
		BusiSystemMerchantRelPo po2 = new BusiSystemMerchantRelPo();
		BeanUtils.copyProperties(bo ,po2);
		po2.setBusiId(Long.valueOf(bo.getBusiId()));
		po2.setMerchantId(createMerchant);
		busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(po2);
	}

	private Long createMerchant(AddInfoMechartReqBo bo) {
		MerChantInfoPo po = new MerChantInfoPo();
		BeanUtils.copyProperties(bo ,po);
		// Stores the trimmed flag; validateArg has ensured it is non-blank, so trim cannot hit
		// null.
		po.setFlag(bo.getFlag().trim());
		// 收银台模板为可选项
		if (bo.getCashierTemplate() != null && !bo.getCashierTemplate().trim().isEmpty()) {
			po.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		}
		Long createMerChantInfo = merchantInfoAtomService.createMerChantInfo(po);
		return createMerChantInfo;
	}

	/**
	 * Checks each pay method in list order and stops at the first problem. For example, if the
	 * rules for a method require codes {A, B} and the request supplies {A, C}, B is reported
	 * missing. Extra codes such as C are accepted. An empty method list passes with "0000".
	 */
	private AddInfoMechartRspBo validatePayMethod(AddInfoMechartReqBo bo) {

		AddInfoMechartRspBo retBo = new AddInfoMechartRspBo();

		List<PayMethodAddMerchantReqBo> payMethodList = bo.getPayMethodList();
		for (PayMethodAddMerchantReqBo bo1 : payMethodList) {
			// 验证支付方式是否存在
			String payMethod = bo1.getPayMethod();
			PayMethodPo po1 = new PayMethodPo();
			po1.setPayMethod(Long.valueOf(payMethod));
			List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(po1);
			if (queryPayMethod.isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("所传入支付方式‘" + payMethod + "’不存在");
				return retBo;
			}
			// The first matching row's name is used only to build the error message for missing
			// parameters.
			String payMethodName = queryPayMethod.get(0).getPayMethodName();

			// 验证支付参数对应关系
			PayParaRulePo po2 = new PayParaRulePo();
			po2.setPayMethod(Long.valueOf(payMethod));
			List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService.queryPayParaRuleByCondition(po2);
			List<PayParaAttrBo> payParaAttrList = bo1.getPayParaAttrList();
			// The sets collapse duplicate codes, so only presence matters, not how many times a
			// code appears.
			Set<String> set1 = new HashSet<>();
			Set<String> set2 = new HashSet<>();
			for (PayParaRulePo p1 : queryPayParaRuleByCondition) {
				set1.add(p1.getParameterCode());
			}
			for (PayParaAttrBo p2 : payParaAttrList) {
				set2.add(p2.getAttrCode());
			}
			// HashSet iteration order is unspecified, so when several required codes are missing,
			// which one is reported is not fixed.
			for (String s : set1) {
				if (!set2.contains(s)) {
					retBo.setRspCode("8888");
					retBo.setRspName(payMethodName + "的参数‘" + s + "’不能为空");
					return retBo;
				}
			}
		}
		retBo.setRspCode("0000");
		return retBo;
	}

	/**
	 * Throws on the first field that is null or whitespace-only; trim makes "  " count as blank.
	 * Only null is rejected for the method list, so an empty list gets through and creates a
	 * merchant with no pay methods.
	 */
	private void validateArg(AddInfoMechartReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象不能为空");
		}
		if (bo.getMerchantName() == null || bo.getMerchantName().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性MerchantName不能为空");
		}
		if (bo.getFlag() == null || bo.getFlag().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性Flag不能为空");
		}
		if (bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性BusiId不能为空");
		}

		List<PayMethodAddMerchantReqBo> payMethodList = bo.getPayMethodList();
		if (payMethodList == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性PayMethodList不能为空");
		}
		for (PayMethodAddMerchantReqBo pBo : payMethodList) {
			if (pBo == null) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性PayMethodList的对象不能为空");
			}
			if (pBo.getPayMethod() == null || pBo.getPayMethod().trim().isEmpty()) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性PayMethodList的对象的属性PayMethod不能为空");
			}
			if (pBo.getParaName() == null || pBo.getParaName().trim().isEmpty()) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增商户信息服务入参bo对象属性PayMethodList的对象的属性ParaName不能为空");
			}
			List<PayParaAttrBo> payParaAttrList = pBo.getPayParaAttrList();
			// Each pay method must carry at least one attribute, although the rule check later
			// decides which codes are required.
			if (payParaAttrList == null || payParaAttrList.isEmpty()) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
						"新增商户信息服务入参bo对象属性PayMethodList的对象的属性payParaAttrList不能为空");
			}
			for (PayParaAttrBo bo1 : payParaAttrList) {
				if (bo1 == null) {
					throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
							"新增商户信息服务入参bo对象属性PayMethodList的对象的属性payParaAttrList中每个对象不能为空");
				}
				if (bo1.getAttrCode() == null || bo1.getAttrCode().trim().isEmpty()) {
					throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
							"新增商户信息服务入参bo对象属性PayMethodList的对象的属性payParaAttrList中每个对象的属性AttrCode不能为空");
				}
				if (bo1.getAttrValue() == null || bo1.getAttrValue().trim().isEmpty()) {
					throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
							"新增商户信息服务入参bo对象属性PayMethodList的对象的属性payParaAttrList中每个对象的属性AttrValue不能为空");
				}
			}
		}
	}

}
