/*
 * Builds a profile for one merchant id from several lookups: the merchant row, then each distinct
 * payment institution linked to the merchant with its details, pay methods and parameter
 * attributes, then the business systems linked to the merchant. Each lookup goes through an
 * autowired atom service, queried with a PO that carries the filter fields. Results are copied
 * into response BOs with Spring's BeanUtils, and Long ids are written out as strings. Any missing
 * data or thrown exception ends the call with code "8888" and a message. Only a fully built
 * response gets "0000".
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.busi.QueryInfoMechartService;
import com.evberia.pay.busi.bo.QueryInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartBusiInfoRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartPayMethdoRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartPaymentInsRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryInfoMechartServiceImpl implements QueryInfoMechartService {
	private static final Logger log = LoggerFactory.getLogger(QueryInfoMechartServiceImpl.class);

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

	@Autowired
	private PayMethodAtomService payMethodAtomService;

	@Autowired
	private PaymentInsAtomService paymentInfAtomService;

	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

	@Autowired
	private PayParaRuleAtomService payParaRuleAtomService;

	@Override
	public QueryInfoMechartRspBo queryInfoMechart(QueryInfoMechartReqBo param) {
		// 输出日志
		log.info("商户查询服务入参：" + param);

		// 定义返回对象
		QueryInfoMechartRspBo retBo = new QueryInfoMechartRspBo();
		// validate parameters
		validateArg(param);

		// validateArg runs before the try block, so its ResourceException for a null request or
		// blank merchantId reaches the caller instead of becoming an "8888" response.
		String merchantId = param.getMerchantId();
		try {

			List<QueryInfoMechartBusiInfoRspBo> infoBusiList = new ArrayList<QueryInfoMechartBusiInfoRspBo>();
			// 封装调用原子服务参数
			MerChantInfoPo po1 = new MerChantInfoPo();
			// Long.valueOf throws NumberFormatException for a non-numeric id such as "12a", and
			// the catch below turns that into the generic "8888" query-error response.
			po1.setMerchantId(Long.valueOf(merchantId));
			List<MerChantInfoPo> querycreateMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(po1);
			if (querycreateMerChantInfoByCondition.isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("商户信息不存在");
				return retBo;
			}else{
				// Only the first matching merchant row is used; copyProperties fills retBo's
				// same-named properties from it, and merchantId is set again at the end from the
				// request string.
				MerChantInfoPo merChantInfoPo = querycreateMerChantInfoByCondition.get(0);
				BeanUtils.copyProperties(merChantInfoPo,retBo);
			}
			List<QueryInfoMechartPaymentInsRspBo> paymentList = new ArrayList<QueryInfoMechartPaymentInsRspBo>();
			MerchantPayMethodRelPo po4 = new MerchantPayMethodRelPo();
			po4.setMerchantId(Long.valueOf(merchantId));
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService
					.queryMerchantPayMethodRelByCondition(po4);
			// A merchant with no pay-method relations returns early with code "8888", carrying
			// only the merchant fields copied so far.
			if (queryMerchantPayMethodRelByCondition.isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("未查询到该商户的支付机构关系信息");
				return retBo;
			}
			// 支付机构
			Set<Long> paymentSet = new HashSet<Long>();
			// The set reduces relation rows to distinct institution ids, e.g. rows for
			// institutions 1, 1 and 2 give two passes of the loop below; HashSet iteration order
			// is not defined, so the order of paymentInsList is not fixed.
			for (MerchantPayMethodRelPo mPo : queryMerchantPayMethodRelByCondition) {
				paymentSet.add(mPo.getPaymentInsId());
			}
			for (Long paymentIns : paymentSet) {
				PaymentInsPo qryInfPo = new PaymentInsPo();
				qryInfPo.setPaymentInsId(paymentIns);
				List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryInfPo);
				QueryInfoMechartPaymentInsRspBo qryPaymentInsBo = new QueryInfoMechartPaymentInsRspBo();
				// get(0) on an empty institution result throws IndexOutOfBoundsException, which
				// the outer catch reports as "8888".
				BeanUtils.copyProperties(queryPaymentInf.get(0), qryPaymentInsBo);
				qryPaymentInsBo.setPaymentInsId(paymentIns + "");
				List<QueryInfoMechartPayMethdoRspBo> methodList = new ArrayList<QueryInfoMechartPayMethdoRspBo>();
				List<QueryInfoMechartParaAttrRspBo> payParaList = new ArrayList<QueryInfoMechartParaAttrRspBo>();
				MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
				qryRelPo.setMerchantId(Long.valueOf(merchantId));
				qryRelPo.setPaymentInsId(paymentIns);
				// Re-queries the relations, narrowed to this merchant and institution; these rows
				// supply the pay methods, and the first of them supplies the parameter set id.
				List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition2 = merchantPayMethodRelAtomService
						.queryMerchantPayMethodRelByCondition(qryRelPo);
				// 支付机构参数集合
				PayParaRulePo qryRulePo = new PayParaRulePo();
				qryRulePo.setPaymentInsId(paymentIns);
				List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService
						.queryPayParaRuleByCondition(qryRulePo);
				// Indexes the institution's parameter rules by parameterCode so each attribute can
				// look up its name and store type; with duplicate codes the later rule wins.
				Map<String, PayParaRulePo> retMap = new HashMap<String, PayParaRulePo>();
				for (PayParaRulePo ppo : queryPayParaRuleByCondition) {
					retMap.put(ppo.getParameterCode(), ppo);
				}
				// The attribute list for this institution comes from the first relation row's
				// payParaId alone, even when several rows exist.
				Long payParaId = queryMerchantPayMethodRelByCondition2.get(0).getPayParaId();
				PayParaInfoAttrPo qryAttrPo = new PayParaInfoAttrPo();
				qryAttrPo.setPayParaId(payParaId);
				List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService
						.queryPayParaInfoAttrByCondition(qryAttrPo);
				for (PayParaInfoAttrPo attrPo : queryPayParaInfoAttrByCondition) {
					QueryInfoMechartParaAttrRspBo attrBo = new QueryInfoMechartParaAttrRspBo();
					BeanUtils.copyProperties(attrPo, attrBo);
					attrBo.setAttrId(attrPo.getAttrId() + "");
					attrBo.setPayParaId(attrPo.getPayParaId() + "");
					// attrCode is turned into a string for the lookup, so a null code looks up the
					// key "null".
					PayParaRulePo tpprpo = retMap.get(attrPo.getAttrCode() + "");
					if (tpprpo == null) {
						// A single attribute without a matching rule aborts the whole query with
						// "8888", and the lists already built are not returned.
						retBo.setRspCode("8888");
						retBo.setRspName(attrPo.getAttrCode() + "在详细参数里面有，但支付机构参数列表没有");
						return retBo;
					} else {
						attrBo.setStoreType(tpprpo.getStoreType());
						attrBo.setAttrName(tpprpo.getParameterName());
						payParaList.add(attrBo);
					}
				}
				// Adds one pay method entry per relation row; an empty pay method result makes
				// get(0) throw, and the outer catch answers "8888".
				for (MerchantPayMethodRelPo mmPo : queryMerchantPayMethodRelByCondition2) {
					Long payMethod = mmPo.getPayMethod();
					PayMethodPo qryMePo = new PayMethodPo();
					qryMePo.setPayMethod(payMethod);
					List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(qryMePo);
					QueryInfoMechartPayMethdoRspBo pmBo = new QueryInfoMechartPayMethdoRspBo();
					PayMethodPo pmPo = queryPayMethod.get(0);
					BeanUtils.copyProperties(pmPo, pmBo);
					pmBo.setPayMethod(pmPo.getPayMethod() + "");
					pmBo.setPaymentInsId(pmPo.getPaymentInsId() + "");
					methodList.add(pmBo);
				}
				qryPaymentInsBo.setMethodList(methodList);
				qryPaymentInsBo.setPayParaList(payParaList);

				paymentList.add(qryPaymentInsBo);
			}

			// 业务系统
			BusiSystemMerchantRelPo qryBusiPo = new BusiSystemMerchantRelPo();
			qryBusiPo.setMerchantId(Long.valueOf(merchantId));
			List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition = busiSystemMerchantRelAtomService
					.queryBusiSystemMerchantByCondition(qryBusiPo);
			// Distinct business system ids from the merchant's relations are passed as one list to
			// a single batch query.
			Set<Long> busiSet = new HashSet<Long>();
			for (BusiSystemMerchantRelPo bpo : queryBusiSystemMerchantByCondition) {
				busiSet.add(bpo.getBusiId());
			}
			List<Long> qryBusiList = new ArrayList<Long>();
			qryBusiList.addAll(busiSet);

			List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList = busiSystemInfoAtomService
					.queryBusiSystemInfoByBusiList(qryBusiList);

			for (BusiSystemInfoPO busiPo : queryBusiSystemInfoByBusiList) {
				QueryInfoMechartBusiInfoRspBo busiBo = new QueryInfoMechartBusiInfoRspBo();
				BeanUtils.copyProperties(busiPo, busiBo);
				busiBo.setBusiId(busiPo.getBusiId() + "");
				infoBusiList.add(busiBo);
			}

			retBo.setInfoBusiList(infoBusiList);
			retBo.setPaymentInsList(paymentList);
			retBo.setMerchantId(merchantId);

			retBo.setRspCode("0000");
			retBo.setRspName("商户信息查询成功");
			return retBo;
		} catch (Exception e) {
			// Every exception raised after validation, including NumberFormatException and an
			// empty-list get(0), ends here with the stack trace printed and code "8888".
			e.printStackTrace();
			retBo.setRspCode("8888");
			retBo.setRspName("商户信息查询异常");
			return retBo;
		}
	}

	// 入参校验
	private void validateArg(QueryInfoMechartReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"商户信息查询服务入参bo对象不能为空");
		}
		// trim() makes an id of only spaces count as blank.
		if ((bo.getMerchantId() == null) || (bo.getMerchantId().trim().isEmpty())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"商户信息查询服务入参bo对象的属性MerchantId不能为空");
		}
	}

}
