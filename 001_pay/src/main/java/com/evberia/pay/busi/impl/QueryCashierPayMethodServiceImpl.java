/*
 * Lists the pay methods that both a merchant and a cashier template support. After presence
 * checks, validateHasId confirms that the merchant and the template exist. The method then
 * collects the merchant's pay method ids and the template's ids, keeps their intersection, and
 * loads pay method details for the ids that remain. The result carries code "0000". An empty
 * intersection, or a missing merchant or template, throws a ResourceException.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.busi.QueryCashierPayMethodService;
import com.evberia.pay.busi.bo.PayMethodBo;
import com.evberia.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierPayMethodRspBo;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类描述：
 *  查询商户与收银台模板共有的支付方式列表
 */
public class QueryCashierPayMethodServiceImpl implements QueryCashierPayMethodService {

	private static final Logger log =LoggerFactory.getLogger(QueryCashierPayMethodServiceImpl.class);

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

	@Autowired
	private CashierTemplateAtomService CashierTemplateAtomService;
	
	@Autowired
	private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	/**
	 * validateHasId either throws or returns code "0000". The early return therefore only passes
	 * its response through when the code is something else.
	 */
	@Override
	public QueryCashierPayMethodRspBo queryCashierPayMethod(QueryCashierPayMethodReqBo req) {
		log.info("查询支付方式列表入参:"+req);
		validateArg(req);
		QueryCashierPayMethodRspBo validateHasId = validateHasId(req);
		if(!"0000".equals(validateHasId.getRspCode())){
			return validateHasId;
		}
		QueryCashierPayMethodRspBo retBo = new QueryCashierPayMethodRspBo();
		MerchantPayMethodRelPo merchantPayMethodRelPo = new MerchantPayMethodRelPo();
		// Long.valueOf throws NumberFormatException on a non-numeric merchant id. The same applies
		// to the template id below.
		merchantPayMethodRelPo.setMerchantId(Long.valueOf(req.getMerchantId()));
		List<Long> listA = new ArrayList<>();
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
		// Collects the merchant's ids in the order the relation rows come back. Repeated rows give
		// repeated ids.
		for(MerchantPayMethodRelPo po:queryMerchantPayMethodRelByCondition){
			listA.add(po.getPayMethod());
		}
		CashierPayMethodRelPo cashierPayMethodRelPo = new CashierPayMethodRelPo();
		cashierPayMethodRelPo.setCashierTemplate(Long.valueOf(req.getCashierTemplate()));
		List<Long> listB = new ArrayList<>();
		List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(cashierPayMethodRelPo);
		for(CashierPayMethodRelPo po:queryCashierPayMethodRelByCondition){
			listB.add(po.getPayMethod());
		}
		// retainAll works in place: it keeps each id in listA that is also in listB, preserving
		// listA's order and duplicates. For example, merchant ids [1, 2, 3] and template ids [2,
		// 3, 4] leave [2, 3].
		listA.retainAll(listB);
		if(listA.isEmpty()){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到符合条件的支付方式");
		}
		List<PayMethodPo> queryPayMethodByMethods = payMethodAtomService.queryPayMethodByMethods(listA);
		List<PayMethodBo> retList = new ArrayList<>();
		for(PayMethodPo tPo:queryPayMethodByMethods){
			// Null entries in the lookup result are skipped, so the response can hold fewer
			// entries than listA.
			if(tPo != null){
				PayMethodBo tBo = new PayMethodBo();
				BeanUtils.copyProperties(tPo,tBo);
				// Sets payMethod as text, because copyProperties does not copy a Long into a
				// String property.
				tBo.setPayMethod(tPo.getPayMethod() + "");
				retList.add(tBo);
			}
		}
		retBo.setRspCode("0000");
		retBo.setRspName("支付方式列表查询成功");
		retBo.setCodePayMethodList(retList);
		return retBo;
	}

	/**
	 * Throws when the merchant or the cashier template cannot be found. On success it returns a
	 * response coded "0000", which acts only as a pass signal.
	 */
	private QueryCashierPayMethodRspBo validateHasId(QueryCashierPayMethodReqBo bo) {
		QueryCashierPayMethodRspBo retBo = new QueryCashierPayMethodRspBo();
		MerChantInfoPo po = new MerChantInfoPo();
		po.setMerchantId(Long.valueOf(bo.getMerchantId()));
		List<MerChantInfoPo> querycreateMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(po);
		if(querycreateMerChantInfoByCondition.size()<1){
			log.error("未查询到对应的商户信息");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的商户信息");
		}
		CashierTemplatePo po1 = new CashierTemplatePo();
		po1.setCashierTemplate(Long.valueOf(bo.getCashierTemplate()));
		List<CashierTemplatePo> queryCashierTemplateByCondition = CashierTemplateAtomService.queryCashierTemplateByCondition(po1);
		if(queryCashierTemplateByCondition.size()<1){
			log.error("未查询到对应的收银台模板信息");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应的收银台模板信息");
		}
		retBo.setRspCode("0000");
		retBo.setRspName("查询支付方式列表成功");
		return retBo;
	}

	/**
	 * Presence checks only: null or whitespace-only merchant or template ids are rejected before
	 * any numeric parsing.
	 */
	private void validateArg(QueryCashierPayMethodReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象不能为空");
		}
		if (bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性MerchantId不能为空");
		}
		if (bo.getCashierTemplate() == null || bo.getCashierTemplate().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付方式列表入参bo对象属性CashierTemplate不能为空");
		}
	}
}
